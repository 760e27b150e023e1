package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Runs block with the flow's collector inside its own coroutine scope
internal fun <R> scopedFlow(block: suspend CoroutineScope.(FlowCollector<R>) -> Unit): Flow<R> =
    flow {
        val collector = this
        // Collection finishes only after every coroutine launched in block completes, and a
        // failure in any of them cancels the flow.
        coroutineScope { block(collector) }
    }
