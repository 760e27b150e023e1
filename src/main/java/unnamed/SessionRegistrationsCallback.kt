/*
 * Replaces the stored session registrations with the response's list, then notifies the event
 * stream if one is set.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionRegistrationsResponse

internal object SessionRegistrationsCallback:Function1<SessionRegistrationsResponse, Unit> {
    override fun invoke(p1: SessionRegistrationsResponse) {
        val newData = p1.sessionRegistrations
        NetworkTablesStore.sessionRegistrations = mutableListOf()
        // A null list throws here, leaving the store with an empty list.
        NetworkTablesStore.sessionRegistrations.addAll(newData!!)
        GlobalEventHolder.eventStream?.notifyChanged()
    }
}
