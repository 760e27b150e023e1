package unnamed

import android.util.Log
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the event's session feedback forms when a session is joined: [CustomFormsSaver] keeps them (and the
 * user's earlier answers) for the feedback dialog, and the session is recorded as taking feedback when the event
 * has a session form (formType 3), so the dialog is offered when the session ends.
 */
object SessionFeedbackForms {
    private const val TAG = "SessionFeedbackForms"

    @JvmStatic
    fun load(portalId: String, eventId: String, sessionId: String): Disposable =
        ApiClientProvider.api.getEventSessionFeedbackForms(portalId, eventId, UserSession.getAuthToken())
            .subscribeOn(Schedulers.io())
            .subscribe({ forms ->
                CustomFormsSaver(portalId, eventId).invoke(forms)
                val enabled = forms.customFormFormats.any { it.formType == 3 }
                BackstageDatabase.getInstance().feedbackDao().insert(SessionFeedbackSetting(sessionId, enabled))
            }, { Log.e(TAG, "feedback forms not loaded", it) })
}
