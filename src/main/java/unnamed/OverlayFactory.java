/*
 * Contract for building an OverlayTransition for a view and reporting attachment.
 */
package unnamed;

import android.view.View;

public interface OverlayFactory {
    boolean isAttached();

    OverlayTransition prepareTransition(androidx.compose.foundation.l style, View view, TransitionParams transitionParams, float factor);
}
