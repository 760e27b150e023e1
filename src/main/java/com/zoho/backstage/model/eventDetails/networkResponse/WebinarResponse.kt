package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.webinar.WebinarEntity

/** The event's webinar, as the event details return it. */
data class WebinarResponse(
    val id: String? = null,
    val event: String? = null,
    val session: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): WebinarEntity = WebinarEntity(
        id = id,
        event = event,
        session = session,
    )
}
