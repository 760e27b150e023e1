package unnamed

import com.zoho.eventz.proto.form.CustomFormFormats
import kotlin.jvm.internal.Lambda

/**
 * Caches the event's session feedback forms when they arrive, then fetches the user's submitted
 * feedbacks for them.
 */
class CustomFormsSaver(
    val cid: String, val pubId: String
) : Lambda<Unit>(1), Function1<CustomFormFormats?, Unit> {

    override fun invoke(res: CustomFormFormats?) {
        // A null response skips both caching and the feedback request. Forms are cached before the
        // request.
        res?.let {
            NetworkTablesStore.customForms = res
            ApiClientProvider.api.getSessionFeedbacks(
                cid, pubId, UserSession.getAuthToken()
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // The user's submitted feedbacks fill the feedback dialog's forms.
                .subscribe({ NetworkTablesStore.sessionFeedbacks = it }, { })
        }
    }
}
