package unnamed

import android.view.View
import com.zoho.backstage.model.EventData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The session feedback dialog's submit button: sends every shown form's answers (form id to its
 * form data) as the feedback of the current session. On success [FeedbackSubmitHandler] stores
 * the server's feedbacks, says so and closes the dialog; on an error the dialog's [ErrorCallback]
 * shows the server's field errors on the forms.
 */
class FeedbackSubmitListener(private val fragment: SessionFeedbackDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val body = JSONObject()
        for ((formId, values) in fragment.getAdapter().customFormValuesById) {
            body.put(formId, CfwUtilities.toFormData(values))
        }
        val eventData = EventData.getInstance()
        UserSession.setFeedbackSubmitting(true)
        ApiClientProvider.api.submitSessionFeedback(
            eventData.portalId, eventData.eventId, UserSession.getSessionId(),
            ActivityUtils.toRequestBody(body), UserSession.getAuthToken(), null
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feedbacks ->
                FeedbackSubmitHandler(fragment.requireContext(), fragment.dialog).invoke(feedbacks)
            }, { error ->
                UserSession.setFeedbackSubmitting(false)
                (fragment as ErrorCallback).appError(
                    (error as? HttpException)?.response()?.errorBody()?.string() ?: ""
                )
            })
    }
}
