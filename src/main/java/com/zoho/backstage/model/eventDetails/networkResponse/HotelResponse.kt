package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.hotel.HotelEntity

/** A hotel suggested for the event, as the event details return it. */
data class HotelResponse(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val address: String? = null,
    val website: String? = null,
    val telephone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) {

    /** The row this response is stored as. */
    fun transform(imageResourceId: String?): HotelEntity = HotelEntity(
        id = id,
        event = event,
        name = name,
        address = address,
        website = website,
        telephone = telephone,
        latitude = latitude,
        longitude = longitude,
        imageResourceId = imageResourceId,
    )
}
