package com.zoho.backstage.model.onAir

/**
 * The event's session statuses (sessionsStatus): sessions, their engagements, and which members
 * host each track.
 */
data class SessionStatusResponse(
    val sessions: List<Sessions>? = null,
    val eventSessionEngagements: List<EventSessionEngagements> = emptyList(),
    val trackHostLookup: List<TrackHostLookup>? = null,
    val eventMemberHostLookups: List<EventMemberHostLookup> = emptyList()
) {
    /** Links a track to a host lookup. */
    data class TrackHostLookup(val id: String? = null, val track: String? = null, val eventMemberHostLookup: String? = null)

    /** A member's host role for an agenda day. */
    data class EventMemberHostLookup(
        val id: String? = null,
        val agenda: String? = null,
        val isHost: Boolean = false,
        val userProfileId: String? = null
    )
}
