package com.zoho.backstage.model.eventDetails.networkResponse.ticket

/**
 * One answer of an attendee's registration form: the field's title and the answer as text (null
 * or empty when the attendee left it blank).
 */
data class TicketCustomFormData(
    val title: String,
    val value: String? = null
)
