package unnamed

import android.util.Log

/** Logs a failure of the portal home's event status observation. */
object EventStatusErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("EventStatus", "Observing the event statuses failed", error)
    }
}
