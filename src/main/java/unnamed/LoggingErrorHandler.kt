package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Error consumer for background work a screen starts on its own (such as refreshing the event on
 * the account settings screen): a cancellation is silent; any other error is logged and reported
 * and, when [showMessage] is set, the user sees the generic "something went wrong" message.
 */
class LoggingErrorHandler(private val showMessage: Boolean) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val cause = RxExtensionsKt.findNonCompositeCause(error) ?: return
        if (cause is CancellationException || cause is UserCancelledException) return
        Log.e("LoggingErrorHandler", "Background work failed", error)
        RxExtensionsKt.reportError(error, cause)
        if (showMessage) {
            JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong)
        }
    }
}
