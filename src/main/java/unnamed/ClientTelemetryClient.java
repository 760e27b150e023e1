/*
 * Client for a telemetry service API that submits telemetry data as one call which requires the
 * client-telemetry feature.
 */
package unnamed;

import android.content.Context;

public final class ClientTelemetryClient extends ServiceClient<TelemetryOptions> {
    public static final TelemetryClientBuilder serializerInstance = new TelemetryClientBuilder();
    public static final ServiceApi<TelemetryOptions> API = new ServiceApi<>("ClientTelemetry.API", serializerInstance, new ServiceApi.ClientKey<>());

    public ClientTelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, ServiceClient.Settings.DEFAULT);
    }

    public final Result<Void> reportTelemetry(TelemetryData telemetryData) {
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.features = new Feature[]{Features.CLIENT_TELEMETRY};
        // A missing feature is not resolved automatically for this call.
        builder.autoResolveMissingFeatures = false;
        builder.call = new WrappedValue(telemetryData);
        return submitCall(2, builder.build());
    }
}
