/*
 * Replaces the attendee rows stored for event cid with the received list, and does so only when
 * replacePool is true.
 */
package unnamed

import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.ticket.AttendeeEntity
import kotlin.jvm.internal.Lambda

class AttendeeListReplacer(val replacePool: Boolean, val cid: String) : Lambda<Unit>(1), Function1<List<AttendeeEntity>?, Unit> {

    override fun invoke(list: List<AttendeeEntity>?) {
        if (replacePool) {
            val dao = BackstageDatabase.getInstance().attendeeDao()
            val eid = cid
            // A null list and an empty list both delete every stored attendee of the event, so an
            // empty response clears it.
            if (list.isNullOrEmpty()) {
                dao.deleteByEventId(eid)
            } else {
                // Only the replacement runs inside a transaction
                BackstageDatabase.getInstance().runInTransaction(Runnable {
                    dao.replaceAll(list, eid)
                })
            }
        }
    }
}
