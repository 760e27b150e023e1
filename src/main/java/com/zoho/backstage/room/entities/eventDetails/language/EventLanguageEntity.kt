package com.zoho.backstage.room.entities.eventDetails.language

/** One row of the EventLanguage table: a language an event is offered in. */
data class EventLanguageEntity(
    val id: String? = null,
    val event: String? = null,
    val language: String? = null,
    val isDefault: Boolean? = null,
)
