/*
 * Holds one animation segment: a start and end value, the frame where it starts and optionally
 * where it ends, and either one interpolator or separate x and y interpolators. getStartProgress
 * and getEndProgress turn those frames into fractions of the composition's frame range and cache
 * the results. getEndProgress builds on getStartProgress. Without a composition, progress is fixed
 * at 0 to 1, and a keyframe with no interpolator at all counts as static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  public final LottieComposition composition;
  public final T startValue;
  /**
   * endValue and endFrame are not final and may be replaced after construction.
   */
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  public Float endFrame;

  public float startProgress = -3.9876458E06F;
  public float endProgress = -3.9876458E06F;

  public int startFrameInt = 784923401;
  public int endFrameInt = 784923401;

  /**
   * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed yet.
   */
  public float cachedStartProgress = Float.MIN_VALUE;
  public float cachedEndProgress = Float.MIN_VALUE;

  public PointF startControlPoint = null;
  public PointF endControlPoint = null;

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator interpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator interpolator,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a static keyframe that holds one value over the widest frame range and has no
   * composition, so its progress spans 0 to 1.
   */
  public Keyframe(T value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public Keyframe(T startValue, T endValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (cachedStartProgress == Float.MIN_VALUE) {
      // For a composition spanning frames 0 to 100 and a start frame of 25, this gives 0.25.
      cachedStartProgress =
          (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return cachedStartProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (cachedEndProgress == Float.MIN_VALUE) {
      // A keyframe with no end frame runs to the end of the composition.
      if (endFrame == null) {
        cachedEndProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float frameRange = endFrame - startFrame;
        float progressRange = frameRange / (composition.endFrame - composition.startFrame);
        // Adds the keyframe's own length as a fraction of the composition: frames 25 to 50 of 0 to
        // 100 give 0.25 + 0.25 = 0.5.
        cachedEndProgress = startProgress + progressRange;
      }
    }
    return cachedEndProgress;
  }

  @Override public final String toString() {
    return "Keyframe{"
        + "startValue=" + startValue
        + ", endValue=" + endValue
        + ", startFrame=" + startFrame
        + ", endFrame=" + endFrame
        + ", interpolator=" + interpolator
        + '}';
  }
}
