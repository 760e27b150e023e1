/*
 * Fixed result of measuring a layout: width, height and alignment lines are stored at
 * construction. placeChildren runs the stored placement block against the static Flow.Scope state.
 * Before the block runs, the static parent width and layout direction are set from this result and
 * placement is entered. Afterwards all four saved static values are put back, so an enclosing
 * placement sees its own values again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class MeasureResult implements LayoutResult {
    public final Map<Lookup, Integer> alignmentLines;
    public final int height;
    public final LayoutScope layoutScope;
    /**
     * Invoked once per placeChildren call, with the Flow.Scope companion as its argument.
     */
    public final Function1<Flow.Scope, Unit> placement;
    /**
     * Always equal to width, and getWidth returns this copy.
     */
    public final int measuredWidth;
    public final int width;

    public MeasureResult(int width, int height, Map<Lookup, Integer> alignmentLines, LayoutScope layoutScope, @SuppressWarnings("unchecked") Function1<? super Flow.Scope, Unit> placement) {
        this.width = width;
        this.layoutScope = layoutScope;
        this.placement = (Function1<Flow.Scope, Unit>) placement;
        this.measuredWidth = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
    }

    @Override
    public final void placeChildren() {
        Flow.Scope.Placement placement = Flow.Scope.COMPANION;
        int widthValue = this.width;
        LayoutDirection layoutDirection = this.layoutScope.getLayoutDirection();
        LayoutScope scope = this.layoutScope;

        AlignmentPlaceable placeable = null;
        // Only a scope that is an AlignmentPlaceable gets its placing flag written back after the
        // block; for any other scope, enterPlacement receives null.
        if (scope instanceof AlignmentPlaceable) {
            placeable = (AlignmentPlaceable) scope;
        }

        // Save the shared placement state, run the placement block, then restore it
        Function1<Flow.Scope, Unit> block = this.placement;
        Coordinates savedCoordinates = Flow.Scope.coordinates;
        int savedWidth = Flow.Scope.parentWidth;
        LayoutDirection savedDirection = Flow.Scope.parentLayoutDirection;
        LayoutDelegate savedDelegate = Flow.Scope.layoutDelegate;

        Flow.Scope.parentWidth = widthValue;
        Flow.Scope.parentLayoutDirection = layoutDirection;
        // The returned flag is stored back into placeable.placing once the block has finished.
        boolean previousPlacing = Flow.Scope.Placement.enterPlacement(placeable);
        block.invoke(placement);
        if (placeable != null) {
            placeable.placing = previousPlacing;
        }

        // Coordinates and layout delegate are never set in this method, yet they are saved and
        // restored, so whatever the block leaves in them does not outlast this call.
        Flow.Scope.parentWidth = savedWidth;
        Flow.Scope.parentLayoutDirection = savedDirection;
        Flow.Scope.coordinates = savedCoordinates;
        Flow.Scope.layoutDelegate = savedDelegate;
    }

    @Override
    public final Map<Lookup, Integer> getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.measuredWidth;
    }
}
