/*
 * A one-argument Kotlin function that writes each Flow it receives into a shared array at a fixed
 * position and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

public final class ElementStoreLambda extends Lambda implements Function1 {
    public final int index;
    public final Flow[] slots;

    public ElementStoreLambda(Flow[] slots, int index) {
        super(1);
        this.slots = slots;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Stores into the slot after the given index.
        this.slots[this.index + 1] = (Flow) value;
        return Unit.INSTANCE;
    }
}
