/*
 * A zero-argument factory that captures the settings for a bottom sheet. Each invoke builds a new
 * BottomSheetState from the two skip flags, the initial position and the confirm callback. The
 * animation spec is not a constructor argument, so it is assigned to the new state afterwards.
 * Every call returns a separate state object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateSheetStateLambda extends Lambda implements Function0 {
    public final boolean skipPartiallyExpanded;
    public final SheetAnimationSpec animationSpec;
    public final SheetPosition initialValue;
    public final Function1<SheetPosition, Boolean> confirmValueChange;
    public final boolean skipHalfExpanded;

    public CreateSheetStateLambda(boolean skipPartiallyExpanded, SheetAnimationSpec animationSpec, SheetPosition initialValue, Function1<? super SheetPosition, Boolean> confirmValueChange, boolean skipHalfExpanded) {
        super(0);
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.animationSpec = animationSpec;
        this.initialValue = initialValue;
        this.confirmValueChange = (Function1<SheetPosition, Boolean>) confirmValueChange;
        this.skipHalfExpanded = skipHalfExpanded;
    }

    @Override
    public final Object invoke() {
        BottomSheetState sheetState = new BottomSheetState(this.skipPartiallyExpanded, this.initialValue, this.confirmValueChange, this.skipHalfExpanded);
        // The spec is set after construction; a state used before this line would not have the
        // captured spec.
        sheetState.animationSpec = this.animationSpec;
        return sheetState;
    }
}
