package com.zoho.backstage.room.entities.eventDetails.session

/** One row of the SessionVenueTranslation table: a session venue's [name] in one [language]. */
data class SessionVenueTranslationEntity(
    val id: String? = null,
    val sessionVenue: String? = null,
    val name: String? = null,
    val language: String? = null,
)
