/*
 * Holds the suspended state of a connectLocalMember call on a ConferenceManager, so that the call
 * can be resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.backstage.onAir.ZohoConfUtil", f = "ZohoConfUtil.kt", l = {614}, m = "connectLocalMember")
public final class ConnectLocalMemberContinuation extends ContinuationImpl {
    public boolean audioEnabled;
    public boolean videoEnabled;

    public ConferenceManager conferenceManager;
    public Object result;
    public int label;
    public final ConferenceManager confUtil;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the value the call resumed with and sets the top bit of label, which Kotlin's
        // suspend state machine reads as a resumption. It then re-enters connectLocalMember with
        // this continuation, so the call carries on from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.confUtil.connectLocalMember(null, false, false, this);
    }

    public ConnectLocalMemberContinuation(ConferenceManager conferenceManager, Continuation<? super ConnectLocalMemberContinuation> continuation) {
        super((Continuation<Object>) (Continuation) continuation);
        this.confUtil = conferenceManager;
    }
}
