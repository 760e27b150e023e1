package com.zoho.backstage.room.entities.venue

/** One row of the VenueTranslation table: a venue's [name] and [address] in one [language]. */
data class VenueTranslationEntity(
    val id: String? = null,
    val venue: String? = null,
    val name: String? = null,
    val address: String? = null,
    val language: String? = null,
)
