package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipTypeTranslationEntity

/** A sponsorship level's name in one language. */
data class SponsorshipTypeTranslationResponse(
    val id: String? = null,
    val sponsorshipType: String? = null,
    val name: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipTypeTranslationEntity = SponsorshipTypeTranslationEntity(
        id = id,
        sponsorshipType = sponsorshipType,
        name = name,
        language = language,
    )
}
