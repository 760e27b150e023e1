/*
 * Animation listener that removes a TextView from its parent ViewGroup once the animation ends, so
 * a view animated out is detached afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final TextView view;

    public RemoveViewOnAnimationEnd(ViewGroup parent, TextView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Removing here, not when the animation starts, keeps the view visible for the whole
        // animation.
        this.parent.removeView(this.view);
    }
}
