package com.zoho.backstage.model.onAir

/**
 * A reply to a live room question.
 */
data class OnAirRoomQnReplies(
    val id: String = "",
    val onAirRoomQuestion: String? = null,
    val reply: String? = null,
    val createdBy: String? = null,
    val createdTime: String? = null
)
