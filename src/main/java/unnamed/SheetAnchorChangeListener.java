/*
 * Chooses where a bottom sheet should go when its anchors change, and moves it there. The previous
 * target sets the new target, as the existing comment describes. If no PartiallyExpanded or
 * Expanded anchor exists, the new target stays Hidden. The sheet moves only when the new target's
 * offset differs from the previous target's old offset. It snaps when no animation is running and
 * earlier anchors existed, and otherwise animates using the swipe velocity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class SheetAnchorChangeListener implements AnchorChangeCallback {
    public final BottomSheetState sheetState;
    public final Function2<SheetPosition, Float, Unit> onAnimateTo;
    public final Function1<SheetPosition, Unit> onSnapTo;

    public SheetAnchorChangeListener(BottomSheetState sheetState, Function2<? super SheetPosition, ? super Float, Unit> onAnimateTo, Function1<? super SheetPosition, Unit> onSnapTo) {
        super();
        this.sheetState = sheetState;
        this.onAnimateTo = (Function2<SheetPosition, Float, Unit>) onAnimateTo;
        this.onSnapTo = (Function1<SheetPosition, Unit>) onSnapTo;
    }

    @Override
    public final void onAnchorsChanged(Object previousTarget, Map prevAnchors, Map newAnchors) {
        SheetPosition prevTarget = (SheetPosition) previousTarget;
        SheetPosition newTarget = SheetPosition.Hidden;
        // This is null when the previous target had no old anchor, which always counts as a change
        // below.
        Float prevTargetOffset = (Float) prevAnchors.get(prevTarget);
        int ordinal = prevTarget.ordinal();
        // the first constant keeps Hidden; the other two prefer PartiallyExpanded, then Expanded
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                throw new IllegalItemException();
            }
            SheetPosition candidate = SheetPosition.PartiallyExpanded;
            if (!newAnchors.containsKey(candidate)) {
                candidate = SheetPosition.Expanded;
                if (newAnchors.containsKey(candidate)) {
                    newTarget = candidate;
                }
            } else {
                newTarget = candidate;
            }
        }

        float newTargetOffset = ((Number) Analytics.getValue(newAnchors, newTarget)).floatValue();
        // Example: the previous target sat at 300 and PartiallyExpanded now sits at 400; 400
        // differs from 300, so the sheet is moved.
        if (!(prevTargetOffset != null && newTargetOffset == prevTargetOffset.floatValue())) {
            // With an empty previous anchor map, the second test fails, so the first layout
            // animates rather than snaps.
            if (this.sheetState.swipeableState.animationTarget.getValue() == null && !prevAnchors.isEmpty()) {
                this.onSnapTo.invoke(newTarget);
            } else {
                this.onAnimateTo.invoke(newTarget, this.sheetState.swipeableState.getVelocity());
            }
        }

    }
}
