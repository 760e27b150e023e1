package unnamed;

/**
 * Sends the AUDIO_PROPERTY_CHANGE message for a request and passes the reply, decoded as
 * AudioVideoState, to onResponse.
 */
public final class PropertyChangeSender extends q33 implements db2 {
    public final db2<AudioVideoState, nx6> onResponse;

    public PropertyChangeSender(db2<? super AudioVideoState, nx6> onResponse) {
        super(1);
        this.onResponse = (db2<AudioVideoState, nx6>) onResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomRequest request = (RoomRequest) obj;
        gv2.f(request, "it");
        JanusEvent event = JanusEvent.AUDIO_PROPERTY_CHANGE;
        b23<AudioVideoState> serializer = AudioVideoState.Companion.serializer();
        db2<AudioVideoState, nx6> onResponse = this.onResponse;
        try {
            SocketConnection connection = request.connection;
            if (connection != null && connection.isOpen()) {
                String message = RoomRequest.Parser.parseMediaEvent(request.payload, request.transactionId, event).message;
                gv2.c(message);
                connection.send(message, request.requestCode, new RoomRequestHandler(request), new PropertyResponseHandler(request, serializer, onResponse));
            } else {
                // No open connection: report the failure to the request
                db2 onException = request.onException;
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
        return nx6.a;
    }
}
