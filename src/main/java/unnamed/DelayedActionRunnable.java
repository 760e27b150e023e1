/*
 * Task that runs one of three request flows on its target, chosen by kind: 0 for CameraSettings, 1
 * for SessionController and any other value for ZoomController. Each flow checks the key with
 * isValid, builds a request from the key, payload and callback, executes it, publishes the result
 * and refreshes the target. target and payload must be of the types that kind expects, or run
 * throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class DelayedActionRunnable implements TaskQueue.Task {
	public final int kind;
	public final ResultCallback callback;
	public final String key;
	public final TaskTarget target;
	public final Object payload;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				CameraSettings cameraSettings = (CameraSettings) this.target;
				String cameraKey = this.key;
				CameraRequest request = (CameraRequest) this.payload;
				ResultCallback resultCallback = this.callback;
				Objects.requireNonNull(cameraSettings);
				ThreadChecks.checkMainThread();
				// This runs before the key check, so the old resource and the cached results are
				// dropped even when the key turns out to be invalid.
				ClosableResource resource = cameraSettings.resource;
				if (resource != null) {
					resource.close();
					cameraSettings.resource = null;
				}
				cameraSettings.resultCache.clear();
				if (cameraSettings.isValid(cameraKey)) {
					cameraSettings.publish(cameraSettings.create(cameraKey, request, resultCallback).execute());
					cameraSettings.refresh();
				}
				return;
			}
			case 1: {
				SessionController sessionController = (SessionController) this.target;
				String sessionKey = this.key;
				SessionRequest request = (SessionRequest) this.payload;
				ResultCallback resultCallback = this.callback;
				SessionController.Config config = SessionController.DEFAULT_CONFIG;
				if (sessionController.isValid(sessionKey)) {
					RequestState requestState = sessionController.requestState;
					Objects.requireNonNull(requestState);
					ThreadChecks.checkMainThread();
					// The state stays paused until the new request has been published; issueNext
					// is called only after paused is set back to false.
					requestState.paused = true;
					PendingRequest pendingRequest = requestState.currentRequest;
					if (pendingRequest != null) {
						ThreadChecks.checkMainThread();
						// An unfinished current request is aborted with a CaptureException and
						// passed to retryRequest; a finished one is left alone.
						if (!pendingRequest.completion.isDone()) {
							pendingRequest.abort(new CaptureException("The request is aborted silently and retried.", null));
							CaptureRequest.RetryControl retryControl = pendingRequest.retryControl;
							CaptureRequest captureRequest = pendingRequest.request;
							((RequestState) retryControl).retryRequest(captureRequest);
						}
					}
					sessionController.setLoading(true);
					// The builder is stored in pendingBuilder before it executes.
					sessionController.publish((sessionController.pendingBuilder = sessionController.create(sessionKey, request, resultCallback)).execute());
					sessionController.refresh();
					RequestState resumedState = sessionController.requestState;
					Objects.requireNonNull(resumedState);
					ThreadChecks.checkMainThread();
					resumedState.paused = false;
					resumedState.issueNext();
				} else {
					// An invalid key only clears the loading flag; the request state is never
					// paused in this case.
					sessionController.setLoading(false);
				}
				return;
			}
			default: {
				ZoomController zoomController = (ZoomController) this.target;
				String zoomKey = this.key;
				ZoomRequest request = (ZoomRequest) this.payload;
				ResultCallback resultCallback = this.callback;
				ZoomController.Defaults defaults = ZoomController.DEFAULTS;
				if (zoomController.isValid(zoomKey)) {
					zoomController.publish(zoomController.create(zoomKey, request, resultCallback).execute());
					zoomController.refresh();
				}
				return;
			}
		}
	}

	public DelayedActionRunnable(TaskTarget taskTarget, String str, Object obj, ResultCallback resultCallback, int i) {
		this.kind = i;
		this.target = taskTarget;
		this.key = str;
		this.payload = obj;
		this.callback = resultCallback;
	}
}
