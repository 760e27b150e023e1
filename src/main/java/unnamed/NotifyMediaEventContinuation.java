/*
 * Holds the state of a suspended LocalMemberImpl.notifyMediaEvent call between suspension points.
 * On resumption, invokeSuspend stores the result and sets the top bit of label to mark the call as
 * a resumption. It then re-enters notifyMediaEvent with the saved member and this object, passing
 * the other arguments as 0, null and false.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.local.LocalMemberImpl", f = "LocalMemberImpl.kt", l = {755, 405}, m = "notifyMediaEvent")
public final class NotifyMediaEventContinuation extends ContinuationImpl {
    public long timestamp;
    public SerialQueue eventData;
    public boolean isActive;
    public String mediaId;
    public LocalMemberImpl owner;
    public MediaStateLock mediaState;
    public final LocalMemberImpl member;
    public Object result;
    public int label;

    public NotifyMediaEventContinuation(LocalMemberImpl localMember,
            Continuation<? super NotifyMediaEventContinuation> continuation) {
        super((Continuation) continuation);
        this.member = localMember;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalMemberImpl.notifyMediaEvent(this.member, 0L, null, false, this);
    }
}
