/*
 * Shows an AnchoredDrawable over a View and removes it again. The drawable is first sized to the
 * view's drawing rect. It then becomes the foreground of its custom parent, or it is added to the
 * view's own overlay when there is no custom parent.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class DrawableOverlays {
    public static void attach(AnchoredDrawable overlay, View view) {
        setupBounds(overlay, view);
        if (overlay.getCustomParent() != null) {
            overlay.getCustomParent().setForeground(overlay);
        } else {

            view.getOverlay().add(overlay);
        }
    }

    public static void detach(AnchoredDrawable overlay, View view) {
        // A null overlay makes detach a no-op, so it is safe to call before anything was attached.
        if (overlay == null) {
            return;
        }
        if (overlay.getCustomParent() != null) {
            overlay.getCustomParent().setForeground(null);
        } else {

            view.getOverlay().remove(overlay);
        }
    }

    public static void setupBounds(AnchoredDrawable overlay, View view) {
        Rect tmpRect = new Rect();
        // getDrawingRect fills the rect with the view's visible area in its own coordinates,
        // including its scroll offsets.
        view.getDrawingRect(tmpRect);
        overlay.setBounds(tmpRect);
        overlay.updateAnchor(view, null);
    }
}
