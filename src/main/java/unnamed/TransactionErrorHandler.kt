package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Reports to [onError] that the response to the request with client mapping id [id] that
 * [handler] wrote did not come (the wait timed out or the stream failed).
 */
class TransactionErrorHandler(
    private val handler: WebSocketChannelHandler,
    private val onError: (Throwable) -> Unit,
    private val id: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (DebugConfig.verbose) {
            Log.e(
                "${handler.javaClass.simpleName}-${System.identityHashCode(handler)}",
                "Transaction failed for the clientMappingId: $id; Error: ${error.message}"
            )
        }
        onError.invoke(error)
    }
}
