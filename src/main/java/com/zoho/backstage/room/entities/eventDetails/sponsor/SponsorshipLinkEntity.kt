package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipLink table: a link shown with a sponsor. */
data class SponsorshipLinkEntity(
    val id: String? = null,
    val sponsor: String? = null,
    val url: String? = null,
    val type: Int? = null,
)
