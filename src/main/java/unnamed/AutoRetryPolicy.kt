package unnamed

import android.os.SystemClock

/**
 * Whether a conference may reconnect on its own: at most [maxAttempts] times within a window of
 * [windowMillis]; the window starts over once it has passed. Each allowed reconnect uses up one
 * attempt.
 */
internal class AutoRetryPolicy(
    private val windowMillis: Long = 60_000L,
    private val maxAttempts: () -> Int,
) {
    private var used = 0
    private var windowStart = SystemClock.elapsedRealtime()

    /** Reading it counts a reconnect when it is allowed. */
    val isAutoRetryAllowed: Boolean
        @Synchronized get() {
            val now = SystemClock.elapsedRealtime()
            if (now - windowStart >= windowMillis) {
                windowStart = now
                used = 0
            }
            if (used >= maxAttempts()) return false
            used++
            return true
        }
}
