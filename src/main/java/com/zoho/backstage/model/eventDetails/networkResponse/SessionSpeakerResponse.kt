package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.session.SessionSpeakerEntity

/** A speaker of a session, as the event details return it. */
data class SessionSpeakerResponse(
    val id: String? = null,
    val session: String? = null,
    val speaker: String? = null,
    val role: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SessionSpeakerEntity = SessionSpeakerEntity(
        id = id,
        session = session,
        speaker = speaker,
        role = role,
    )
}
