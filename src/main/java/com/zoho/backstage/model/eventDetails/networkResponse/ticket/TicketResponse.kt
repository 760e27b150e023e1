package com.zoho.backstage.model.eventDetails.networkResponse.ticket

/**
 * The event's ticket classes (tickets/{eventId}).
 */
data class TicketResponse(
    val ticketClasses: List<TicketClass> = emptyList()
) {
    /** A ticket class. */
    data class TicketClass(val id: String = "", val name: String? = null, val event: String? = null)
}
