package com.zoho.backstage.room.entities.eventDetails.event

/** One row of the EventSocialHandle table: an event's social media handles, keyed by the event id. */
data class EventSocialHandleEntity(
    val event: String? = null,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedin: String? = null,
    val instagram: String? = null,
    val youtube: String? = null,
    val hashtag: String? = null,
)
