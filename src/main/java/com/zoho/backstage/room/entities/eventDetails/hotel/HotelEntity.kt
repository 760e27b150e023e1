package com.zoho.backstage.room.entities.eventDetails.hotel

/** One row of the Hotel table: a hotel suggested to an event's attendees, with its image resource. */
data class HotelEntity(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val address: String? = null,
    val website: String? = null,
    val telephone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val imageResourceId: String? = null,
)
