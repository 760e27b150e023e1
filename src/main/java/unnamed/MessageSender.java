package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a RoomRequest's status message over its WebSocket. The result is always Unit, and failures
 * go to request.onException.
 */
public final class MessageSender extends Lambda implements Function1 {
    public final AudioBridge channel;

    public MessageSender(AudioBridge audioBridgeImpl) {
        super(1);
        this.channel = audioBridgeImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomRequest request = (RoomRequest) obj;

        JanusEvent mplugin = JanusEvent.INIT_PLUGIN;
        Serializer<PluginRequest> plugin = PluginRequest.Companion.serializer();
        AudioBridge audioBridgeImpl = this.channel;
        try {
            WebSocketClient webSocketClient = request.connection;
            // A closed connection is treated the same as a missing one.
            if (!(webSocketClient != null && webSocketClient.isOpen())) {
                webSocketClient = null;
            }
            if (webSocketClient != null) {
                String str = RoomRequest.parser.parseMediaEvent(request.statusMessage, request.transactionId, mplugin).payload;
                // A null parsed payload throws here and is routed to onException by the catch
                // below.
                Intrinsics.checkNotNull(str);
                WebSocketClient webSocketClient2 = webSocketClient;
                String str2 = str;
                webSocketClient2.send(str2, request.requestCode, new RequestCallback(request), new ResponseCallback(request, plugin, audioBridgeImpl));
                return Unit.INSTANCE;
            }
            Function1 function1 = request.onException;
            // With no open connection, a CommunicationError carrying a detail message is reported
            // instead of throwing.
            ErrorCode communicationError = new ErrorCode.CommunicationError(0, 1, null);
            communicationError.withDetail("Transaction message may not be received.");
            function1.invoke(new ErrorResult(communicationError));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Nothing escapes this method: every throwable is printed and handed to the request's
            // onException.
            CommonExtensionsKt.printStackIf(th, true);
            request.onException.invoke(th);
            return Unit.INSTANCE;
        }
    }
}
