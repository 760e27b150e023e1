package com.zoho.backstage.room.entities.eventDetails.event

/** One row of the Event table: an event's dates, timezone, portal, ticketing flag, logo and type. */
data class EventEntity(
    val id: String?,
    val startDate: String?,
    val endDate: String?,
    val timezone: String?,
    val portal: String?,
    val isTicketingConfigured: Boolean,
    val logoResourceId: String?,
    val eventType: Int?,
)
