@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collector behind `first { }`: stores the first value matching [predicate]
 * in [resultHolder] and aborts the collection.
 */
class FirstCollector<T, R>(
    @JvmField val predicate: suspend (T) -> Boolean,
    @JvmField val resultHolder: ResultRef<R>,
) : FlowCollector<T> {
    /**
     * Emits that fail the predicate return normally, so collection goes on to the next value.
     */
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            resultHolder.value = value as R
            // Passing this as owner lets the caller tell its own abort apart from others and stop
            // upstream.
            throw AbortFlowException(this)
        }
    }
}
