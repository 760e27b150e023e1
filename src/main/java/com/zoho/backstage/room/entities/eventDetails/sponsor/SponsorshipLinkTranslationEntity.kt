package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipLinkTranslation table: a sponsor link's [name] in one [language]. */
data class SponsorshipLinkTranslationEntity(
    val id: String? = null,
    val sponsorshipLink: String? = null,
    val name: String? = null,
    val language: String? = null,
)
