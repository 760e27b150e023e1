package com.zoho.backstage.room.entities.attendeeSession

/** One row of the AttendeeSession table: a session the user added to their own schedule. */
data class AttendeeSessionEntity(
    val id: String? = null,
    val event: String? = null,
    val session: String? = null,
    val userProfile: String? = null,
)
