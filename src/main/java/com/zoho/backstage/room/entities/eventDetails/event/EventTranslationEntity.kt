package com.zoho.backstage.room.entities.eventDetails.event

/** One row of the EventTranslation table: an event's [name] and [description] in one [language]. */
data class EventTranslationEntity(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val description: String? = null,
    val language: String? = null,
)
