package com.zoho.backstage.model.onAir

/**
 * Which ticket classes give access to which sessions.
 */
data class SessionTicketDetailsResponse(
    val sessionTicketClassLookups: List<SessionTicketClassLookup> = emptyList()
) {
    /** A session open to a ticket class. */
    data class SessionTicketClassLookup(val id: String? = null, val session: String? = null, val ticketClass: String? = null)
}
