/*
 * A no-argument Kotlin lambda that applies a new StateValue to a FocusTargetNode2. It calls
 * onChanged only under the guard below, then always stores the value, the animate flag (as sticky)
 * and the callback on the node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateStateAction extends Lambda implements Function0 {
    public final FocusTargetNode2 this$0;
    public final StateValue $value;
    public final boolean $animate;
    public final Function1<StateValue, Unit> $onChanged;

    /**
     * super(0) declares the lambda's arity as zero, matching Function0.
     */
    public UpdateStateAction(FocusTargetNode2 node, StateValue value, boolean animate, Function1<? super StateValue, Unit> onChanged) {
        super(0);
        this.this$0 = node;
        this.$value = value;
        this.$animate = animate;
        this.$onChanged = (Function1<StateValue, Unit>) onChanged;
    }

    @Override
    public final Object invoke() {
        FocusTargetNode2 focusTargetNode = this.this$0;
        StateValue stateValue = this.$value;
        boolean animate = this.$animate;
        Function1<StateValue, Unit> onChanged = this.$onChanged;
        // notify only on a real change while the node is ready and not active
        if (!Intrinsics.areEqual(focusTargetNode.value, stateValue) && focusTargetNode.hasResult && !focusTargetNode.isActive) {
            onChanged.invoke(stateValue);
        }
        // The comparison above has to run before this overwrite. The node ends up with the latest
        // value, flag and callback even when the notification was suppressed.
        focusTargetNode.value = stateValue;
        focusTargetNode.sticky = animate;
        focusTargetNode.callback = onChanged;
        return Unit.INSTANCE;
    }
}
