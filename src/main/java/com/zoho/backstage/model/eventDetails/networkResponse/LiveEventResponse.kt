package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.liveEvent.LiveEventEntity

/** The event's live edition: the key it is reached by on its portal. */
data class LiveEventResponse(
    val id: String? = null,
    val event: String? = null,
    val eventKey: String? = null,
    val portalId: String? = null,
    val lastModifiedTime: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): LiveEventEntity = LiveEventEntity(id, event, eventKey, portalId, lastModifiedTime)
}
