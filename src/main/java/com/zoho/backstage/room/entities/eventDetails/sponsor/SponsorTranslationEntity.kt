package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorTranslation table: a sponsor's [description] in one [language]. */
data class SponsorTranslationEntity(
    val id: String?,
    val sponsor: String?,
    val language: String?,
    val description: String?,
)
