package com.zoho.backstage.model.onAir.meeting

import com.zoho.backstage.room.entities.onair.EventUserPreferenceEntity

/**
 * A user's preferences for an event: meetings (slot duration and availability) and whether others
 * may start a direct chat with them.
 */
data class EventUserPreference(
    val id: String = "",
    val event: String? = null,
    val userProfile: String? = null,
    val duration: Int = 0,
    val isAvailable: Boolean = false,
    val allowDirectMessage: Boolean = false
) {

    /** The stored row: keyed by [id], looked up by the user's profile id. */
    fun transform(): EventUserPreferenceEntity = EventUserPreferenceEntity(id, userProfile, allowDirectMessage)
}
