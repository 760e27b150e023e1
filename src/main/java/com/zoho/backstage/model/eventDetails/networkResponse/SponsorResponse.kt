package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorEntity

/** A sponsor of the event, as the event details return it. */
data class SponsorResponse(
    val id: String? = null,
    val event: String? = null,
    val sponsorshipType: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val website: String? = null,
    val index: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorEntity = SponsorEntity(
        id = id,
        event = event,
        sponsorshipType = sponsorshipType,
        name = name,
        logo = logo,
        website = website,
        index = index,
    )
}
