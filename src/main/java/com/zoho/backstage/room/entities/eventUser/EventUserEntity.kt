package com.zoho.backstage.room.entities.eventUser

/**
 * The signed-in user's standing in one event, stored under [primaryKey] (event id followed by
 * portal id, no separator): the user's profile in the event and, for a booth member, the
 * exhibitor whose booth the user staffs (null otherwise).
 */
data class EventUserEntity(
    val primaryKey: String,
    val userProfileId: String,
    val exhibitorId: String? = null,
)
