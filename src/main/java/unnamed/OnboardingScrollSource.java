package unnamed;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Pair;

/**
 * The onboarding pager's scroll positions as a stream of (page, offset) pairs: subscribing listens
 * to the controller's pager, disposing stops listening.
 */
public final class OnboardingScrollSource implements ObservableOnSubscribe<Pair<Integer, Float>> {
    private final OnboardingAnimationController controller;

    public OnboardingScrollSource(OnboardingAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void subscribe(ObservableEmitter<Pair<Integer, Float>> emitter) {
        ViewPager.OnPageChangeListener listener = new OnboardingPageChangeListener(controller, emitter);
        controller.viewPager.addOnPageChangeListener(listener);
        emitter.setCancellable(() -> controller.viewPager.removeOnPageChangeListener(listener));
    }
}
