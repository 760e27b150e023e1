/*
 * Process-wide client for the WMS socket connection, keeping its state in static fields shared by
 * connect, isConnected and closeSession. connect first closes any session held under the current
 * user id. Then, if signed in, it registers chat handlers, picks a region and server URL, and
 * starts the connection through WmsManager. stateHolder carries the latest WmsState to
 * subscribers, and any setup failure is logged and pushed as Disconnected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.zoho.backstage.AppComponent;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.Hashtable;
import java.util.Objects;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WmsClient {
    public static final WmsClient INSTANCE = new WmsClient();
    public static final BehaviorSubject<WmsState> stateHolder = BehaviorSubject.create();
    public static String currentSessionKey = "";
    public static ChatCallback messageListener;
    public static boolean restartPending = false;
    /**
     * Both providers build their value on first use and reuse it for every later connect.
     */
    public static final Lazy sessionConfigProvider;
    public static final Lazy socketOptionsProvider;

    static {
        sessionConfigProvider = LazyKt.lazy(SessionConfigFactory.INSTANCE);
        socketOptionsProvider = LazyKt.lazy(SocketOptionsFactory.INSTANCE);
    }

    public final void connect() {
        Boolean state = Boolean.TRUE;
        UserSession prefs = UserSession.UserPrefsInstance;
        // The key is replaced before closeSession runs, so the session that gets closed is the one
        // held under the current user id.
        currentSessionKey = prefs.getUserId();
        // A pending restart is cleared and the connection goes ahead.
        if (restartPending) {
            if (state == null) {
                return;
            }
            restartPending = false;
        } else if (!Intrinsics.areEqual(state, state)) {
            WmsState holder = stateHolder.getValue();
            if (holder != null && !Intrinsics.areEqual(holder, WmsState.Disconnected.INSTANCE)) {
                return;
            }
        }
        closeSession(this);
        // Every exception from here on is logged and the state is set to Disconnected, so a failed
        // setup can be seen and retried.
        try {
            if (!SignInHelper.isSignedIn()) {
                return;
            }
            String username = currentSessionKey;
            ConnectionStateHandler other = new ConnectionStateHandler(stateHolder);
            Hashtable<String, ChatClient> clients = WmsManager.clients;
            // The handler built around stateHolder is attached only when the key is non-null.
            if (username != null) {
                WmsManager.getClient(username).chatHandler = other;
            }
            ChatMessageRegistry.register(currentSessionKey, new ChatMessageHandler(messageListener));
            LifecycleHelper.register(currentSessionKey, new ChatClickConsumer(messageListener));
            String eventId = EventData.getInstance().getEventId();
            String portalId = EventData.getInstance().getPortalId();
            String region;
            // The region comes from the stored entry keyed by the event id followed by the portal
            // id, so "e1" and "p9" give "e1p9". A missing id or a missing entry falls back to
            // "in".
            if (eventId == null || portalId == null
                    || (region = BackstageDatabase.holder.getInstance().eventRegionDao().getRegion(eventId + portalId)) == null) {
                region = "in";
            }
            String str = JoinStatusConstants.domain;
            // Two specific domain values each pick a fixed server URL, the first one built with
            // the region; any other domain builds the URL from wmsHost and baseDomain.
            System.setProperty("wmsserver", Intrinsics.areEqual(str, "localzoho") ? "wss://wms.local." + region + ".example" : Intrinsics.areEqual(str, "csez.zohocorpin") ? "ws://203.0.113.33:8080" : "wss://" + JoinStatusConstants.wmsHost + "." + JoinStatusConstants.baseDomain);
            String userId = prefs.getUserId();
            // An empty user id ends the call here with nothing connected, after the old session
            // was already closed and the handlers were registered.
            String key = userId.length() > 0 ? userId : null;
            if (key == null) {
                return;
            }
            WmsConfig sessionConfig = new UserWmsConfig(key);
            String userAgent = AppComponent.getInstance().getUserAgent();
            sessionConfig.headers.put("useragent", userAgent);
            sessionConfig.userAgent = userAgent;
            // Passes the region-based server URL, the user config with its user agent header, and
            // the two lazily built shared values.
            WmsManager.connect(key, prefs.getServerUrl(region), sessionConfig, (Product) sessionConfigProvider.getValue(), (SocketOptions) socketOptionsProvider.getValue());
        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
            stateHolder.onNext(WmsState.Disconnected.INSTANCE);
        }
    }

    public final boolean isConnected() {
        return WmsManager.isConnected(currentSessionKey);
    }

    /**
     * If the client for currentSessionKey is connected, shuts it down and disconnects its socket,
     * then clears its session id, auth token and the related system properties.
     */
    public static void closeSession(WmsClient client) {
        // A null client throws NullPointerException here, before the try block, so the exception
        // reaches the caller.
        Objects.requireNonNull(client);
        try {
            if (WmsManager.isConnected(currentSessionKey)) {
                String str = currentSessionKey;
                if (str != null && WmsManager.clients.containsKey(str)) {
                    ChatClient chatClient = WmsManager.clients.get(str);
                    chatClient.shutdown();
                    // The socket disconnect has its own catch, so a failure there still lets the
                    // session fields and properties be cleared.
                    try {
                        chatClient.state = 2;
                        WmsSocket socket = chatClient.connection.socket;
                        if (socket != null) {
                            socket.disconnect();
                        }
                    } catch (Exception e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }
                }
            }
            // This clearing runs whether or not the client was connected, and wmsserver is cleared
            // even when no client exists. Any exception is ignored, so connect can carry on.
            String str2 = currentSessionKey;
            if (str2 != null && WmsManager.clients.containsKey(str2)) {
                ChatClient chatClient2 = WmsManager.clients.get(str2);
                chatClient2.sessionId = null;
                chatClient2.authToken = null;
                System.clearProperty("sid");
                System.clearProperty("xa");
            }
            System.clearProperty("wmsserver");
        } catch (Exception e) {
        }
    }
}
