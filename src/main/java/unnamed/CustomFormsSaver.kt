package unnamed

import com.zoho.eventz.proto.form.CustomFormFormats
import kotlin.jvm.internal.Lambda

class CustomFormsSaver(
    val cid: String, val pubId: String
) : Lambda<Unit>(1), Function1<CustomFormFormats?, Unit> {

    override fun invoke(res: CustomFormFormats?) {
        // A null response skips both caching and the feedback request. Forms are cached before the
        // request.
        res?.let {
            NetworkTablesStore.customForms = res
            ApiClientProvider.api.getSessionFeedbacks(
                cid, pubId, UserSession.getRole()
            ).map { CustomFormMapper.extractCustomForms(it) }
                .flatMap { CustomFormErrorHandler.submitFeedback(it) }
                .subscribe()
        }
    }
}
