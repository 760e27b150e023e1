/*
 * Flow that combines several flows through combineInternal, hands slots 0–2 of each values array
 * to a three-argument combiner and emits its result downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlow(private val flows: Array<Flow<*>>, private val combiner: suspend (Any?, Any?, Any?) -> Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unnamed.combineInternal(collector, flows, { null }) {
            val value1 = it[0]
            val value2 = it[1]
            val value3 = it[2]
            val result = combiner(value1, value2, value3)
            emit(result)
            Unit
        }
    }
}
