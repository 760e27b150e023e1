package unnamed

import android.util.Log

/** Logs (when [logEnabled] and ping logging are on) a PING_PONG request that failed. */
class PingErrorHandler(private val logEnabled: Boolean) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (logEnabled && DebugConfig.logPing) {
            Log.e("PingPong", "PING_PONG failed :: ${error.message}")
        }
    }
}
