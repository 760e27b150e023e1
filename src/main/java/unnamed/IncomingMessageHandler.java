package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

/**
 * Sends a room request over its connection and reports every failure through request.onException.
 */
public final class IncomingMessageHandler extends Lambda implements Function1 {
    public final AudioBridge owner;

    public IncomingMessageHandler(AudioBridge bridge) {
        super(1);
        this.owner = bridge;
    }

    @Override
    public final Object invoke(Object p1) {
        RoomRequest request = (RoomRequest) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        JanusEvent event = JanusEvent.MAP_ROOM_TO_PLUGIN;
        KSerializer<PublishPayload> serializer = PublishPayload.Companion.serializer();
        AudioBridge bridge = owner;

        try {
            Connection connection = request.connection;
            // A closed connection is treated like a missing one.
            if (connection != null && !connection.isOpen()) {
                connection = null;
            }
            if (connection != null) {
                MediaEvent mediaEvent = RoomRequest.Parser.parseMediaEvent(request.statusMessage, request.transactionId, event);
                String successMessage = mediaEvent.payload;
                // A null payload throws here and is reported through the catch below.
                Intrinsics.checkNotNull(successMessage);
                connection.send(
                    successMessage, request.requestCode, new ErrorCallback(request), new SuccessCallback(request, serializer, bridge)
                );
            } else {
                Function1 onException = request.onException;
                // No usable connection: fail with a CommunicationError instead of sending.
                ErrorCode error = new ErrorCode.CommunicationError(0, 1, null);
                error.withDetail("Transaction message may not be received.");
                onException.invoke(new ErrorCodeException(error));
            }
        } catch (Throwable e) {
            CommonExtensionsKt.printStackIf(e, true);
            request.onException.invoke(e);
        }

        return Unit.INSTANCE;
    }
}
