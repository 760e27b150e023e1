/*
 * Relays animator lifecycle to the owner's gesture callbacks. Start reports state 5, while end and
 * cancel both report state 0, so a cancelled animation leaves the same state as a finished one.
 * Repeats report nothing, and each callback rejects a null animator first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

public final class HdAnimatorListener implements Animator.AnimatorListener {
    public final AnimatedController owner;

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        owner.gestureCallbacks.onStateChanged(5);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        owner.gestureCallbacks.onStateChanged(0);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        owner.gestureCallbacks.onStateChanged(0);
    }

    public HdAnimatorListener(AnimatedController owner) {
        this.owner = owner;
    }
}
