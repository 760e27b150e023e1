package com.zoho.backstage.model.web.onAir

/**
 * A session of the virtual venue that the user has joined ([unnamed.ChatCallback.joinSession]):
 * the session's id.
 */
data class OnAirSessionJoin(
    val sessionId: String
)
