package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Lets go of a finished between-pages segment animator, so the controller no longer holds or
 * cancels it.
 */
public final class SegmentAnimatorListener extends AnimatorListenerAdapter {
    private final OnboardingAnimationController controller;

    public SegmentAnimatorListener(OnboardingAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (controller.animator == animation) {
            controller.animator = null;
        }
    }
}
