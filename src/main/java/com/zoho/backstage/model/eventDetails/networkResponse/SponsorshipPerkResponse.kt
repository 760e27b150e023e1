package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipPerkEntity

/** A benefit of a sponsorship level. */
data class SponsorshipPerkResponse(
    val id: String? = null,
    val event: String? = null,
    val sponsorshipType: String? = null,
    val index: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipPerkEntity = SponsorshipPerkEntity(
        id = id,
        event = event,
        sponsorshipType = sponsorshipType,
        index = index,
    )
}
