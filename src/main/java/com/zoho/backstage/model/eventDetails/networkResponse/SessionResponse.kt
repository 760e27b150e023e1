package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity

/** A session of the programme, as the event details return it. */
data class SessionResponse(
    val id: String? = null,
    val agenda: String? = null,
    val track: String? = null,
    val sessionVenue: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val duration: Long? = null,
    val sessionType: Int? = null,
    val code: String? = null,
    val streams: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(eventId: String?, agendaIndex: Int, trackIndex: Int): SessionEntity = SessionEntity(
        id = id,
        event = eventId,
        agenda = agenda,
        agendaIndex = agendaIndex,
        trackId = track,
        trackIndex = trackIndex,
        sessionVenue = sessionVenue,
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        sessionType = sessionType,
        code = code,
        streams = streams,
    )
}
