/*
 * Window insets listener that grows a view by the top system inset, applied to both its height and
 * its top padding.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {

    public final int baseHeight;

    public final View targetView;
    public final int paddingTop;

    public WindowInsetsPadder(int baseHeight, View view, int paddingTop) {
        this.baseHeight = baseHeight;
        this.targetView = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // inset type 7 is read and its second value added to height and top padding
        int inset = insets.getInsets(7).top;
        // A negative base height leaves the height alone; otherwise a base of 56 with an inset of
        // 24 gives 80. Reassigning the same layout params makes the view apply the new height.
        if (this.baseHeight >= 0) {
            this.targetView.getLayoutParams().height = this.baseHeight + inset;
            View view2 = this.targetView;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // Height and padding are computed from the stored base values, not the view's current
        // ones, so repeated inset passes do not add up. The insets are returned unconsumed.
        this.targetView.setPadding(this.targetView.getPaddingLeft(), this.paddingTop + inset, this.targetView.getPaddingRight(), this.targetView.getPaddingBottom());
        return insets;
    }
}
