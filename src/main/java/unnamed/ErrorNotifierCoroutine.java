/*
 * Suspend block that reports a server event error to a listener fetched when the block runs. The
 * error provider, code and message are captured at construction. create copies them into a fresh
 * instance for each run, invoke builds one and runs it, and invokeSuspend does the work.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zoho.showtime.conference.util.network.ApiExecutor$Companion$setErrorNotifierForFailure$1$1$1", f = "ApiExecutor.kt", l = {}, m = "invokeSuspend")
public final class ErrorNotifierCoroutine extends SuspendLambda implements Function1<Continuation<? super ErrorNotifierCoroutine>, Object> {
    public final Function0<ErrorListener> errorProvider;
    public final int errorCode;
    public final String message;

    public ErrorNotifierCoroutine(Function0<? extends ErrorListener> function0, int i, String str, Continuation<? super ErrorNotifierCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.errorProvider = (Function0<ErrorListener>) function0;
        this.errorCode = i;
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorNotifierCoroutine(this.errorProvider, this.errorCode, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super ErrorNotifierCoroutine> continuation) {
        return ((ErrorNotifierCoroutine) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any listener is touched.
        ResultKt.throwOnFailure(obj);
        // The provider is called at run time, so whichever listener is current at that moment
        // receives the error.
        ErrorListener listener = this.errorProvider.invoke();
        // With no listener the error is dropped; Unit is returned in both cases.
        if (listener != null) {
            ErrorCode serverEventError = new ErrorCode.ServerEventError(this.errorCode);
            serverEventError.withDetail(this.message);
            listener.onError(serverEventError);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
