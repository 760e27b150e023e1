/*
 * Replaces the stored interested exhibitors with the list in a response. Every existing row is
 * deleted before the new ones are inserted in one call.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.InterestedExhibitorsResponse
import com.zoho.backstage.room.BackstageDatabase

internal object InterestedExhibitorsSaver : Function1<InterestedExhibitorsResponse, Unit> {
    override fun invoke(p1: InterestedExhibitorsResponse) {
        val database = BackstageDatabase.getInstance()
        database.interestedExhibitorDao().deleteAll()
        database.interestedExhibitorDao().insertAll(p1.interestedExhibitors)
    }
}
