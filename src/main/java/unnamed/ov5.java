/*
 * A Compose layout modifier node that turns optional Dp size bounds into pixel constraints and
 * measures its single child within them. Each measure and intrinsic call rebuilds those
 * constraints from the current density through e1, so a change to the fields takes effect on the
 * next pass. During measure, G decides whether the bounds are combined with the incoming
 * constraints as a whole or mixed in side by side. The child keeps its own measured size and is
 * placed at the origin by ov5$a.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class ov5 extends androidx.compose.ui.d.c implements LayoutModifierNode {
    // Size bounds in Dp; NaN leaves a bound unspecified.
    // C: min width, D: min height, E: max width, F: max height.
    public float C;
    public float D;
    public float E;
    public float F;
    // When set, the requested bounds are constrained by the incoming constraints.
    public boolean G;

    public ov5(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceConstraints) {
        this.C = minWidth;
        this.D = minHeight;
        this.E = maxWidth;
        this.F = maxHeight;
        this.G = enforceConstraints;
    }

    @Override
    public final int e(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        long constraints = e1(scope);
        return Constraints.f(constraints) ? Constraints.h(constraints) : ConstraintsKt.f(constraints, measurable.r(height));
    }

    // Converts the Dp bounds into packed pixel constraints.
    public final long e1(Density density) {
        int maxWidth;
        int maxHeight;
        int minWidth;
        int minHeight;
        // An unset maximum stays Integer.MAX_VALUE; a set one goes through A0 and is floored at 0.
        if (!Dp.a(this.E, Float.NaN)) {
            int i = density.A0(this.E);
            maxWidth = i < 0 ? 0 : i;
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        if (!Dp.a(this.F, Float.NaN)) {
            int i = density.A0(this.F);
            maxHeight = i < 0 ? 0 : i;
        } else {
            maxHeight = Integer.MAX_VALUE;
        }
        // A set minimum is clamped between 0 and the matching maximum, and a result still equal to
        // Integer.MAX_VALUE becomes 0. For example, with E unset and A0(C) returning
        // Integer.MAX_VALUE, the minimum width is 0.
        if (!Dp.a(this.C, Float.NaN)) {
            int i = Math.max(Math.min(density.A0(this.C), maxWidth), 0);
            minWidth = i == Integer.MAX_VALUE ? 0 : i;
        } else {
            minWidth = 0;
        }
        if (!Dp.a(this.D, Float.NaN)) {
            int i = Math.max(Math.min(density.A0(this.D), maxHeight), 0);
            minHeight = i == Integer.MAX_VALUE ? 0 : i;
        } else {
            minHeight = 0;
        }
        return ConstraintsKt.a(minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public final MeasureResult k(MeasureScope measureScope, Measurable measurable, long constraints) {
        long requestedConstraints = e1(measureScope);
        // Without G, a bound whose own field is set takes the requested value. An unset bound
        // takes the incoming one, with a minimum capped at the requested maximum and a maximum
        // raised to at least the requested minimum.
        long childConstraints = this.G ? ConstraintsKt.d(constraints, requestedConstraints) : ConstraintsKt.a(!Dp.a(this.C, Float.NaN) ? Constraints.j(requestedConstraints) : Math.min(Constraints.j(constraints), Constraints.h(requestedConstraints)), !Dp.a(this.E, Float.NaN) ? Constraints.h(requestedConstraints) : Math.max(Constraints.h(constraints), Constraints.j(requestedConstraints)), !Dp.a(this.D, Float.NaN) ? Constraints.i(requestedConstraints) : Math.min(Constraints.i(constraints), Constraints.g(requestedConstraints)), !Dp.a(this.F, Float.NaN) ? Constraints.g(requestedConstraints) : Math.max(Constraints.g(constraints), Constraints.i(requestedConstraints)));
        final Placeable placeable = measurable.y(childConstraints);
        int width = placeable.p;
        int height = placeable.q;
        return measureScope.Y(width, height, qh1.p, new ov5$a(placeable));
    }

    @Override
    public final int l(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        long constraints = e1(scope);
        return Constraints.f(constraints) ? Constraints.h(constraints) : ConstraintsKt.f(constraints, measurable.v(height));
    }

    @Override
    public final int o(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        long constraints = e1(scope);
        return Constraints.e(constraints) ? Constraints.g(constraints) : ConstraintsKt.e(constraints, measurable.e(width));
    }

    @Override
    public final int r(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        long constraints = e1(scope);
        return Constraints.e(constraints) ? Constraints.g(constraints) : ConstraintsKt.e(constraints, measurable.W(width));
    }
}
