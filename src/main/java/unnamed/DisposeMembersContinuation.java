/*
 * Holds the suspended state of MediaChannelImpl.disposeMembers: the locals saved across suspension
 * points in the L$ fields, the state number in label, and the value the last step resumed with in
 * result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.showtime.conference.media.MediaChannelImpl", f = "MediaChannelImpl.kt", l = {200, 97, 227, 99}, m = "disposeMembers")
public final class DisposeMembersContinuation extends ContinuationImpl {
    public MediaChannelImpl L$0;
    public MemberLock L$1;
    public MemberEntry L$2;
    public int label;
    public Object result;
    public final MediaChannelImpl this$0;

    public DisposeMembersContinuation(MediaChannelImpl mediaChannelImpl, Continuation<? super DisposeMembersContinuation> continuation) {
        super(continuation);
        this.this$0 = mediaChannelImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, the Kotlin coroutine convention that marks this continuation
        // as being resumed, so disposeMembers reuses it instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters disposeMembers with this object so it carries on from the state saved in label
        // and the L$ fields.
        return MediaChannelImpl.disposeMembers(this.this$0, this);
    }
}
