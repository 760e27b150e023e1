package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.session.SessionVenueEntity

/** A room or stage of the event, as the event details return it. */
data class SessionVenueResponse(
    val id: String? = null,
    val event: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SessionVenueEntity = SessionVenueEntity(
        id = id,
        event = event,
    )
}
