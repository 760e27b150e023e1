package com.zoho.backstage.room.entities.eventDetails.session

/** One row of the SessionVenue table: a room or stage of an event where sessions take place. */
data class SessionVenueEntity(
    val id: String? = null,
    val event: String? = null,
)
