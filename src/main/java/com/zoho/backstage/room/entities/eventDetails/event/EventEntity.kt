package com.zoho.backstage.room.entities.eventDetails.event

/** One row of the Event table: an event's dates, timezone, portal, ticketing flag, logo and type. */
data class EventEntity(
    val id: String?,
    val startDate: String? = null,
    val endDate: String? = null,
    val timezone: String? = null,
    val portal: String? = null,
    val isTicketingConfigured: Boolean = false,
    val logoResourceId: String? = null,
    val eventType: Int? = null,
)
