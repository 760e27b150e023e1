/*
 * Continuation for the suspend function sendConferenceDiagnostics of its owning instance. It holds
 * label, the String L$0, the instance L$1 and the latest result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.zoho.showtime.conference.core.ZohoConferenceImpl", f = "ZohoConferenceImpl.kt", l = {103}, m = "sendConferenceDiagnostics")
public final class ZohoConferenceDiagnosticsContinuation extends ContinuationImpl {
    public String L$0;
    public ZohoConferenceImpl L$1;
    public Object result;
    public int label;
    public final ZohoConferenceImpl this$0;

    public ZohoConferenceDiagnosticsContinuation(ZohoConferenceImpl zohoConferenceImpl, Continuation<? super ZohoConferenceDiagnosticsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = zohoConferenceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and its
        // low bits are kept. The function is then re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return ZohoConferenceImpl.sendConferenceDiagnostics(this.this$0, this);
    }
}
