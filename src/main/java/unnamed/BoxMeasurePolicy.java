/*
 * Sizes a box around its children: each child is measured with the incoming constraints, and the
 * box takes the largest child width and the largest child height. It places every child at the
 * origin through a PlaceChildrenBlock. Intrinsic size queries go to the default helpers. Box uses
 * the single shared instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BoxMeasurePolicy implements LayoutMeasurePolicy {
    public static final BoxMeasurePolicy instance = new BoxMeasurePolicy();

    @Override
    public final LayoutMeasureResult measure(LayoutMeasureScope scope, List<? extends EventFlowProvider> measurables, long constraints) {
        ArrayList placeables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        int index = 0;
        Number maxHeight = 0;
        for (int i = 0; i < size; i++) {
            // Every child gets the same, unchanged constraints, so no child is limited by its
            // siblings.
            placeables.add(measurables.get(i).observeById(constraints));
        }

        int placeableCount = placeables.size();
        // Both maxima start at 0, so with no children the result is 0 by 0; with children of
        // widths 30 and 50 and heights 40 and 20 the size is 50 by 40.
        Number maxWidth = maxHeight;
        for (int i = 0; i < placeableCount; i++) {
            Flow placeable = (Flow) placeables.get(i);
            maxWidth = Math.max(maxWidth.intValue(), placeable.width);
        }

        int width = maxWidth.intValue();
        int heightCount = placeables.size();
        for (; index < heightCount; index++) {
            Flow placeable = (Flow) placeables.get(index);
            maxHeight = Math.max(maxHeight.intValue(), placeable.height);
        }

        // Placement is deferred: the block holding the measured children runs later, when the
        // layout is placed.
        return LayoutResults.layoutDefault(scope, width, maxHeight.intValue(), null, new PlaceChildrenBlock(placeables), 4, null);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        // Each of the four intrinsic queries passes this policy to the matching default helper.
        return defaultMinIntrinsicWidthMeasurePolicy.defaultMaxIntrinsicHeight(this, scope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return defaultMinIntrinsicWidthMeasurePolicy.defaultMaxIntrinsicWidth(this, scope, measurables, height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return defaultMinIntrinsicWidthMeasurePolicy.defaultMinIntrinsicHeight(this, scope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return defaultMinIntrinsicWidthMeasurePolicy.defaultMinIntrinsicWidth(this, scope, measurables, height);
    }
}
