package com.zoho.backstage.room.entities.eventDetails.event

/** One row of the EventMeta table: an event's settings, keyed by the event id. */
data class EventMetaEntity(
    val event: String? = null,
    val eventType: Int? = null,
)
