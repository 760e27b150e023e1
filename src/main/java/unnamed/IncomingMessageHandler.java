/*
 * When invoked with an ApiTransaction, sends its message on the transaction's channel under a
 * topic built from the session key, transaction id and MAP_ROOM_TO_PLUGIN. It passes a
 * TransactionAckHandler and an AudioBridgeMapRoomHandler, which holds the serializer and the
 * owning bridge.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

/**
 * MAP_ROOM_TO_PLUGIN's reply for the audio bridge: awaits the transaction the reply names on the
 * call's channel, and hands its result (the stream) to the bridge. Every failure goes to the
 * call's onFailure.
 */
public final class IncomingMessageHandler extends Lambda implements Function1 {
    public final AudioBridge owner;

    public IncomingMessageHandler(AudioBridge bridge) {
        super(1);
        this.owner = bridge;
    }

    @Override
    public final Object invoke(Object p1) {
        ApiTransaction request = (ApiTransaction) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        JanusEvent event = JanusEvent.MAP_ROOM_TO_PLUGIN;
        KSerializer<MapRoomToPluginEvent> serializer = MapRoomToPluginEvent.Companion.serializer();
        AudioBridge bridge = owner;

        try {
            SignalingClient connection = request.getChannel();
            // A closed channel is treated like a missing one, so both end in the
            // CommunicationError branch.
            if (connection != null && !connection.isOpen()) {
                connection = null;
            }
            if (connection != null) {
                ApiTransaction.Topic mediaEvent = ApiTransaction.topicFor(request.getSessionKey(), request.getTransactionId(), event);
                String successMessage = mediaEvent.getTopic();
                // A null topic throws here, and the catch below routes that to onFailure.
                Intrinsics.checkNotNull(successMessage);
                connection.send(
                    successMessage, request.getMessage(), new TransactionAckHandler(request),
                    new AudioBridgeMapRoomHandler(request, serializer, bridge)
                );
            } else {
                // Error code 2 with a detail telling the caller the message may never arrive.
                ErrorCode error = new ErrorCode.CommunicationError(0, 1, null);
                error.withDetail("Transaction message may not be received.");
                request.onFailure(new TransactionException(error));
            }
        } catch (Throwable e) {
            // The stack trace is printed, because the flag is true, before the error is forwarded.
            CommonExtensionsKt.printStackIf(e, true);
            request.onFailure(e);
        }

        // Unit is returned in every case; results reach the caller only through the transaction's
        // callbacks.
        return Unit.INSTANCE;
    }
}
