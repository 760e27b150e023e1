package com.zoho.backstage.model.onAir.meeting

/**
 * The user's event preferences.
 */
data class EventUserPreferenceResponse(
    val eventUserPreferences: List<EventUserPreference>? = null
)
