package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Keeps only the messages whose type is MessageType.Ack.
public final class AckTypeFilter extends Lambda implements Function1 {
    /**
     * The filter holds no state, so one shared instance serves every pipeline.
     */
    public static final AckTypeFilter INSTANCE = new AckTypeFilter();

    public AckTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ChannelData message = (ChannelData) o;
        Intrinsics.checkNotNullParameter(message, "it");
        return Intrinsics.areEqual(message.type(), MessageType.PONG.getValue());
    }
}
