/*
 * Attaches a completer to the work that kind selects. Kind 0 hands a zoom update to a
 * ZoomControl's executor, and any other kind except 2 registers a stream-update capture callback
 * on session settings. The two stored objects are the arguments of the chosen branch and are cast
 * only inside it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraResolverTask implements ImageCallbackHolder.Resolver, CompleterCallbacks.Attacher {
    public final Object first;
    public final Object second;
    /**
     * 0 selects the zoom branch, 2 its own branch, and any other value the stream-update branch.
     */
    public final int kind;

    public CameraResolverTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
public final Object attachCompleter(ImageCallbackHolder.Completer completer) {
        switch (this.kind) {
            case 0:
                {
                    ZoomControl zoomControl = (ZoomControl) this.first;
                    FloatTriple zoomState = (FloatTriple) this.second;
                    zoomControl.executor.execute(new ZoomRatioTask(zoomControl, completer, zoomState, 0));
                    return "setZoomRatio";
                }
            case 2:
                OutlinedCalls.consume(this.first);
                throw null;
            default:
                {
                    RoomController controller = (RoomController) this.first;
                    SessionSettings.Builder builder = (SessionSettings.Builder) this.second;
                    Objects.requireNonNull(controller);
                    builder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
                    // The capture callback and the cancellation listener share this flag, so both
                    // see the same cancelled state.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    StreamUpdateCallback callback = new StreamUpdateCallback(cancelled, completer, builder);
                    completer.addCancellationListener(new CallbackRemover(cancelled, builder, callback, 1), CameraExecutors.directExecutor());
                    builder.addCaptureCallback(callback);
                    // For a completer whose hash code is 0x1f, this returns the tag key followed
                    // by [0x1f].
                    return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                            Integer.valueOf(completer.hashCode()));
                }
        }
    }
}
