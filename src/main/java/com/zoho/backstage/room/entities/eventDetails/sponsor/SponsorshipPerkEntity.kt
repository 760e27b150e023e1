package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipPerk table: a benefit of a sponsorship level. */
data class SponsorshipPerkEntity(
    val id: String? = null,
    val event: String? = null,
    val sponsorshipType: String? = null,
    val index: Int? = null,
)
