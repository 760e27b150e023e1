/*
 * Once the preceding call returns a body, which goes unread, checks the user in to network table
 * ntb for join session jSession under pubId; a failed check-in is only logged.
 */
package unnamed

import android.util.Log
import okhttp3.ResponseBody

import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import kotlin.jvm.internal.Lambda

class NetworkTableJoiner(
    val pubId: String,
    val ntb: NetworkTables,
    val jSession: JoinSessionDetailsResponse
) : Lambda<Unit>(1), Function1<ResponseBody, Unit> {

    override fun invoke(value: ResponseBody) {
        ApiClientProvider.api.checkInMeForNetworkTable(
            pubId, ntb.id,
            jSession.id, UserSession.getAuthToken()
        ).subscribe({ }, { Log.e("NetworkTableJoiner", "table check-in failed", it) })
    }
}
