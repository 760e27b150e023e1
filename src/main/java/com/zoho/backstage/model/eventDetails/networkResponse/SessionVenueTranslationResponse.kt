package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.session.SessionVenueTranslationEntity

/** A session venue's name in one language. */
data class SessionVenueTranslationResponse(
    val id: String? = null,
    val sessionVenue: String? = null,
    val name: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SessionVenueTranslationEntity = SessionVenueTranslationEntity(
        id = id,
        sessionVenue = sessionVenue,
        name = name,
        language = language,
    )
}
