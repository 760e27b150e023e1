package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipPerkTranslationEntity

/** A sponsorship perk's description in one language. */
data class SponsorshipPerkTranslationResponse(
    val id: String? = null,
    val sponsorshipPerk: String? = null,
    val description: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipPerkTranslationEntity = SponsorshipPerkTranslationEntity(
        id = id,
        sponsorshipPerk = sponsorshipPerk,
        description = description,
        language = language,
    )
}
