package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipLinkTranslationEntity

/** A sponsor link's name in one language. */
data class SponsorshipLinkTranslationResponse(
    val id: String? = null,
    val sponsorshipLink: String? = null,
    val name: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipLinkTranslationEntity = SponsorshipLinkTranslationEntity(
        id = id,
        sponsorshipLink = sponsorshipLink,
        name = name,
        language = language,
    )
}
