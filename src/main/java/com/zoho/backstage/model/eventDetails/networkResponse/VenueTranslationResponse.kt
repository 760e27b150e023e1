package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.venue.VenueTranslationEntity

/** A venue's name and address in one language. */
data class VenueTranslationResponse(
    val id: String? = null,
    val venue: String? = null,
    val name: String? = null,
    val address: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): VenueTranslationEntity = VenueTranslationEntity(
        id = id,
        venue = venue,
        name = name,
        address = address,
        language = language,
    )
}
