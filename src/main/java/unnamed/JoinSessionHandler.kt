package unnamed

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

internal class JoinSessionHandler(
    private val portalId: String,
    private val response: JoinSessionDetailsResponse
) : (ResponseWrapper?) -> Unit {
    /**
     * The incoming result is ignored; this only starts the join for the module and record held in
     * response.
     */
    override fun invoke(responseWrapper: ResponseWrapper?) {
        ApiClient.get()
            .joinSession(
                portalId = portalId,
                moduleId = response.moduleId,
                attendeeSessionRecordId = response.id,
                loginAttendeeId = UserSession.prefs.getUserId()
            )
            .f(JoinResultMapper)
            .e(JoinErrorLogger)
            .n()
    }
}
