package com.zoho.backstage.room.entities.eventDetails.sponsor

/** One row of the SponsorshipType table: a sponsorship level of an event, [index] giving its order. */
data class SponsorshipTypeEntity(
    val id: String? = null,
    val event: String? = null,
    val index: Int? = null,
)
