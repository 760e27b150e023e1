/*
 * Saved state for one suspended run of WebRtcConnectionOld.connectPeerConnection. L$0, L$1 and
 * result hold values across suspensions, and invokeSuspend stores the resumed value and re-enters
 * that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld", f = "WebRtcConnectionOld.kt", l = {170, 175, 183, 206}, m = "createPeerConnection")
public final class CreatePeerConnectionContinuation extends ContinuationImpl {
    public WebRtcConnectionOld L$0;
    public WebRtcConnectionOld L$1;
    public Object result;
    public int resumeState;
    public final WebRtcConnectionOld owner;

    public CreatePeerConnectionContinuation(WebRtcConnectionOld connection, Continuation<? super CreatePeerConnectionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set before re-entry, so the flag travels in resumeState into
        // connectPeerConnection together with the stored result.
        this.resumeState |= 0x80000000;
        return this.owner.connectPeerConnection(this);
    }
}
