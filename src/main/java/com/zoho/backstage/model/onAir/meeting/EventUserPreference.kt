package com.zoho.backstage.model.onAir.meeting

/**
 * A user's meeting preference for an event (slot duration and availability).
 */
data class EventUserPreference(
    val id: String = "",
    val event: String? = null,
    val userProfile: String? = null,
    val duration: Int = 0,
    val isAvailable: Boolean = false
)
