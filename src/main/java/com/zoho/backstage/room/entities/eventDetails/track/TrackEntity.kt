package com.zoho.backstage.room.entities.eventDetails.track

/** One row of the Track table: a track of an event's programme, [index] giving its order. */
data class TrackEntity(
    val id: String? = null,
    val event: String? = null,
    val index: Int? = null,
    val color: String? = null,
)
