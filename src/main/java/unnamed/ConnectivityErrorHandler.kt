package unnamed

import android.util.Log

/** Logs a failure of the portal home's connectivity observation. */
object ConnectivityErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("Connectivity", "Observing connectivity failed", error)
    }
}
