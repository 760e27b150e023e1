package com.zoho.backstage.model.onAir.meeting

/**
 * The meeting preference just updated.
 */
data class UserMeetingPreferencesResponse(
    val eventUserPreference: EventUserPreference? = null
)
