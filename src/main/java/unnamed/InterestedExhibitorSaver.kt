/*
 * Inserts the response's interested exhibitor into the database, then cancels GlobalEventHolder's
 * listener and stops its poller.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.InterestedExhibitorResponse
import com.zoho.backstage.room.BackstageDatabase
import kotlin.jvm.internal.Lambda

object InterestedExhibitorSaver : Lambda<Unit>(1), Function1<InterestedExhibitorResponse, Unit> {
    override fun invoke(res: InterestedExhibitorResponse) {
        // A null interestedExhibitor returns early, so the listener and the poller keep running.
        BackstageDatabase.getInstance().interestedExhibitorDao().insert(res.interestedExhibitor ?: return)
        GlobalEventHolder.listener?.cancel()
        GlobalEventHolder.poller?.stop()
    }
}
