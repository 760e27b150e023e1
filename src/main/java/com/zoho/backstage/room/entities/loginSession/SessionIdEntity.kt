package com.zoho.backstage.room.entities.loginSession

/**
 * One row of the SessionId table: the site session id a sign-in gave for an event of a portal.
 * [id] is assigned on insert; [createdTime] orders the rows, the newest being the current session.
 */
data class SessionIdEntity @JvmOverloads constructor(
    val eventId: String?,
    val portalId: String?,
    val sessionId: String?,
    val id: Long = 0,
    val createdTime: Long = System.currentTimeMillis(),
)
