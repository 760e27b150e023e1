package com.zoho.backstage.room.entities.onair

/**
 * One row of the EventUserPreference table: a user's preference for the event, as the server
 * keeps it under [id]; [allowDirectMessage] tells whether others may start a direct chat.
 */
data class EventUserPreferenceEntity(
    val id: String,
    val userId: String?,
    val allowDirectMessage: Boolean,
)
