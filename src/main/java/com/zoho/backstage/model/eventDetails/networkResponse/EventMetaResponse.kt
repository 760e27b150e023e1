package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.event.EventMetaEntity

/** An event's settings, as the event details return them; eventType is copied onto the event. */
data class EventMetaResponse(
    val event: String? = null,
    val eventType: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): EventMetaEntity = EventMetaEntity(
        event = event,
        eventType = eventType,
    )
}
