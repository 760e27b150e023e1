/*
 * Replaces NetworkTablesStore.sessionTicketClassLookups with a response's lookups and refreshes
 * the view-model state. A null or empty list changes nothing and triggers no refresh.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionTicketDetailsResponse

internal object SessionTicketClassLookupsHandler : Function1<SessionTicketDetailsResponse, Unit> {
    override fun invoke(p1: SessionTicketDetailsResponse) {
        p1.sessionTicketClassLookups?.takeIf { it.isNotEmpty() }?.let { lookups ->
            NetworkTablesStore.sessionTicketClassLookups = ArrayList()
            NetworkTablesStore.sessionTicketClassLookups.addAll(lookups)
            GlobalEventHolder.vmState?.refresh()
        }
    }
}
