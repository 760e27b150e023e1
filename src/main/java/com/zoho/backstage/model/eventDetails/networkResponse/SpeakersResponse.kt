package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.speaker.SpeakerEntity

/** A speaker of the event, as the event details return it. */
data class SpeakersResponse(
    val id: String? = null,
    val event: String? = null,
    val userProfile: String? = null,
    val index: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SpeakerEntity = SpeakerEntity(
        id = id,
        event = event,
        userProfile = userProfile,
        index = index,
    )
}
