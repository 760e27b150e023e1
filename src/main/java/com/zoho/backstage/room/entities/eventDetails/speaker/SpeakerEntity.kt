package com.zoho.backstage.room.entities.eventDetails.speaker

/** One row of the Speaker table: a speaker of an event, pointing at their [userProfile]. */
data class SpeakerEntity(
    val id: String? = null,
    val event: String? = null,
    val userProfile: String? = null,
    val index: Int? = null,
)
