/*
 * Returns true for a ChannelData whose type equals the value of MessageType.PONG. The comparison
 * is null-safe on both sides, but a null message fails the parameter check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Keeps only the keep-alive messages (type MessageType.PONG), which the channel answers.
public final class PongTypeFilter extends Lambda implements Function1 {
    public static final PongTypeFilter INSTANCE = new PongTypeFilter();

    public PongTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ChannelData message = (ChannelData) o;
        Intrinsics.checkNotNullParameter(message, "it");
        return Intrinsics.areEqual(message.type(), MessageType.PONG.getValue());
    }
}
