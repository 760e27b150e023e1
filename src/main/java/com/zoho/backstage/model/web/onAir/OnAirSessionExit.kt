package com.zoho.backstage.model.web.onAir

/**
 * A session of the virtual venue that the user has left: the session's id.
 */
data class OnAirSessionExit(
    val sessionId: String
)
