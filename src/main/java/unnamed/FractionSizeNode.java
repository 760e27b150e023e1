/*
 * Compose layout modifier node that sizes its child to a fraction of the incoming maximum width,
 * height, or both. The intrinsic measurements all defer to BuilderUtils with this node. measure()
 * builds fixed constraints for each bounded axis that sizeMode does not exclude and measures the
 * child once. It then reports the child's measured size and places the child through a
 * PlacementBlock.
 */
package unnamed;

public final class FractionSizeNode extends androidx.compose.ui.d.c implements LayoutNodeModifier {
    /**
     * A value of 1 leaves the width untouched and 2 leaves the height untouched; any other value
     * applies the fraction to both axes.
     */
    public int sizeMode;
    /**
     * This is multiplied by the incoming maximum, then rounded and clamped into the incoming
     * range.
     */
    public float fraction;

    public FractionSizeNode(int sizeMode, float fraction) {
        this.sizeMode = sizeMode;
        this.fraction = fraction;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope measurable, IntrinsicChild constraints, int extent) {
        return BuilderUtils.maxIntrinsicHeight(this, measurable, constraints, extent);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope measurable, IntrinsicChild constraints, int extent) {
        return BuilderUtils.maxIntrinsicWidth(this, measurable, constraints, extent);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope measurable, IntrinsicChild constraints, int extent) {
        return BuilderUtils.minIntrinsicHeight(this, measurable, constraints, extent);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope measurable, IntrinsicChild constraints, int extent) {
        return BuilderUtils.minIntrinsicWidth(this, measurable, constraints, extent);
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, EventFlowProvider measurable, long constraints) {
        int minWidth;
        int maxWidth;
        if (PackedConstraints.hasBoundedWidth(constraints) && this.sizeMode != 1) {
            // Example: max width 400, min 0, fraction 0.5 gives round(200) = 200, which stays
            // inside [0, 400], so min and max are both 200 and the child must be exactly 200 wide.
            minWidth = RangeUtils.clamp(Rounding.round(PackedConstraints.maxWidth(constraints) * this.fraction), PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
            maxWidth = minWidth;
        } else {
            // For an unbounded or excluded width, the incoming range passes through unchanged.
            minWidth= PackedConstraints.minWidth(constraints);
            maxWidth = PackedConstraints.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        if (PackedConstraints.hasBoundedHeight(constraints) && this.sizeMode != 2) {
            minHeight = RangeUtils.clamp(Rounding.round(PackedConstraints.maxHeight(constraints) * this.fraction), PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
            maxHeight = minHeight;
        } else {
            minHeight = PackedConstraints.minHeight(constraints);
            maxHeight = PackedConstraints.maxHeight(constraints);
        }
        // The child is measured once with the combined constraints, and its result supplies both
        // this node's size and what gets placed.
        MeasuredContent hl = measurable.observeById(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width = hl.width;
        int height = hl.height;
        final PlacementBlock placementBlock = new PlacementBlock(hl);
        // The reported size is the child's measured size, which can differ from the constraint
        // bounds if the child ignores them.
        return scope.layout(width, height, EmptyMapProvider.EMPTY, placementBlock);
    }
}
