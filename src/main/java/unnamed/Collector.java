/*
 * Abstract base for collecting values under a Kotlin coroutine continuation, either one value at a
 * time or all values from an iterator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public abstract class Collector<T> {
    public abstract void emitValue(Object value, Continuation continuation);

    public abstract Object collectAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);
}
