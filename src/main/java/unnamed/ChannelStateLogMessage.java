/*
 * Deferred debug message: a zero-argument function whose invoke builds the text naming the new
 * channel state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelStateLogMessage extends Lambda implements Function0 {
    public final ChannelEvent newState;

    public ChannelStateLogMessage(ChannelEvent state) {
        super(0);
        newState = state;
    }

    @Override
    public final Object invoke() {
        // A null state prints as null.
        return "channelStateFlow emitted with newState=" + String.valueOf(newState);
    }
}
