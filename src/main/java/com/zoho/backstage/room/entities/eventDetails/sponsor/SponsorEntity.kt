package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the Sponsor table: a sponsor of an event and its sponsorship type. */
data class SponsorEntity(
    val id: String? = null,
    val event: String? = null,
    val sponsorshipType: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val website: String? = null,
    val index: Int? = null,
)
