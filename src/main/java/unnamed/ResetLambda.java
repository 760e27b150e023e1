/*
 * One-argument function that takes a StateValue, does nothing and returns Unit.
 * PointerHoverIconNode installs its INSTANCE as the callback once the node loses its parent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetLambda extends Lambda implements Function1 {
    public static final ResetLambda INSTANCE = new ResetLambda();

    public ResetLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object unused) {
        // An argument that is not a StateValue fails here with ClassCastException.
        StateValue it = (StateValue) unused;
        return Unit.INSTANCE;
    }
}
