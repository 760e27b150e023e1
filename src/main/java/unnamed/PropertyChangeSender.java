package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Sends the AUDIO_PROPERTY_CHANGE message for a request and passes the reply, decoded as
 * AudioVideoState, to onResponse.
 */
public final class PropertyChangeSender extends Lambda implements Function1 {
    public final Function1<AudioVideoState, Unit> onResponse;

    public PropertyChangeSender(Function1<? super AudioVideoState, Unit> onResponse) {
        super(1);
        this.onResponse = (Function1<AudioVideoState, Unit>) onResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiTransaction request = (ApiTransaction) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        JanusEvent event = JanusEvent.AUDIO_PROPERTY_CHANGE;
        KSerializer<AudioVideoState> serializer = AudioVideoState.Companion.serializer();
        Function1<AudioVideoState, Unit> onResponse = this.onResponse;
        try {
            SignalingClient connection = request.getChannel();
            if (connection != null && connection.isOpen()) {
                String message = ApiTransaction.topicFor(request.getSessionKey(), request.getTransactionId(), event).getTopic();
                Intrinsics.checkNotNull(message);
                connection.send(message, request.getMessage(), new TransactionAckHandler(request),
                        new TransactionResultHandler<AudioVideoState>(request, serializer, onResponse));
            } else {
                // No open connection: report the failure to the request
                // This failure reaches onFailure wrapped in TransactionException. Throwables caught
                // below reach it unwrapped.
                ErrorCode errorCode = new ErrorCode.CommunicationError(0, 1, null);
                errorCode.withDetail("Transaction message may not be received.");
                request.onFailure(new TransactionException(errorCode));
            }
        } catch (Throwable throwable) {
            // Any throwable from parsing, from the message check or from send lands here and goes
            // to onFailure after the trace.
            CommonExtensionsKt.printStackIf(throwable, true);
            request.onFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
