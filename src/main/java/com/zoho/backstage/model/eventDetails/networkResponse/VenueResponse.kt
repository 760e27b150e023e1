package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.venue.VenueEntity

/** The event's venue, as the event details return it. */
data class VenueResponse(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val source: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(imageResourceId: String?): VenueEntity = VenueEntity(
        id = id,
        event = event,
        name = name,
        address = address,
        city = city,
        country = country,
        latitude = latitude,
        longitude = longitude,
        imageResourceId = imageResourceId,
        source = source,
    )
}
