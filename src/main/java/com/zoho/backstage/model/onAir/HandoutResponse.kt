package com.zoho.backstage.model.onAir

/**
 * A session's handouts (sessionHandouts): each handout points at an event resource, which points
 * at a document.
 */
data class HandoutResponse(
    val sessionHandouts: List<SessionHandout> = emptyList(),
    val documents: List<Documents> = emptyList(),
    val eventResources: List<EventResource> = emptyList()
) {
    /** A handout of a session. */
    data class SessionHandout(val id: String = "", val eventResource: String? = null)

    /** An uploaded resource and its document. */
    data class EventResource(val id: String = "", val document: String? = null)
}
