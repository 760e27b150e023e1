/*
 * Loads asynchronously, handing a kv5 result to the given Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object load(Continuation<? super kv5> continuation);
}
