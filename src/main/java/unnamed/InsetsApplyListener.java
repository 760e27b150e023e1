/*
 * Window-insets listener that lets its owner override the top system-window inset before the
 * insets are dispatched to the view through ViewCompat.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.view.View;

public final class InsetsApplyListener implements OnApplyWindowInsetsListener {
    public final InsetsOwner owner;

    public InsetsApplyListener(InsetsOwner insetsOwner) {
        this.owner = insetsOwner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view,
            WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat adjustedInsets;
        int top, resolvedTop;
        top = windowInsetsCompat.getSystemWindowInsetTop();
        resolvedTop = this.owner.resolveTopInset(windowInsetsCompat);
        // Only a changed top value builds new insets. For example, a reported top of 24 resolved
        // to 0 yields insets with left, right and bottom kept and top set to 0. An unchanged top
        // passes the original object through.
        if (top != resolvedTop) {
            adjustedInsets = windowInsetsCompat
                    .replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), resolvedTop,
                            windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        } else {
            adjustedInsets = windowInsetsCompat;
        }
        return ViewCompat.onApplyWindowInsets(view, adjustedInsets);
    }
}
