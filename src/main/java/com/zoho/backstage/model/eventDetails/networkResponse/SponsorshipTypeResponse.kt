package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.sponsor.SponsorshipTypeEntity

/** A sponsorship level of the event. */
data class SponsorshipTypeResponse(
    val id: String? = null,
    val event: String? = null,
    val index: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SponsorshipTypeEntity = SponsorshipTypeEntity(
        id = id,
        event = event,
        index = index,
    )
}
