/*
 * Holds the state of a suspended call on a WebRtcConnectionOld so that the call can be resumed.
 * When resumed, invokeSuspend stores the incoming result, sets the top bit of label to mark a
 * resumption, and calls startCapturing again with this object so it can continue from the saved
 * state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld", f = "WebRtcConnectionOld.kt", l = {296, 304}, m = "createVideoTrack")
public final class CreateVideoTrackContinuation extends ContinuationImpl {
    public Object result;
    public WebRtcConnectionOld connection;
    public WebRtcConnectionOld connectionRef;
    public final WebRtcConnectionOld webRtcConnection;
    public Object resultValue;
    public int label;

    public CreateVideoTrackContinuation(WebRtcConnectionOld webRtcConnection,
            Continuation<? super CreateVideoTrackContinuation> continuation) {
        super((Continuation) continuation);
        this.webRtcConnection = webRtcConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.webRtcConnection.startCapturing(null, this);
    }
}
