package unnamed;

import android.animation.ValueAnimator;

/**
 * Shows each frame number a segment animator produces on the onboarding animation.
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final OnboardingAnimationController controller;

    public FrameUpdateListener(OnboardingAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        controller.animationView.setFrame((Integer) animation.getAnimatedValue());
    }
}
