/*
 * Configures a client for a Google Play services telemetry service. It supplies the service
 * descriptor, start action, required features and minimum APK version, and it requires sign-in.
 * The configured API name is passed as an extra. createServiceInterface turns the connection's
 * binder into a TelemetryStub.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

public final class TelemetryClient extends ServiceClient {
    public final TelemetryOptions telemetryConfig;

    @Override
    public final Feature[] getRequiredFeatures() {
        return Features.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle getExtras() {
        // telemetryConfig must be non-null, or NullPointerException is thrown here.
        Objects.requireNonNull(telemetryConfig);

        // Create a new Bundle for extra data
        Bundle extraData = new Bundle();

        // Extract the API name from the telemetryConfig
        String apiName = telemetryConfig.apiName;

        // If the API name is not null, put it into the Bundle
        if (apiName != null) {
            // When apiName is null the "api" key is left out, so the returned bundle is empty.
            extraData.putString("api", apiName);
        }

        return extraData;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A same-process binder that already holds a TelemetryStub is returned as is; any other
        // binder is wrapped in a new stub.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof TelemetryStub
                ? (TelemetryStub) localInterface : new TelemetryStub(iBinder);
    }

    public TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions telemetryConfig, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedCallback) {
        super(context, looper, 270, settings, connectionCallbacks, failedCallback);
        this.telemetryConfig = telemetryConfig;
    }
}
