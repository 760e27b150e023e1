package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

/**
 * INIT_PLUGIN's reply for the audio bridge: awaits the transaction the reply names on the call's
 * channel, and hands its result (the handle) to the bridge. The result is always Unit, and
 * failures go to the call's onFailure.
 */
public final class MessageSender extends Lambda implements Function1 {
    public final AudioBridge channel;

    public MessageSender(AudioBridge audioBridgeImpl) {
        super(1);
        this.channel = audioBridgeImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiTransaction request = (ApiTransaction) obj;

        JanusEvent mplugin = JanusEvent.INIT_PLUGIN;
        KSerializer<InitPluginResponse> plugin = InitPluginResponse.Companion.serializer();
        AudioBridge audioBridgeImpl = this.channel;
        try {
            SignalingClient webSocketClient = request.getChannel();
            // A closed connection is treated the same as a missing one.
            if (!(webSocketClient != null && webSocketClient.isOpen())) {
                webSocketClient = null;
            }
            if (webSocketClient != null) {
                String str = ApiTransaction.topicFor(request.getSessionKey(), request.getTransactionId(), mplugin).getTopic();
                // A null parsed payload throws here and is routed to onException by the catch
                // below.
                Intrinsics.checkNotNull(str);
                SignalingClient webSocketClient2 = webSocketClient;
                String str2 = str;
                webSocketClient2.send(str2, request.getMessage(), new TransactionAckHandler(request),
                        new AudioBridgeInitPluginHandler(request, plugin, audioBridgeImpl));
                return Unit.INSTANCE;
            }
            // With no open connection, a CommunicationError carrying a detail message is reported
            // instead of throwing.
            ErrorCode communicationError = new ErrorCode.CommunicationError(0, 1, null);
            communicationError.withDetail("Transaction message may not be received.");
            request.onFailure(new TransactionException(communicationError));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Nothing escapes this method: every throwable is printed and handed to the call's
            // onFailure.
            CommonExtensionsKt.printStackIf(th, true);
            request.onFailure(th);
            return Unit.INSTANCE;
        }
    }
}
