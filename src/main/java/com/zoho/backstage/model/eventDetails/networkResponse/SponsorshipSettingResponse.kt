package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipSettingEntity

/** How the event shows its sponsors. */
data class SponsorshipSettingResponse(
    val event: String? = null,
    val isEnabled: Boolean? = null,
    val showSponsorshipType: Boolean? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipSettingEntity = SponsorshipSettingEntity(
        event = event,
        isEnabled = isEnabled,
        showSponsorshipType = showSponsorshipType,
    )
}
