package unnamed

import android.util.Log
import com.zoho.backstage.model.onAir.PresentationResourcesResponse
import io.reactivex.Single

/**
 * Ends the handout loading chain: the stored presentation resources are the result, and a failed
 * load is logged and leaves the handouts already stored in place.
 */
object HandoutErrorHandler {
    /** The result of a successful load of [response]. */
    fun subscribeHandoutUpdates(response: PresentationResourcesResponse): Single<PresentationResourcesResponse> =
        Single.just(response)

    /** Logs a failed load. */
    fun onLoadFailed(error: Throwable) {
        Log.e("Handouts", "presentation resources not loaded", error)
    }
}
