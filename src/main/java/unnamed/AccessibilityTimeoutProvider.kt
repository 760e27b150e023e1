/*
 * Adjusts a UI timeout to the user's accessibility settings. On API 29 and up it asks the system
 * for a recommended value. On older releases it returns Long.MAX_VALUE, meaning no timeout, when
 * spoken feedback is requested and touch exploration is on; otherwise it returns the given value.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeoutProvider(context: Context) : TimeoutAdjuster {
    @JvmField
    val accessibilityManager: AccessibilityManager =
        context.getSystemService("accessibility") as AccessibilityManager

    override fun adjustTimeout(timeoutMs: Long, hasSpokenFeedback: Boolean): Long {
        // Values at or above Int.MAX_VALUE pass through unchanged, since they cannot be narrowed
        // to the Int the system call takes.
        if (timeoutMs >= Int.MAX_VALUE) {
            return timeoutMs
        }
        // Content flags: icons and text, plus controls when requested
        val accessibilityFeedbackMask = if (hasSpokenFeedback) 7 else 3
        return if (Build.VERSION.SDK_INT >= 29) {
            val recommendedTimeoutMs = AccessibilityApi29.getRecommendedTimeoutMillis(
                accessibilityManager,
                timeoutMs.toInt(),
                accessibilityFeedbackMask
            )
            // The system's Int.MAX_VALUE is widened to Long.MAX_VALUE, so callers see a single
            // no-timeout value.
            if (recommendedTimeoutMs != Int.MAX_VALUE) {
                recommendedTimeoutMs.toLong()
            } else {
                Long.MAX_VALUE
            }
        } else if (!hasSpokenFeedback || !accessibilityManager.isTouchExplorationEnabled) {
            timeoutMs
        } else {
            Long.MAX_VALUE
        }
    }
}
