/*
 * Checks whether the registered client APIs can run, then starts a connection for each. Clients
 * that need Play Services and are not marked optional count as required; all others are optional.
 * If the availability code is nonzero, the whole connect fails and a StateTask carrying that code
 * is posted to the owner's handler. Otherwise the owner's helper runs if it is enabled, and then
 * every client either connects or, when it needs Play Services that are unavailable, gets a
 * ReportCallbackTask posted instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class ApiConnector extends ApiConnectorBase {
    public final Map clientCallbacks;
    public final ClientOwner owner;

    public ApiConnector(ClientOwner clientOwner, Map map) {
        super(clientOwner);
        this.owner = clientOwner;
        this.clientCallbacks = map;
    }

    @Override
    @GuardedBy("mLock")
    public final void connect() {
        ConnectionHelper connectionHelper;
        int i;
        AvailabilityChecker availabilityChecker = new AvailabilityChecker(this.owner.context);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (ApiTypes.ClientApi clientApi : (Set<ApiTypes.ClientApi>) this.clientCallbacks.keySet()) {
            if (clientApi.requiresPlayServices() && !((ClientSettings) this.clientCallbacks.get(clientApi)).optional) {
                arrayList.add(clientApi);
            } else {
                arrayList2.add(clientApi);
            }
        }
        if (arrayList.isEmpty()) {
            // Without required clients, one available client is enough
            int size = arrayList2.size();
            // The code starts at -1, so an empty list fails the connect. The loop stops at the
            // first client that returns 0, so codes 2 then 0 give 0.
            i = -1;
            for (int i2 = 0; i2 < size; i2++) {
                ApiTypes.ClientApi clientApi2 = (ApiTypes.ClientApi) arrayList2.get(i2);
                i = availabilityChecker.check(this.owner.settings, clientApi2);
                if (i == 0) {
                    break;
                }
            }
        } else {
            // Every required client must be available
            int size2 = arrayList.size();
            int i3 = -1;
            for (int i4 = 0; i4 < size2; i4++) {
                ApiTypes.ClientApi clientApi3 = (ApiTypes.ClientApi) arrayList.get(i4);
                i3 = availabilityChecker.check(this.owner.settings, clientApi3);
                // The code of the first required client that fails is the one reported.
                if (i3 != 0) {
                    break;
                }
            }
            i = i3;
        }
        if (i != 0) {
            ConnectionResult connectionResult = new ConnectionResult(i, null, null);
            ClientOwner clientOwner = this.owner;
            clientOwner.handler.post(new StateTask(this, clientOwner, connectionResult));
            return;
        }
        ClientOwner clientOwner2 = this.owner;
        if (clientOwner2.useHelper && (connectionHelper = clientOwner2.helper) != null) {
            connectionHelper.run();
        }
        for (ApiTypes.ClientApi clientApi4 : (Set<ApiTypes.ClientApi>) this.clientCallbacks.keySet()) {
            ClientBase.ClientCallback clientCallback = (ClientBase.ClientCallback) this.clientCallbacks.get(clientApi4);
            // Availability is checked again for each client here. An optional client that needs
            // Play Services that are unavailable is therefore reported through its callback and is
            // not connected.
            if (clientApi4.requiresPlayServices() && availabilityChecker.check(this.owner.settings, clientApi4) != 0) {
                ClientOwner clientOwner3 = this.owner;
                clientOwner3.handler.post(new ReportCallbackTask(clientOwner3, clientCallback));
            } else {
                clientApi4.connect(clientCallback);
            }
        }
    }
}
