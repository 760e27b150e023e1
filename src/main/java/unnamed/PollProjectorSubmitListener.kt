package unnamed

import android.view.View
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The live poll pop-up's submit button: sends the answers held in the pop-up's form values as the
 * joined member of the current session room (or network table). On success the stored poll is
 * replaced by the one the server answers and the pop-up closes; on an error the server's field
 * errors for this form are shown on the form.
 */
class PollProjectorSubmitListener(
    private val fragment: PollsProjectorFragment,
    private val poll: OnAirRoomPolls
) : View.OnClickListener {

    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        val values = fragment.customFormValueMap as Map<String, com.zoho.backstageandroid.commons.customform.FieldValue>
        val body = JSONObject().put(
            "onAirRoomPollResult",
            JSONObject().put("formData", CfwUtilities.toFormData(values))
        )
        val api = ApiClientProvider.api
        val portalId = EventData.getInstance().portalId
        val member = BackstageDatabase.getInstance().joinDetailsDao().getJoinSessionDetails()?.id
        val token = UserSession.getAuthToken()
        val request = if (UserSession.getCurrentModule() == "SESSIONS") {
            api.submitSessionRoomPollResult(
                portalId, UserSession.getSessionId()!!, poll.id, member, ActivityUtils.toRequestBody(body), token
            )
        } else {
            api.submitNetworkTablePollResult(
                portalId, UserSession.getRoomId()!!, poll.id, member, ActivityUtils.toRequestBody(body), token
            )
        }
        view.isEnabled = false
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.onAirRoomPoll?.let { NetworkTablesStore.addPoll(it) }
                if (fragment.isAdded) fragment.dismissAllowingStateLoss()
            }, { error ->
                view.isEnabled = true
                val errors = fieldErrors((error as? HttpException)?.response()?.errorBody()?.string())
                if (fragment.isAdded && errors.isNotEmpty()) {
                    fragment.getBaseBinding().customFormWidget.fieldErrorMap = errors
                }
            })
    }

    /** The field errors of this poll's form in an error body {"errors":{"<form id>":{field: text}}}. */
    private fun fieldErrors(errorBody: String?): Map<String, String> {
        val formId = fragment.customFormFormat?.customForm?.id ?: return emptyMap()
        val errors = errorBody?.let { ActivityUtils.toJsonObject(it) }
            ?.optJSONObject("errors")?.optJSONObject(formId) ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        for (key in errors.keys()) {
            val text = errors.opt(key)
            if (text is String) map[key] = text
        }
        return map
    }
}
