package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipTypeTranslation table: a sponsorship level's [name] in one [language]. */
data class SponsorshipTypeTranslationEntity(
    val id: String? = null,
    val sponsorshipType: String? = null,
    val name: String? = null,
    val language: String? = null,
)
