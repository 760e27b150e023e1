/*
 * Declares a suspending wait for readiness, through a Kotlin continuation, and a release call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Awaitable {
    Object awaitReady(Continuation<? super Unit> continuation);

    void release();
}
