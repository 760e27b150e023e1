package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The main-thread step of CompletionHandler2: hands the failure to the error listener the scope
 * gives, as a RequestErrorCallback does (a TransactionException's own error code, else a
 * communication error carrying the failure's message).
 */
public final class ErrorReportTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Function0<ErrorListener> scope;
    public final Throwable error;

    public ErrorReportTask(Function0<ErrorListener> scope, Throwable error, Continuation<? super ErrorReportTask> continuation) {
        super(1, (Continuation) continuation);
        this.scope = scope;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorReportTask(this.scope, this.error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        ErrorReportTask task = (ErrorReportTask) (Object) create(continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        new RequestErrorCallback(this.scope.invoke()).invoke(this.error);
        return Unit.INSTANCE;
    }
}
