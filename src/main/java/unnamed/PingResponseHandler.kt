package unnamed

import android.util.Log

/** Logs (when [logEnabled] and ping logging are on) the response to a PING_PONG of [channel]. */
class PingResponseHandler(private val channel: TransactionChannel, private val logEnabled: Boolean) : (String?) -> Unit {
    override fun invoke(response: String?) {
        if (logEnabled && DebugConfig.logPing && DebugConfig.verbose) {
            Log.d("${channel.javaClass.simpleName}-${System.identityHashCode(channel)}", "PING_PONG response :: $response")
        }
    }
}
