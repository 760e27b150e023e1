package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.hotel.HotelTranslationEntity

/** A hotel's texts in one language. */
data class HotelTranslationResponse(
    val id: String? = null,
    val hotel: String? = null,
    val name: String? = null,
    val address: String? = null,
    val description: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): HotelTranslationEntity = HotelTranslationEntity(
        id = id,
        hotel = hotel,
        name = name,
        address = address,
        description = description,
        language = language,
    )
}
