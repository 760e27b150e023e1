package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Hands the final response to a request of [type] that [handler] wrote to [onSuccess], after
 * telling the conference a response came.
 */
class TransactionResponseHandler(
    private val handler: WebSocketChannelHandler,
    private val type: ChannelMessage,
    private val onSuccess: (String?) -> Unit,
) : Consumer<ChannelData> {
    override fun accept(data: ChannelData) {
        if (DebugConfig.verbose) {
            Log.d("${handler.javaClass.simpleName}-${System.identityHashCode(handler)}", "Response for ${type.type} :: ${data.text}")
        }
        handler.mediator.onResponse()
        onSuccess.invoke(data.text)
    }
}
