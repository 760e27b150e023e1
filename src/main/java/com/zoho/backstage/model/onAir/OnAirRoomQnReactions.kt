package com.zoho.backstage.model.onAir

/**
 * A reaction (reactionType 1 = like) to a live room question.
 */
data class OnAirRoomQnReactions(
    val id: String = "",
    val onAirRoomQuestion: String? = null,
    val reactionType: Int = 0,
    val createdBy: String? = null
)
