package com.zoho.backstage.model.attendeeSession

import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity

/**
 * A session the user added to their own schedule (userSessions).
 */
data class AttendeeSessionResponse(
    val id: String = "",
    val event: String? = null,
    val session: String? = null,
    val userProfile: String? = null
) {

    /** The row this response is stored as. */
    fun transform(): AttendeeSessionEntity = AttendeeSessionEntity(id, event, session, userProfile)
}
