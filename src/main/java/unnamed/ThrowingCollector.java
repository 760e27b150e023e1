/*
 * Flow collector that fails on every emit by rethrowing its stored Throwable as is, whether the
 * Throwable is checked or unchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThrowingCollector implements FlowCollector<Object> {
    public final Throwable error;

    public ThrowingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        rethrow(this.error);
        return null;
    }

    /**
     * The cast to the generic type T lets a checked Throwable leave emit without emit declaring
     * it; the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
