/*
 * Measures and lays out a toolbar row from three children found by layout id: navigationIcon,
 * actionIcons and title. The two icon groups are measured first and the title gets the width they
 * leave. The measured children and the alignment settings then go to ToolbarPlacementBlock, which
 * positions them when the layout is placed. Intrinsic sizes are delegated to
 * MeasurePolicyDefaults.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

public final class ToolbarMeasurePolicy implements MeasurePolicy {
    /**
     * Rounded to whole pixels and used as the layout height; NaN leaves the height at 0.
     */
    public final float horizontalInset;
    public final Arrangement.Horizontal horizontalAlignment;
    public final Arrangement.Vertical verticalAlignment;
    /**
     * Not used in measuring; ToolbarPlacementBlock uses it to raise a bottom-aligned title.
     */
    public final int maxTitleWidth;

    public ToolbarMeasurePolicy(float f, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, int i) {
        this.horizontalInset = f;
        this.horizontalAlignment = horizontal;
        this.verticalAlignment = vertical;
        this.maxTitleWidth = i;
    }

    @Override
    public final LayoutResult measure(MeasureContext measureContext, List<? extends LayoutChild> list, long constraints) {
        // Children are looked up in the order navigationIcon, actionIcons, title; each lookup
        // stops at the first match, and any id with no match ends in NoSuchElementException.
        for (LayoutChild navigationChild : list) {
            if (Intrinsics.areEqual(androidx.compose.ui.layout.LayoutIdKt.getLayoutId(navigationChild), "navigationIcon")) {
                MeasuredChild navigationPlaceable = navigationChild.measure(ConstraintOps.copy(constraints, 0, 0, 0, 0, 14));
                for (LayoutChild actionsChild : list) {
                    if (Intrinsics.areEqual(androidx.compose.ui.layout.LayoutIdKt.getLayoutId(actionsChild), "actionIcons")) {
                        MeasuredChild actionsPlaceable = actionsChild.measure(ConstraintOps.copy(constraints, 0, 0, 0, 0, 14));
                        int maxWidth = ConstraintOps.maxWidth(constraints);
                        int height = 0;
                        // The title gets the width left between the navigation and action icons.
                        int titleMaxWidth;
                        // With unbounded width the title keeps that limit; otherwise, e.g. 400 -
                        // 48 - 96 leaves 256, and icons wider than the row clamp the title to 0
                        // instead of a negative width.
                        if (maxWidth == Integer.MAX_VALUE) {
                            titleMaxWidth = ConstraintOps.maxWidth(constraints);
                        } else {
                            titleMaxWidth = ConstraintOps.maxWidth(constraints) - navigationPlaceable.width - actionsPlaceable.width;
                            if (titleMaxWidth < 0) {
                                titleMaxWidth = 0;
                            }
                        }
                        for (LayoutChild titleChild : list) {
                            if (Intrinsics.areEqual(androidx.compose.ui.layout.LayoutIdKt.getLayoutId(titleChild), "title")) {
                                // The title alone is measured with titleMaxWidth passed into the
                                // copied constraints.
                                MeasuredChild titlePlaceable = titleChild.measure(ConstraintOps.copy(constraints, 0, titleMaxWidth, 0, 0, 12));
                                AlignmentLineKey baseline = AlignmentLines.BASELINE;
                                // A title with no baseline reports Integer.MIN_VALUE, which is
                                // turned into 0 before it reaches the placement arithmetic.
                                int titleBaseline = titlePlaceable.get(baseline) != Integer.MIN_VALUE ? titlePlaceable.get(baseline) : 0;
                                if (!Float.isNaN(this.horizontalInset)) {
                                    height = MathUtils.roundToInt(this.horizontalInset);
                                }
                                int layoutWidth = ConstraintOps.maxWidth(constraints);
                                // The layout always spans the full max width; placement is
                                // deferred to this block, which holds the three measured children.
                                ToolbarPlacementBlock placementBlock = new ToolbarPlacementBlock(navigationPlaceable, height, titlePlaceable, this.horizontalAlignment, constraints, actionsPlaceable, measureContext, this.verticalAlignment, this.maxTitleWidth, titleBaseline);
                                // EmptyMap means the layout exposes no alignment lines of its own.
                                return measureContext.layout(layoutWidth, height, EmptyMap.INSTANCE, placementBlock);
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Each intrinsic query passes this policy and its arguments to the matching
     * MeasurePolicyDefaults helper.
     */
    @Override
    public final int a(IntrinsicContext intrinsicContext, List list, int i) {
        return MeasurePolicyDefaults.minIntrinsicWidth(this, intrinsicContext, list, i);
    }

    @Override
    public final int c(IntrinsicContext intrinsicContext, List list, int i) {
        return MeasurePolicyDefaults.minIntrinsicHeight(this, intrinsicContext, list, i);
    }

    @Override
    public final int d(IntrinsicContext intrinsicContext, List list, int i) {
        return MeasurePolicyDefaults.maxIntrinsicWidth(this, intrinsicContext, list, i);
    }

    @Override
    public final int e(IntrinsicContext intrinsicContext, List list, int i) {
        return MeasurePolicyDefaults.maxIntrinsicHeight(this, intrinsicContext, list, i);
    }
}
