/*
 * Works out the transform origin for a menu from the anchor's bounds and the menu's bounds, and
 * stores it in the held state. On each axis the pivot is the centre of the anchor and menu
 * overlap, as a fraction of the menu's extent. Fixed ends apply when the two do not overlap. For
 * example, anchor left 100 and right 200 with menu left 150 and right 350 gives an overlap of 150
 * to 200 and a centre of 175. That makes pivotX (175 - 150) / 200 = 0.125.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GradientOffsetUpdater extends Lambda implements Function2 {
    public final MutableValueState<androidx.compose.ui.graphics.TransformOrigin> colorState;

    public GradientOffsetUpdater(MutableValueState<androidx.compose.ui.graphics.TransformOrigin> colorState) {
        super(2);
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object anchorArg, Object menuArg) {
        IntBounds anchorBounds = (IntBounds) anchorArg;
        IntBounds menuBounds = (IntBounds) menuArg;
        MutableValueState<androidx.compose.ui.graphics.TransformOrigin> state = this.colorState;
        float menuSpacing = MenuMetrics.spacing;
        int menuLeft = menuBounds.left;
        int anchorRight = anchorBounds.right;
        float pivotY = 1.0F;
        float pivotX;
        // horizontal pivot: centre of the overlap between anchor and menu, relative to the menu
        if (menuLeft < anchorRight) {
            int menuRight = menuBounds.right;
            int anchorLeft = anchorBounds.left;
            if (menuRight <= anchorLeft) {
                pivotX = 1.0F;
            } else if (menuRight - menuLeft != 0) {
                int max = Math.max(anchorLeft, menuLeft);
                int center = (Math.min(anchorBounds.right, menuBounds.right) + max) / 2;
                int left = menuBounds.left;
                pivotX = (float) (center - left) / (menuBounds.right - left);
            } else {
                pivotX = 0.0F;
            }
        } else {
            pivotX = 0.0F;
        }

        // vertical pivot, computed the same way
        int menuTop = menuBounds.top;
        // A menu starting at or below the anchor's bottom gets 0; one ending at or above the
        // anchor's top keeps the initial 1.0, and a zero-height menu gets 0.
        if (menuTop < anchorBounds.bottom) {
            int menuBottom = menuBounds.bottom;
            int anchorTop = anchorBounds.top;
            if (menuBottom > anchorTop) {
                if (menuBottom - menuTop != 0) {
                    int max = Math.max(anchorTop, menuTop);
                    int center = (Math.min(anchorBounds.bottom, menuBounds.bottom) + max) / 2;
                    int top = menuBounds.top;
                    pivotY = (float) (center - top) / (menuBounds.bottom - top);
                } else {
                    pivotY = 0.0F;
                }
            }
        } else {
            pivotY = 0.0F;
        }

        long packed = IdentityPredicate.pack(pivotX, pivotY);
        state.setValue(new androidx.compose.ui.graphics.TransformOrigin(packed));
        return Unit.INSTANCE;
    }
}
