/*
 * Turns camera capture events into completion of a shared result callback: a completed capture
 * sets the result, a failed one sets a CaptureError, and closing sets a ClosedError.
 */
package unnamed;

public final class CameraStateCallback extends CaptureCallback {
    public final ImageCallbackHolder.Callback callback;

    @Override
    public final void onClosed() {
        // The field is copied into a local so that a single null check guards the call.
        ImageCallbackHolder.Callback callback = this.callback;
        if (callback != null) {
            // Closing is reported as an exception, not as a result value.
            callback.setException(new CameraOperations.ClosedError("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureCompleted(CaptureResultData result) {
        ImageCallbackHolder.Callback callback = this.callback;
        if (callback != null) {
            callback.set(result);
        }
    }

    @Override
    public final void onCaptureFailed(CaptureFailureInfo failure) {
        ImageCallbackHolder.Callback callback = this.callback;
        if (callback != null) {
            callback.setException(new CameraCaptureErrors.CaptureError());
        }
    }

    public CameraStateCallback() {
        super();
        this.callback = null;
    }
}
