package com.zoho.backstage.model.onAir.meeting

/**
 * The event preference just saved.
 */
data class SetEventUserPreferenceResponse(
    val eventUserPreference: EventUserPreference? = null
)
