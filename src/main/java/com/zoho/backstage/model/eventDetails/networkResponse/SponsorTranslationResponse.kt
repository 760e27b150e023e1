package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorTranslationEntity

/** A sponsor's description in one language. */
data class SponsorTranslationResponse(
    val id: String? = null,
    val sponsor: String? = null,
    val language: String? = null,
    val description: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorTranslationEntity = SponsorTranslationEntity(id, sponsor, language, description)
}
