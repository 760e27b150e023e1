package com.zoho.backstage.model.onAir

/**
 * A chat channel's transcript.
 */
data class ChatsResponse(
    val chatMessage: List<Msg> = emptyList()
)
