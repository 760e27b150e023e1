package com.zoho.backstage.model.onAir

import com.google.gson.JsonObject

/**
 * The result of submitting a poll.
 */
data class OnAirRoomPollResults(
    val onAirRoomPoll: OnAirRoomPolls? = null,
    val results: JsonObject? = null
)
