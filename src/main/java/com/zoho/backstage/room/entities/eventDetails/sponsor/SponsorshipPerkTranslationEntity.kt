package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipPerkTranslation table: a perk's [description] in one [language]. */
data class SponsorshipPerkTranslationEntity(
    val id: String? = null,
    val sponsorshipPerk: String? = null,
    val description: String? = null,
    val language: String? = null,
)
