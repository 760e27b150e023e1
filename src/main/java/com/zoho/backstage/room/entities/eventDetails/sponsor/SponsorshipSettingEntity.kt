package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipSetting table: how an event shows its sponsors, keyed by the event id. */
data class SponsorshipSettingEntity(
    val event: String? = null,
    val isEnabled: Boolean? = null,
    val showSponsorshipType: Boolean? = null,
)
