/*
 * Passes through only reconnecting states and the single closed-state instance from the upstream
 * flow, dropping every other value, by wrapping the caller's collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val upstream: Flow<SessionState>) : Flow<SessionState> {
    override suspend fun collect(collector: FlowCollector<SessionState>) {
        upstream.collect(FilteringFlowCollector(collector))
    }

    class FilteringFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value is SessionState.ReconnectingState || value == SessionState.ClosedState.INSTANCE) {
                downstream.emit(value)
            }
        }
    }
}
