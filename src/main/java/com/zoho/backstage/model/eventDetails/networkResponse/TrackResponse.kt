package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.track.TrackEntity

/** A track of the programme, as the event details return it. */
data class TrackResponse(
    val id: String? = null,
    val event: String? = null,
    val index: Int? = null,
    val color: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): TrackEntity = TrackEntity(
        id = id,
        event = event,
        index = index,
        color = color,
    )
}
