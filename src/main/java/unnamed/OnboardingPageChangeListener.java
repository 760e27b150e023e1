/*
 * Forwards ViewPager scroll events into the onboarding animation stream, and page selections to
 * the controller's callback. Before emitting each scroll as a pair of page and offset, it compares
 * position plus offset with the previous sum to set the controller's direction flag.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import kotlin.Pair;

import androidx.viewpager.widget.ViewPager;

public final class OnboardingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	public final OnboardingAnimationController controller;
	public final ObservableEmitter<Pair<Integer, Float>> _emitter;
	public float lastOffset;
	
	public OnboardingPageChangeListener(OnboardingAnimationController controller, ObservableEmitter<Pair<Integer, Float>> emitter) {
		super();
		this.controller = controller;
		this._emitter = emitter;
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		OnboardingAnimationController controller = this.controller;
		// Dragging back from page 2 reports position 1 with offset 0.9. Since 1.9 is less than the
		// previous 2.0, the flag is set to backward. lastOffset starts at 0.
		controller.isScrollingBackward = this.lastOffset > (position + positionOffset);
		this.lastOffset = position + positionOffset;
		// No more pairs are pushed once the subscriber has disposed.
		if (!this._emitter.isDisposed()) {
			ObservableEmitter<Pair<Integer, Float>> emitter = this._emitter;
			Integer page = position;
			Float offset = positionOffset;
			emitter.onNext(new Pair<>(page, offset));
		}
	}
	
	@Override
	public final void onPageSelected(int position) {
		this.controller.onPageSelectedCallback.invoke(position);
	}
}
