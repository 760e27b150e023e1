/*
 * Accessibility delegate that lets the original delegate fill in the node info first, then always
 * marks the node as not clickable.
 */
package unnamed;

import android.view.View;

public final class NotClickableAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.mInfo);
        nodeInfo.setClickable(false);
    }
}
