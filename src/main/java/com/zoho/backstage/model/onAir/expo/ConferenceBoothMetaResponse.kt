package com.zoho.backstage.model.onAir.expo

/**
 * The event's expo meta: whether the event has an exhibitor licence and whether booths are in
 * test mode.
 */
data class ConferenceBoothMetaResponse(
    val hasExhibitorLicense: Boolean = false,
    val isBoothTestMode: Boolean = false
)
