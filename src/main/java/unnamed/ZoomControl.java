/*
 * Tracks and applies camera zoom. The constructor picks a ZoomImpl from the camera properties and
 * builds a ZoomStateImpl from its min and max, calling e(1f) on it. It publishes a copy of that
 * state through LiveData and registers a capture listener that passes each result to the ZoomImpl.
 * setZoomRatio fails the completer when isActive is false. Otherwise it posts the requested state,
 * passes getZ() to the ZoomImpl and asks the camera to update its session config.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;
import android.util.Range;

import java.util.concurrent.Executor;

public final class ZoomControl {

    public final CaptureHelper camera;
    public final ZoomImpl zoomImpl;
    public final Executor executor;
    public final ZoomStateImpl zoomState;
    public final MutableLiveData<FloatTriple> zoomLiveData;
    /**
     * Starts false, so setZoomRatio fails every request until this is set to true.
     */
    public boolean isActive = false;
    public CaptureHelper.CaptureCallback captureListener = new CaptureHelper.CaptureCallback() {
        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            ZoomControl.this.zoomImpl.onCaptureResult(result);
            return false;
        }
    };

    public ZoomControl(
            CaptureHelper camera, CameraProperties cameraProperties, Executor executor) {
        this.camera = camera;
        this.executor = executor;
        zoomImpl = createZoomImpl(cameraProperties);
        // zoomImpl must exist first because the state takes its bounds from it.
        zoomState = new ZoomStateImpl(zoomImpl.getMinZoom(), zoomImpl.getMaxZoom());
        zoomState.e(1f);
        zoomLiveData = new MutableLiveData<>(CornerRadiiBase.copyOf(zoomState));
        // The listener is registered after every field is assigned, so results arriving from the
        // camera find zoomImpl ready.
        camera.addCaptureResultListener(captureListener);
    }

    public static ZoomImpl createZoomImpl(CameraProperties cameraProperties) {
        boolean hasCompatApi30Impl = false;
        // CONTROL_ZOOM_RATIO_RANGE is queried only on API 30 and newer. An AssertionError is
        // logged and counted as a missing range, so API 29 or a null range gives
        // ZoomCaptureController.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Range<Float> zoomRatioRange = null;
            try {
                zoomRatioRange = cameraProperties.get(
                        CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                Logger.log("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            }
            if (zoomRatioRange != null) {
                hasCompatApi30Impl = true;
            }
        }

        return hasCompatApi30Impl ? new ZoomImplApi30(cameraProperties) :
                new ZoomCaptureController(cameraProperties);
    }

    public void setZoomRatio(ImageCallbackHolder.Completer<Void> completer, FloatTriple zoom) {
        if (!isActive) {
            // The lock on zoomState keeps the e(1.0f) call and the copy from interleaving with
            // other code that locks it.
            synchronized (zoomState) {
                zoomState.e(1.0f);
                zoom = CornerRadiiBase.copyOf(zoomState);
            }

            // The copied state is posted before the completer fails, so observers receive it
            // first.
            postZoomState(zoom);
            completer.setException(new CameraControlErrors.CameraControlException("Camera is not active."));
        } else {
            // The requested state is posted before the ZoomImpl applies it.
            postZoomState(zoom);
            zoomImpl.setZoom(zoom.getZ(), completer);
            camera.updateSessionConfig();
        }
    }

    public void postZoomState(FloatTriple zoomState) {
        // setValue is used on the main thread and delivers immediately; on other threads postValue
        // hands the value to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomLiveData.setValue(zoomState);
        } else {
            zoomLiveData.postValue(zoomState);
        }
    }

    /**
     * createZoomImpl chooses the implementation: ZoomImplApi30 or ZoomCaptureController.
     */
    public interface ZoomImpl {
        void onCaptureResult(TotalCaptureResult captureResult);

        float getMinZoom();

        float getMaxZoom();

        Rect getSensorRect();

        void addSessionOption(SessionConfigOptions.Builder captureSessionOptionUpdater);

        void setZoom(float zoomRatio, ImageCallbackHolder.Completer<Void> completer);

        void resetZoom();
    }
}
