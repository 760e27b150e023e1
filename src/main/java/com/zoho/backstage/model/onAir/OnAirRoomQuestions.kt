package com.zoho.backstage.model.onAir

/**
 * A question asked in a live room.
 */
data class OnAirRoomQuestions(
    val id: String = "",
    val question: String? = null,
    val status: Int = 0,
    val roomRun: String? = null,
    val isAnnon: Boolean = false,
    val createdBy: String? = null,
    val createdTime: String? = null
)
