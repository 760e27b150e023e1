/*
 * Places up to five optional placeables in one Compose placement pass when invoked with a
 * PlacementScope. A start item sits at x startPx, and an end item ends endPx short of
 * availableWidth. The middle, top and bottom items stack in that order in a column that starts
 * just after the start item. The constructor captures every size, the padding and the available
 * space. The centered flag decides whether y positions come from the top padding or from centering
 * in availableHeight.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlignedPlacementLayout extends Lambda implements Function1 {

    public final Density density;

    public final LayoutDirection layoutDirection;

    /**
     * When true, every item starts at the top padding; when false, each side item and the whole
     * stack are centered in availableHeight.
     */
    public final boolean centered;

    public final Flow topPlaceable;

    public final Flow middlePlaceable;

    public final Flow bottomPlaceable;

    public final int availableHeight;

    public final Flow startPlaceable;

    public final int availableWidth;

    /**
     * Padding read for the top offset and, through e.c and e.b together with layoutDirection, for
     * the two horizontal offsets.
     */
    public final PaddingValues layoutDensity;

    public final Flow endPlaceable;

    public AlignedPlacementLayout(Density density, PaddingValues layoutDensity, LayoutDirection layoutDirection, Flow startPlaceable, Flow endPlaceable, boolean centered, Flow topPlaceable, Flow middlePlaceable, Flow bottomPlaceable, int availableHeight, int availableWidth) {
        super(1);
        this.density = density;
        this.layoutDensity = layoutDensity;
        this.layoutDirection = layoutDirection;
        this.startPlaceable = startPlaceable;
        this.endPlaceable = endPlaceable;
        this.centered = centered;
        this.topPlaceable = topPlaceable;
        this.middlePlaceable = middlePlaceable;
        this.bottomPlaceable = bottomPlaceable;
        this.availableHeight = availableHeight;
        this.availableWidth = availableWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        int endOffsetY;
        int startOffsetY;
        Flow.PlacementScope scope = (Flow.PlacementScope) obj;
        int startPx = this.density.roundToPx(androidx.compose.foundation.layout.e.c(this.layoutDensity, this.layoutDirection));
        int endPx = this.density.roundToPx(androidx.compose.foundation.layout.e.b(this.layoutDensity, this.layoutDirection));
        int topPx = this.density.roundToPx(this.layoutDensity.calculateTopPadding());
        Flow flow = this.startPlaceable;
        if (flow != null) {
            if (this.centered) {
                startOffsetY = topPx;
            } else {
                int flags = CompositionLocals.flags;
                // Half the free height: availableHeight 100 and item height 40 give (100 - 40) / 2
                // = 30.
                startOffsetY = MathUtils.roundToInt((1 + 0.0f) * ((this.availableHeight - flow.height) / 2.0f));
            }
            Flow.PlacementScope.placeDefault(scope, flow, startPx, startOffsetY, 0.0f, 4, null);
        }
        Flow flow2 = this.endPlaceable;
        if (flow2 != null) {
            // Subtracting the item's width next gives its x, e.g. 360 - 16 - 48 = 296, so the
            // item's far edge sits endPx before availableWidth.
            int i = this.availableWidth - endPx;
            int i2 = flow2.width;
            if (this.centered) {
                endOffsetY = topPx;
            } else {
                int flags = CompositionLocals.flags;
                endOffsetY = MathUtils.roundToInt((1 + 0.0f) * ((this.availableHeight - flow2.height) / 2.0f));
            }
            Flow.PlacementScope.placeDefault(scope, flow2, i - i2, endOffsetY, 0.0f, 4, null);
        }
        // Column x is startPx plus the start item's width, read through widthOrZero because that
        // item may be null.
        int contentX = PlaceableSizes.widthOrZero(this.startPlaceable) + startPx;
        if (!this.centered) {
            // Center the stacked content vertically
            topPx = PlaceableSizes.heightOrZero(this.topPlaceable) + PlaceableSizes.heightOrZero(this.middlePlaceable) + PlaceableSizes.heightOrZero(this.bottomPlaceable);
            int flags = CompositionLocals.flags;
            // E.g. stack heights 20 + 30 + 10 = 60 in availableHeight 100 give a top of 20, so the
            // stack spans 20 to 80 around the middle.
            topPx = MathUtils.roundToInt((1 + 0.0f) * ((this.availableHeight - topPx) / 2.0f));
        }
        Flow flow3 = this.middlePlaceable;
        if (flow3 != null) {
            Flow.PlacementScope.placeDefault(scope, flow3, contentX, topPx, 0.0f, 4, null);
        }
        // The top item goes just below the middle one, and each following y adds the height of the
        // item placed before it, so these sums fix the order middle, top, bottom.
        int topY = PlaceableSizes.heightOrZero(this.middlePlaceable) + topPx;
        Flow flow4 = this.topPlaceable;
        if (flow4 != null) {
            Flow.PlacementScope.placeDefault(scope, flow4, contentX, topY, 0.0f, 4, null);
        }
        int bottomY = PlaceableSizes.heightOrZero(this.topPlaceable) + topY;
        Flow flow5 = this.bottomPlaceable;
        if (flow5 != null) {
            Flow.PlacementScope.placeDefault(scope, flow5, contentX, bottomY, 0.0f, 4, null);
        }
        return Unit.INSTANCE;
    }
}
