package com.zoho.backstage.model.onAir

/**
 * A live room's polls.
 */
data class OnAirPollsResponse(
    val onAirRoomPolls: List<OnAirRoomPolls> = emptyList()
)
