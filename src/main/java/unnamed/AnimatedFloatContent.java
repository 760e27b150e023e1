/*
 * Returns the float animation spec captured at construction whenever this composable lambda is
 * invoked with a transition segment, a composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class AnimatedFloatContent extends Lambda implements ComposableFunction {
    public final AnimSpec<Float> value;

    public AnimatedFloatContent(AnimSpec<Float> value) {
        super(3);
        this.value          = value;
    }

    @Override
    public final Object invoke(Object object, Object composer, Object p2) {
        StateTransition.Segment scope   = (StateTransition.Segment)object;
        Composer v = (Composer)composer;
        int v4 = ((Number)p2).intValue();

        // The read sits inside a start/end replaceable group pair on the composer, and the two
        // calls must stay balanced.
        v.startReplaceableGroup(438406499);
        AnimSpec<Float> val = this.value;
        v.endReplaceableGroup();

        return val;
    }
}
