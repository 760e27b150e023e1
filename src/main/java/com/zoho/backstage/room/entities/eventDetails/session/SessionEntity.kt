package com.zoho.backstage.room.entities.eventDetails.session

/** One row of the Session table: a session of an event's programme with its day, track and venue. */
data class SessionEntity(
    val id: String? = null,
    val event: String? = null,
    val agenda: String? = null,
    val agendaIndex: Int? = null,
    val trackId: String? = null,
    val trackIndex: Int? = null,
    val sessionVenue: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val duration: Long? = null,
    val sessionType: Int? = null,
    val code: String? = null,
    val streams: String? = null,
)
