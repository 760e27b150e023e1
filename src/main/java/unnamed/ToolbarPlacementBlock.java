/*
 * Placement step for the toolbar layout: it places the navigation icon at the left edge, the title
 * according to the horizontal and vertical alignment, and the action icons flush with the right
 * edge of the max width. Both icon groups are centred vertically within height. It works only from
 * values captured at measure time.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarPlacementBlock extends Lambda implements Function1 {
    public final MeasuredChild navigationPlaceable;
    public final int height;
    public final MeasuredChild titlePlaceable;
    public final Arrangement.Horizontal horizontalAlignment;
    public final long constraints;
    public final MeasuredChild actionsPlaceable;
    public final MeasureContext measureScope;
    public final Arrangement.Vertical verticalAlignment;
    public final int maxTitleWidth;
    public final int titleBaseline;

    public ToolbarPlacementBlock(MeasuredChild navigation, int i, MeasuredChild title, Arrangement.Horizontal horizontal, long j, MeasuredChild actions, MeasureContext measureContext, Arrangement.Vertical vertical, int i2, int i3) {
        super(1);
        this.navigationPlaceable = navigation;
        this.height = i;
        this.titlePlaceable = title;
        this.horizontalAlignment = horizontal;
        this.constraints = j;
        this.actionsPlaceable = actions;
        this.measureScope = measureContext;
        this.verticalAlignment = vertical;
        this.maxTitleWidth = i2;
        this.titleBaseline = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        int i2;
        MeasuredChild.PlacementScope scope = (MeasuredChild.PlacementScope) obj;
        MeasuredChild.PlacementScope.place(scope, this.navigationPlaceable, 0, (this.height - this.navigationPlaceable.height) / 2, 0.0f, 4, null);
        MeasuredChild title = this.titlePlaceable;
        Arrangement arrangement = Arrangement.INSTANCE;
        // Centring starts from the full width, then pushes the title right to clear the navigation
        // icon or, if that check passes, left to end at the action icons; e.g. width 400,
        // navigation 48, title 280, actions 96: 60 is not below 48, but its end 340 passes 304, so
        // it moves to 24.
        if (Intrinsics.areEqual(this.horizontalAlignment, Arrangement.Center)) {
            i2 = (ConstraintOps.maxWidth(this.constraints) - this.titlePlaceable.width) / 2;
            MeasuredChild navigation = this.navigationPlaceable;
            int i3 = navigation.width;
            if (i2 < i3) {
                // Amounts to setting the start to the navigation icon's width.
                i2 += i3 - i2;
            } else if (this.titlePlaceable.width + i2 > ConstraintOps.maxWidth(this.constraints) - this.actionsPlaceable.width) {
                i2 += (ConstraintOps.maxWidth(this.constraints) - this.actionsPlaceable.width) - (this.titlePlaceable.width + i2);
            }
        } else if (Intrinsics.areEqual(this.horizontalAlignment, Arrangement.End)) {
            // End alignment puts the title's right edge against the action icons.
            i2 = (ConstraintOps.maxWidth(this.constraints) - this.titlePlaceable.width) - this.actionsPlaceable.width;
        } else {
            // Any other horizontal alignment starts the title at titleInset in pixels or after the
            // navigation icon, whichever is further right.
            i2 = Math.max(this.measureScope.roundToPx(AppBarDimensions.titleInset), this.navigationPlaceable.width);
        }
        if (Intrinsics.areEqual(this.verticalAlignment, Arrangement.Center)) {
            i = (this.height - this.titlePlaceable.height) / 2;
        } else {
            if (Intrinsics.areEqual(this.verticalAlignment, Arrangement.Bottom)) {
                int i4 = this.maxTitleWidth;
                // A zero maxTitleWidth puts the title flush with the bottom; otherwise it is
                // raised by maxTitleWidth - titleHeight + baseline when positive, e.g. height 64,
                // title 20, values 10 and 16 give 64 - 20 - 6 = 38.
                if (i4 == 0) {
                    i = this.height - this.titlePlaceable.height;
                } else {
                    i = (this.height - this.titlePlaceable.height) - Math.max(0, (i4 - this.titlePlaceable.height) + this.titleBaseline);
                }
            } else {
                // Any other vertical alignment places the title at the top.
                i = 0;
            }
        }
        MeasuredChild.PlacementScope.place(scope, title, i2, i, 0.0f, 4, null);
        MeasuredChild.PlacementScope.place(scope, this.actionsPlaceable, ConstraintOps.maxWidth(this.constraints) - this.actionsPlaceable.width, (this.height - this.actionsPlaceable.height) / 2, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
