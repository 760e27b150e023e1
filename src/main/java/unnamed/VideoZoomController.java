package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import org.webrtc.RendererCommon;

/**
 * Keeps one Matrix that maps a video frame into a content view and applies zoom and pan to it.
 * fitToView sets the base scale and centering from the view size, video size and scaling type.
 * currentScale is a zoom multiplier on top of that fit; scaleBy changes it with clamping, and
 * applyBounds keeps the result inside the view. animateZoom runs a 500 ms animation whose
 * listeners drive the zoom toward a target scale. notifyMatrixChanged reports the matrix and
 * displayed size, and setZoomed reports only changes of the zoomed state.
 */
public final class VideoZoomController {
    public final GestureCallbacks gestureCallbacks;
    public boolean isAnimating;
    public final PinchDetector pinchDetector;
    public final DragDetector dragDetector;
    public OverScroller scroller;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Context context;
    public final Function3<Matrix, Float, Float, Unit> onMatrixChanged;
    public final Function1<Boolean, Unit> onZoomChanged;
    public int contentWidth;
    public int contentHeight;
    public RendererCommon.ScalingType scalingType;
    public RendererCommon.ScalingType fallbackScalingType;
    public final Matrix matrix;
    /**
     * Scratch array filled by Matrix.getValues; index 2 holds the x translation and index 5 the y
     * translation.
     */
    public final float[] matrixValues;
    public final PointF contentPoint;
    public final PointF viewPoint;
    public final PointF centerPoint;
    public int videoWidth;
    public int videoHeight;
    /**
     * Video size after the base fit, before currentScale; the displayed size is this value times
     * currentScale.
     */
    public float scaledVideoWidth;
    public float scaledVideoHeight;
    public boolean isZoomed;
    /**
     * Zoom multiplier over the fitted size, where 1.0 means exactly fitted.
     */
    public float currentScale;
    /**
     * Clamp limits used only when overscale is allowed; otherwise scaleBy keeps the scale between
     * 1 and 3.
     */
    public final float minScale = 0.75f;
    public final float maxScale = 3.75f;

    public VideoZoomController(Context context,
            Function3<? super Matrix, ? super Float, ? super Float, Unit> onMatrixChanged,
            Function1<? super Boolean, Unit> onZoomChanged) {
        this.context = context;
        this.onMatrixChanged = (Function3<Matrix, Float, Float, Unit>) onMatrixChanged;
        this.onZoomChanged = (Function1<Boolean, Unit>) onZoomChanged;
        this.gestureCallbacks = new GestureCallbacks();
        this.pinchDetector = new PinchDetector(context, this, this.gestureCallbacks);
        this.dragDetector = new DragDetector(context, this, this.gestureCallbacks);
        this.interpolator = new AccelerateDecelerateInterpolator();
        RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
        this.scalingType = scalingType;
        this.fallbackScalingType = scalingType;
        this.matrix = new Matrix();
        this.matrixValues = new float[9];
        this.contentPoint = new PointF();
        this.viewPoint = new PointF();
        this.centerPoint = new PointF();
        this.currentScale = 1.0f;
    }

    /**
     * Shifts the matrix back by however far each translation lies outside its allowed range,
     * measured against the displayed size.
     */
    public final void applyBounds() {
        matrix.getValues(matrixValues);
        float dx = getBoundsCorrection(matrixValues[2], contentWidth, scaledVideoWidth * currentScale);
        float dy = getBoundsCorrection(matrixValues[5], contentHeight, scaledVideoHeight * currentScale);
        if (dx != 0.0f || dy != 0.0f) {
            matrix.postTranslate(dx, dy);
        }
    }

    /**
     * Multiplies currentScale by factor about the focus point. If the result is clamped, factor is
     * rescaled so the matrix lands exactly on the limit. Example without overscale: a scale of 2.5
     * and a factor of 1.5 give 3.75, which is clamped to 3, so the matrix scales by 3 / 2.5 = 1.2.
     * This method neither notifies nor applies bounds.
     */
    public final void scaleBy(float focusX, float focusY, float factor, boolean allowOverscale) {
        float previousScale = currentScale;
        float lowerLimit = 1.0f;
        float upperLimit = 3.0f;
        if (allowOverscale) {
            lowerLimit = minScale;
            upperLimit = maxScale;
        }
        float newScale = previousScale * factor;
        currentScale = newScale;
        if (newScale > upperLimit) {
            currentScale = upperLimit;
            factor = upperLimit / previousScale;
        } else if (newScale < lowerLimit) {
            currentScale = lowerLimit;
            factor = lowerLimit / previousScale;
        }
        matrix.postScale(factor, factor, focusX, focusY);
    }

    /**
     * fitToView leaves currentScale at 1, so setZoomed always receives false here; with unknown
     * sizes the matrix stays identity.
     */
    public final void reset() {
        currentScale = 1.0f;
        matrix.reset();
        fitToView();
        notifyMatrixChanged();
        setZoomed(currentScale > 1.0f);
    }

