package com.zoho.backstage.model.onAir

/**
 * The event's webcast streams by agenda lane and by session.
 */
data class AgendaWebcastStreamResponse(
    val agendaLaneWebcastStreams: List<AgendaLaneWebcastStreams> = emptyList(),
    val sessionWebcastStreams: List<SessionWebcastStreams> = emptyList()
)

/**
 * A webcast stream of an agenda lane.
 */
data class AgendaLaneWebcastStreams(val id: String? = null, val agendaLane: String? = null, val streamUrl: String? = null)

/**
 * A webcast stream of a session.
 */
data class SessionWebcastStreams(val id: String? = null, val session: String? = null, val streamUrl: String? = null)
