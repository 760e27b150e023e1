/*
 * Handles a failure by first passing the throwable to an optional error callback, then posting an
 * ErrorReportTask, built from the stored scope supplier and the throwable, to the main thread. It
 * is a one-argument Kotlin function, so it can be passed wherever a Function1 is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler2
        extends Lambda
        implements Function1 {
    public final Function1<Throwable, Unit> onError;

    public final Function0<ErrorListener> scope;

    public CompletionHandler2(Function1<? super Throwable, Unit> function1, Function0<? extends ErrorListener> function0) {
        super(1);
        this.onError = (Function1<Throwable, Unit>) function1;
        this.scope = (Function0<ErrorListener>) function0;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(throwable, "t");
        CompletionHandler2 completionHandler2 = this;
        Function1<Throwable, Unit> function1 = completionHandler2.onError;
        // A null callback is skipped, but the main-thread report is still posted.
        if (function1 != null) {
            function1.invoke(throwable);
        }
        CommonExtensionsKt.runOnMain(new ErrorReportTask(completionHandler2.scope, throwable, null));
        return Unit.INSTANCE;
    }
}
