/*
 * Holds the locals of a suspended changeAudioTrackState call on a MediaMember so the call can pick
 * up where it paused. The fields keep their values across suspension points, and resumeState
 * records where execution stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.MemberImpl", f = "MemberImpl.kt", l = {99, 109, 117, 123, 126, 130}, m = "changeAudioTrackState")
public final class ChangeAudioTrackStateContinuation extends ContinuationImpl {
    public final MediaMember owner;
    public Object result;
    public Object trackState;
    public MediaMember memberRef;
    public Function0 audioSource;
    public Function1 callback;
    public ConnectedStream track;
    public boolean audioEnabled;
    public int resumeState;

    public ChangeAudioTrackStateContinuation(MediaMember mediaMember, Continuation<? super ChangeAudioTrackStateContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = mediaMember;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells changeAudioTrackState, which is re-entered with this object,
        // that it is resuming a paused call and not starting a new one.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.changeAudioTrackState(false, null, null, null, this);
    }
}
