/*
 * Builds the log text only when invoked: "onMessageEvent() called with event=", then the event's
 * string form, then a period.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageEventLogger extends Lambda implements Function0 {
    public final ChannelData event;

    public MessageEventLogger(ChannelData event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        StringBuilder message = new StringBuilder("onMessageEvent() called with event=");
        return message.append(this.event).append('.').toString();
    }
}
