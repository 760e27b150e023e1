package com.zoho.backstage.room.entities.eventDetails.session

/** One row of the SessionSpeaker table: a speaker of a session, with their [role]. */
data class SessionSpeakerEntity(
    val id: String? = null,
    val session: String? = null,
    val speaker: String? = null,
    val role: Int? = null,
)
