/*
 * Keyframe animation that produces PointF values; getValue passes the same progress value to
 * interpolateValue for both axes.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointFKeyframeAnimation extends BaseKeyframeAnimation {

	public final PointF point = new PointF();

	@Override
	public final Object getValue(Keyframe keyframe, float f) {
		return interpolateValue(keyframe, f, f, f);
	}

	public PointFKeyframeAnimation(List list) {
		super(list);
	}

	/**
	 * Both keyframe values must be non-null, or IllegalStateException is thrown, and a non-null
	 * result from the value callback takes priority. Otherwise the one shared point is overwritten
	 * and returned, so a caller sees it change on the next call. For y, a start of (0, 10), an end
	 * of (10, 20) and f3 = 0.5 give 10 + (20 - 10) * 0.5 = 15.
	 */
	public final PointF interpolateValue(Keyframe<PointF> keyframe, float f, float f2, float f3) {
		Object startValue = keyframe.startValue;
		if (startValue != null) {
			Object endValue = keyframe.endValue;
			if (endValue != null) {
				PointF startPoint = (PointF) startValue;
				PointF endPoint = (PointF) endValue;
				LottieValueCallback<PointF> valueCallback = this.valueCallback;
				if (valueCallback != null) {
					PointF callbackValue = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, f, getLinearCurrentKeyframeProgress(), progress);
					if (callbackValue != null) {
						return callbackValue;
					}
				}
				PointF point = this.point;
				float x = startPoint.x;
				float newX = MathHelpers.lerpOffset(endPoint.x, x, f2, x);
				float y = startPoint.y;
				point.set(newX, (endPoint.y - y) * f3 + y);
				return this.point;
			}
		}
		throw new IllegalStateException("Missing values for keyframe.");
	}
}
