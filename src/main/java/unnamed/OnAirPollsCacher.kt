/*
 * Passes each room poll in the response to NetworkTablesStore.addPoll, one at a time and in list
 * order.
 */
package unnamed

import com.zoho.backstage.model.onAir.OnAirPollsResponse
import kotlin.jvm.internal.Lambda

object OnAirPollsCacher : Lambda<Unit>(1), Function1<OnAirPollsResponse, Unit> {
    override fun invoke(value: OnAirPollsResponse) {
        value.onAirRoomPolls.forEach {
            NetworkTablesStore.addPoll(it)
        }
    }
}
