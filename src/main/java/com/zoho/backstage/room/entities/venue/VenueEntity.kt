package com.zoho.backstage.room.entities.venue

/** One row of the Venue table: where an event takes place, with its image resource. */
data class VenueEntity(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val imageResourceId: String? = null,
    val source: Int? = null,
)
