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
        RoomRequest request = (RoomRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        JanusEvent event = JanusEvent.AUDIO_PROPERTY_CHANGE;
        KSerializer<AudioVideoState> serializer = AudioVideoState.Companion.serializer();
        Function1<AudioVideoState, Unit> onResponse = this.onResponse;
        try {
            SocketConnection connection = request.connection;
            if (connection != null && connection.isOpen()) {
                String message = RoomRequest.Parser.parseMediaEvent(request.payload, request.transactionId, event).message;
                Intrinsics.checkNotNull(message);
                connection.send(message, request.requestCode, new RoomRequestHandler(request), new PropertyResponseHandler(request, serializer, onResponse));
            } else {
                // No open connection: report the failure to the request
                Function1 onException = request.onException;
                // This failure reaches onException wrapped in FailureResult. Throwables caught
                // below reach it unwrapped.
                ErrorCode errorCode = new ErrorCode.CommunicationError(0, 1, null);
                errorCode.withDetail("Transaction message may not be received.");
                onException.invoke(new FailureResult(errorCode));
            }
        } catch (Throwable throwable) {
            // Any throwable from parsing, from the message check or from send lands here and goes
            // to onException after the trace.
            CommonExtensionsKt.printStackIf(throwable, true);
            request.onException.invoke(throwable);
        }
        return Unit.INSTANCE;
    }
}
