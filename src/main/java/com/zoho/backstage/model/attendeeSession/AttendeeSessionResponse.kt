package com.zoho.backstage.model.attendeeSession

/**
 * A session the user added to their own schedule (userSessions).
 */
data class AttendeeSessionResponse(
    val id: String = "",
    val event: String? = null,
    val session: String? = null,
    val userProfile: String? = null
)
