/*
 * Hands every poll in an on-air polls response to NetworkTablesStore.addPoll, in list order.
 */
package unnamed

import com.zoho.backstage.model.onAir.OnAirPollsResponse

internal object PollsSaver : Function1<OnAirPollsResponse, Unit> {
    override fun invoke(p1: OnAirPollsResponse) {
        p1.onAirRoomPolls.forEach { poll ->
            NetworkTablesStore.addPoll(poll)
        }
    }
}
