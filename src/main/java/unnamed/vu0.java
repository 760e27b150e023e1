/*
 * Sets zoom by cropping the sensor's active array. f computes a centred crop for a ratio, stores
 * it both as the crop to apply (b) and the crop awaited (d), and keeps the completer. e adds b to
 * each capture request. a completes the completer once a capture result's request carries the
 * awaited crop. The minimum zoom is 1, the maximum is the reported digital zoom floored at 1, and
 * g clears both crops and fails any waiting completer.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

public final class vu0 implements am7.b {
    public final e70 a;
    public Rect b = null;
    public s30.a<Void> c;
    public Rect d = null;

    public vu0(e70 properties) {
        this.a = properties;
    }

    @Override
    public final void e(d60.a builder) {
        Rect rect = this.b;
        if (rect != null) {
            builder.d(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public final float c() {
        return 1.0f;
    }

    @Override
    public final float b() {
        Float f = (Float) this.a.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public final Rect d() {
        Rect rect = this.b;
        if (rect != null) {
            return rect;
        }
        Rect rect2 = (Rect) this.a.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect2);
        return rect2;
    }

    @Override
    public final void a(TotalCaptureResult totalCaptureResult) {
        if (this.c != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect rect2 = this.d;
            if (rect2 != null && rect2.equals(rect)) {
                this.c.b(null);
                this.c = null;
                this.d = null;
            }
        }
    }

    @Override
    public final void g() {
        this.d = null;
        this.b = null;
        s30.a<Void> completer = this.c;
        if (completer != null) {
            completer.e(new m70.a("Camera is not active."));
            this.c = null;
        }
    }

    @Override
    public final void f(float zoomRatio, s30.a<Void> completer) {
        Rect rect2 = (Rect) this.a.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect2);
        // Example: a 4000×3000 array at ratio 2 gives a 2000×1500 crop offset by 1000 and 750,
        // which is Rect(1000, 750, 3000, 2250).
        float width = rect2.width() / zoomRatio;
        float height = rect2.height() / zoomRatio;
        float width2 = (rect2.width() - width) / 2.0f;
        float height2 = (rect2.height() - height) / 2.0f;
        this.b = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        s30.a<Void> previous = this.c;
        // An earlier completer that is still waiting fails before the new one replaces it, so at
        // most one is pending at any time.
        if (previous != null) {
            previous.e(new m70.a("There is a new zoomRatio being set"));
        }
        this.d = this.b;
        this.c = completer;
    }
}
