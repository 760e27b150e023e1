/*
 * Sends one message over the owner's WebSocket channel when called, returning the channel's
 * result. call reads the text from the payload, has the owner's ConferenceMediator prepare the
 * send, then passes the text and the binary flag to the channel. It throws if the owner's mediator
 * or channel has not been set by then.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SocketSendTask implements Callable<Boolean> {
    public final Integer optionalTag;
    public final WebSocketChannelHandler owner;
    public final OutgoingPayload textSource;
    public final ChannelMessage parameters;
    public final boolean isBinary;

    @Override
    public final Boolean call() {
        final OutgoingPayload textSource = this.textSource;
        final Integer optionalTag = this.optionalTag;
        final WebSocketChannelHandler owner = this.owner;
        final ChannelMessage parameters = this.parameters;
        final boolean isBinary = this.isBinary;
        // A null owner or parameters throws before the payload is read.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(parameters, "$parameters");
        // text() runs before the mediator check, so it has already run even when the send then
        // fails.
        final String text = textSource.text();
        if (optionalTag != null) {
            // When a tag is present the text must be non-null, or this throws.
            Intrinsics.checkNotNullParameter(text, "text");
        }
        final ConferenceMediator mediator = owner.mediator;
        if (mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
            throw null;
        }
        // prepareSend runs before the channel lookup, so it has already happened when a missing
        // channel throws.
        mediator.prepareSend();
        final WebSocketChannel webSocketChannel = owner.webSocketChannel;
        if (webSocketChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webSocketChannel");
            throw null;
        }
        // The boolean returned by the channel's send, with isBinary passed through, is the task's
        // result.
        return webSocketChannel.send(text, isBinary);
    }

    public SocketSendTask(final OutgoingPayload textSource, final Integer optionalTag, final WebSocketChannelHandler owner, final ChannelMessage parameters, final boolean isBinary) {
        this.textSource = textSource;
        this.optionalTag = optionalTag;
        this.owner = owner;
        this.parameters = parameters;
        this.isBinary = isBinary;
    }
}
