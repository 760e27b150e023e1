package unnamed

import androidx.databinding.BaseObservable
import com.zoho.backstage.activity.PollSubmitActivity
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.eventz.proto.form.CustomFormFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The poll form screen's state: the poll, its form and the answers entered so far ([formDataMap],
 * field id to value, shared with the screen). [submit] sends the answers as the joined member of
 * the current session room (or network table); on success the stored poll is replaced by the one
 * the server answers and the screen closes, on an error the server's field errors are shown.
 */
class PollSubmitViewModel(
    private val activity: PollSubmitActivity,
    val poll: OnAirRoomPolls,
    val customForm: CustomFormFormat,
    val formDataMap: LinkedHashMap<String, String>
) : BaseObservable() {

    fun submit() {
        val body = JSONObject().put(
            "onAirRoomPollResult",
            JSONObject().put("formData", JSONObject(formDataMap as Map<*, *>))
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
        activity.disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.onAirRoomPoll?.let { NetworkTablesStore.addPoll(it) }
                    activity.onBackPressed()
                }, { error ->
                    PollSubmitActivity.parseErrors(
                        activity, (error as? HttpException)?.response()?.errorBody()?.string()
                    )
                    activity.refresh()
                })
        )
    }
}
