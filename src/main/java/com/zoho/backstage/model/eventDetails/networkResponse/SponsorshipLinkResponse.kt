package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipLinkEntity

/** A link shown with a sponsor. */
data class SponsorshipLinkResponse(
    val id: String? = null,
    val sponsor: String? = null,
    val url: String? = null,
    val type: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipLinkEntity = SponsorshipLinkEntity(
        id = id,
        sponsor = sponsor,
        url = url,
        type = type,
    )
}
