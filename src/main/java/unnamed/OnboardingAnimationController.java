/*
 * Drives a Lottie onboarding animation from the scroll position of a ViewPager. Pairs of page
 * index and offset come from an OnboardingScrollSource. They are sampled every 300 ms on the
 * computation scheduler and moved to the main thread. There a listener picks a frame segment and
 * runs a ValueAnimator whose values FrameUpdateListener feeds into the view. frameRanges holds
 * each page's frames and pauseRanges the gaps between pages. The stream is only assembled here and
 * does nothing until frameStream is subscribed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import androidx.compose.ui.geometry.Offset;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class OnboardingAnimationController {
	public final LottieAnimationView animationView;
	public final ViewPager viewPager;
	public final Function1<Integer, Unit> onPageSelectedCallback;
	/**
	 * Holds one start and end frame pair per page. Each pause range fills the gap between two
	 * neighbouring pages: page 0 ends at 108, pause 0 runs from 108 to 130, and page 1 starts at
	 * 130.
	 */
	public final int[][] frameRanges;
	public final int[][] pauseRanges;
	public final Observable<Pair<Integer, Float>> frameStream;
	public final LinearInterpolator interpolator;
	public final FrameUpdateListener updateListener;
	public int currentStartFrame;
	public int currentEndFrame;
	/**
	 * Written by OnboardingPageChangeListener when the combined scroll position falls below the
	 * previous one.
	 */
	public boolean isScrollingBackward;
	public ValueAnimator animator;
	
	public OnboardingAnimationController(
		LottieAnimationView animationView,
		ViewPager viewPager,
		Function1<? super Integer, Unit> onPageSelected
	) {
		this.animationView = animationView;
		this.viewPager = viewPager;
		this.onPageSelectedCallback = (Function1<Integer, Unit>) onPageSelected;
		this.frameRanges = new int[][]{
			new int[]{0, 108},
			new int[]{130, 223},
			new int[]{243, 368},
			new int[]{382, 495},
			new int[]{520, 611},
			new int[]{636, 695},
		};
		this.pauseRanges = new int[][]{
			new int[]{108, 130},
			new int[]{223, 243},
			new int[]{368, 382},
			new int[]{495, 520},
			new int[]{611, 636},
		};
		this.animationView.setAnimation("onboarding_full.json");
		this.updateListener = new FrameUpdateListener(this);
		this.interpolator = new LinearInterpolator();

		Observable<Pair<Integer, Float>> throttled = Observable.create(new OnboardingScrollSource(this));

		final class FrameTransitionListener extends Lambda implements Function1 {
			FrameTransitionListener() {
				super(1);
			}

			@Override
			public final Object invoke(Object o) {
				Pair<Integer, Float> pair = (Pair<Integer, Float>) o;
				final int pageIndex = ((Number) pair.getFirst()).intValue();
				float progress = ((Number) pair.getSecond()).floatValue();
				OnboardingAnimationController controller = OnboardingAnimationController.this;

				// An offset of 0 means the pager is resting on pageIndex.
				if (progress == 0.0f) {
					// Page settled: snap to or play the page's segment
					if (controller.isScrollingBackward) {
						// Scrolling backward: snap to end frame
						controller.animationView.setFrame(controller.frameRanges[pageIndex][1]);
					} else {
						// Scrolling forward: play the page's segment
						if (controller.animator != null) {
							controller.animator.cancel();
						}
						
						// Calculate segment-specific duration based on actual frame range
						int[] segment = controller.frameRanges[pageIndex];
						// The division below is integer division. Page 0 has 108 frames, so 108 /
						// 30 = 3 and 3 * 750 gives 2250 ms. Page 5 has 59 frames, giving 750 ms. A
						// segment shorter than 30 frames would get 0 ms.
						int frameCount = segment[1] - segment[0];
						
						// 750 ms per whole 30 frames
						int scaledDuration = frameCount / 30 * 750;
						
						// Set to start of segment and animate to end
						controller.animationView.setFrame(segment[0]);
						
						ValueAnimator animator = ValueAnimator.ofInt(segment[0], segment[1]);
						animator.setDuration(scaledDuration);
						animator.setInterpolator(controller.interpolator);
						animator.addUpdateListener(controller.updateListener);
						animator.start();
						controller.animator = animator;
					}
				} else if (progress == 1.0f) {
					// Offset of exactly 1: nothing to do
				} else {
					// Mid-scroll: play the transition between pages
					int startFrame;
					int endFrame;
					
					if (controller.isScrollingBackward) {
						// Backward from page pageIndex+1 runs from that page's last frame down to
						// the start of the gap. For pageIndex 0 that is 223 down to 108.
						endFrame = controller.pauseRanges[pageIndex][0];
						startFrame = controller.frameRanges[pageIndex + 1][1];
					} else {
						// Forward plays only the gap after pageIndex. For pageIndex 1 that is 223
						// to 243.
						startFrame = controller.pauseRanges[pageIndex][0];
						endFrame = controller.pauseRanges[pageIndex][1];
					}
					
					// Skip if already at target state
					if (controller.currentStartFrame == startFrame && controller.currentEndFrame == endFrame) {
						return Unit.INSTANCE;
					}
					
					// Cancel any running animation
					if (controller.animator != null) {
						controller.animator.cancel();
					}
					
					// Start new animation segment
					controller.currentStartFrame = startFrame;
					controller.currentEndFrame = endFrame;
					
					// Set to start frame immediately
					controller.animationView.setFrame(startFrame);
					
					// Calculate duration based on frame range
					int frameCount = Math.abs(endFrame - startFrame);
					// Uses float math, unlike the settled case. A 20-frame gap gives 20 / 30 * 750
					// = 500 ms, and the backward run from 223 to 108 (115 frames) gives 2875 ms.
					long calculatedDuration = (long) (frameCount / 30.0f * 750.0f);
					
					ValueAnimator animator = ValueAnimator.ofInt(startFrame, endFrame);
					animator.setDuration(Math.abs(calculatedDuration));
					animator.setInterpolator(controller.interpolator);
					animator.addUpdateListener(controller.updateListener);
					// Only transitions get SegmentAnimatorListener; the settled-page animation
					// does not.
					animator.addListener(new SegmentAnimatorListener(controller));
					animator.start();
					controller.animator = animator;
				}
				return Unit.INSTANCE;
			}
		}

		FrameTransitionListener listener = new FrameTransitionListener();

		ConsumerWrapper throttledSubscriber = new ConsumerWrapper(listener);
		
		TimeUnit unit = TimeUnit.MILLISECONDS;
		Scheduler scheduler = Schedulers.computation();
		Objects.requireNonNull(unit, "unit is null");
		Objects.requireNonNull(scheduler, "scheduler is null");
		// Passing true as the last argument still emits the last pending item when the source
		// completes.
		Observable<Pair<Integer, Float>> sampled = throttled.sample(300L, unit, scheduler, true);
		Observable<Pair<Integer, Float>> zipped = sampled
			.observeOn(AndroidSchedulers.mainThread());
		
		// Runs after observeOn, so the listener and its animators always work on the main thread.
		this.frameStream = zipped.doOnNext(throttledSubscriber);
		// -1 matches no real frame, so the first transition is never skipped.
		this.currentStartFrame = -1;
		this.currentEndFrame = -1;
	}
}
