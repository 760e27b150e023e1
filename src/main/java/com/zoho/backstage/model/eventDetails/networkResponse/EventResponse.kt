package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity

/**
 * The event itself, as the event details return it. [eventType] is filled in from the event's
 * meta before the row is stored.
 */
data class EventResponse(
    val id: String = "",
    val portal: String = "",
    val startDate: String? = null,
    val endDate: String? = null,
    val timezone: String? = null,
    val isTicketingConfigured: Boolean = false,
    val logoResourceId: String? = null,
    var eventType: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): EventEntity = EventEntity(
        id = id,
        startDate = startDate,
        endDate = endDate,
        timezone = timezone,
        portal = portal,
        isTicketingConfigured = isTicketingConfigured,
        logoResourceId = logoResourceId,
        eventType = eventType,
    )
}
