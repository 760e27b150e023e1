package com.zoho.backstage.model.loginSetting

/**
 * The event's sign-in settings: whether attendees may sign in with a ticket id (and whether the
 * ticket-login restriction applies to them) and whether visitors may continue without a ticket.
 */
data class EventLoginSetting(
    val allowTicketIdLogin: Boolean = false,
    val applyRestrictionForTicketLogin: Boolean = false,
    val allowVisitorSignIn: Boolean = true,
)
