/*
 * Extends a coroutine Continuation with cancellation by a cause, resumption that carries a
 * callback run with the cancellation cause, and handlers registered to run when it is cancelled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CancellableContinuation<T> extends Continuation<T> {
    void k(zt0 handle);

    boolean cancel(Throwable cause);

    void completeResume(Object token);

    void invokeOnCancellation(Function1<? super Throwable, Unit> onCancellation);

    boolean b();

    boolean v();

    void resume(T value, Function1<? super Throwable, Unit> onCancellation);

    Object n(Object value, Function1 onCancellation);
}
