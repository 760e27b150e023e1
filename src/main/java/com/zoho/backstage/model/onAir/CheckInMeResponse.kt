package com.zoho.backstage.model.onAir

/**
 * The user's check-in to a live room.
 */
data class CheckInMeResponse(
    val id: String? = null,
    val member: String? = null,
    val status: Int = 0
)
