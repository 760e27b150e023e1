package com.zoho.backstage.room.entities.eventDetails.hotel

/** One row of the HotelTranslation table: a hotel's texts in one [language]. */
data class HotelTranslationEntity(
    val id: String? = null,
    val hotel: String? = null,
    val name: String? = null,
    val address: String? = null,
    val description: String? = null,
    val language: String? = null,
)