    public final void fitToView() {
        // Does nothing while any of the four sizes is zero.
        if (!(contentWidth == 0
                || contentHeight == 0
                || videoWidth == 0
                || videoHeight == 0)) {
            float viewAspect = (float) contentWidth / contentHeight;
            float videoAspect = (float) videoWidth / videoHeight;
            // Same orientation of view and video uses the primary scaling type
            RendererCommon.ScalingType type = (videoAspect > 1.0f) == (viewAspect > 1.0f)
                    ? this.scalingType
                    : this.fallbackScalingType;
            float scaleX = (float) contentWidth / videoWidth;
            float scaleY = (float) contentHeight / videoHeight;
            // For a 1000x500 view and a 640x480 video, FIT takes min(1.5625, 1.0417) and shows
            // 667x500 offset by 167 on x. FILL takes 1.5625 and shows 1000x750 offset by -125 on
            // y.
            switch (type) {
                case SCALE_ASPECT_FIT:
                    scaleX = Math.min(scaleX, scaleY);
                    scaleY = scaleX;
                    break;
                case SCALE_ASPECT_FILL:
                    scaleX = Math.max(scaleX, scaleY);
                    scaleY = scaleX;
                    break;
                // Traced through, both branches end with scaleX = contentWidth / videoWidth and
                // scaleY = contentHeight / videoHeight. For the same 1000x500 view, scale is
                // 1.5625 and the else branch gives 1.5625 by 1.0417, filling the view exactly.
                case SCALE_ASPECT_BALANCED: {
                    float scale = Math.max(scaleX, scaleY);
                    if (videoAspect > viewAspect) {
                        scaleX = viewAspect / videoAspect * scale;
                        scaleY = scale * 1.0f;
                    } else {
                        scaleX = scale * 1.0f;
                        scaleY = scale * (videoAspect / viewAspect);
                    }
                    break;
                }
                default:
                    break;
            }
            scaledVideoWidth = videoWidth * scaleX;
            scaledVideoHeight = videoHeight * scaleY;
            matrix.setScale(scaleX, scaleY);
            // Centers the scaled video by splitting the leftover space evenly; the offset is
            // negative when the video is larger than the view.
            matrix.postTranslate((contentWidth - scaledVideoWidth) / 2,
                    (contentHeight - scaledVideoHeight) / 2);
        }
    }

    /**
     * Records the touch point in content-size units, its view position and the view center, then
     * runs a 0-to-1 animator whose update listener gets the start and target scales.
     */
    public final void animateZoom(float x, float y, float targetScale, boolean allowOverscale) {
        PointF touchPoint = new PointF(x, y);
        matrix.getValues(matrixValues);
        // Example: with a content width of 1000, a translation of 100, a displayed width of 2000
        // and a touch x of 600, contentX is 1000 * 500 / 2000 = 250.
        float contentX = (contentWidth * (touchPoint.x - matrixValues[2])) / (scaledVideoWidth * currentScale);
        float translateY = matrixValues[5];
        float scale = currentScale;
        PointF touchContentPoint = new PointF(contentX, ((touchPoint.y - translateY) * contentHeight) / (scaledVideoHeight * scale));
        PointF contentTarget = contentPoint;
        contentTarget.x = touchContentPoint.x;
        contentTarget.y = touchContentPoint.y;
        PointF mappedViewPoint = toViewPoint(new PointF(touchContentPoint.x, touchContentPoint.y));
        PointF viewTarget = viewPoint;
        viewTarget.x = mappedViewPoint.x;
        viewTarget.y = mappedViewPoint.y;
        PointF center = centerPoint;
        // Integer division, so odd sizes round down.
        center.x = contentWidth / 2;
        center.y = contentHeight / 2;
        float startScale = currentScale;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        if (animator != null) {
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(
                    new ScaleAnimatorUpdateListener(this, startScale, targetScale, allowOverscale));
            animator.addListener(new ZoomAnimationEndListener(this));
            animator.setDuration(500L);
            animator.start();
        }
    }

    /**
     * onZoomChanged fires only on a real change, so repeated calls with the same value are silent.
     */
    public final void setZoomed(boolean zoomed) {
        if (isZoomed != zoomed) {
            isZoomed = zoomed;
            onZoomChanged.invoke(Boolean.valueOf(zoomed));
        }
    }

    /**
     * Inverse of the mapping in animateZoom: a point in content-size units becomes a view position
     * under the current translation and displayed size.
     */
    public final PointF toViewPoint(PointF point) {
        matrix.getValues(matrixValues);

        float viewX = matrixValues[2]
                + ((point.x / contentWidth) * (scaledVideoWidth * currentScale));
        float viewY = matrixValues[5]
                + ((point.y / contentHeight) * (scaledVideoHeight * currentScale));

        return new PointF(viewX, viewY);
    }

    public final void notifyMatrixChanged() {
        onMatrixChanged.invoke(matrix, scaledVideoWidth * currentScale,
                scaledVideoHeight * currentScale);
    }

    // Offset that moves a translation back into the allowed range for the given sizes
    public final float getBoundsCorrection(float translation, int viewSize, float contentSize) {
        float size = viewSize;
        float correction = 0.0f;
        float maxTranslation;
        float minTranslation;
        // Content smaller than the view may sit anywhere from 0 to size - contentSize, while
        // larger content must cover the view from size - contentSize to 0. Example: a size of 1000
        // and a content size of 1500 give the range -500 to 0, so a translation of 100 returns
        // -100 and a translation of -700 returns 200.
        if (contentSize <= size) {
            maxTranslation = size - contentSize;
            minTranslation = 0.0f;
        } else {
            minTranslation = size - contentSize;
            maxTranslation = 0.0f;
        }
        if (translation < minTranslation) {
            correction = -translation + minTranslation;
        } else if (translation > maxTranslation) {
            correction = -translation + maxTranslation;
        }
        return correction;
    }
}
