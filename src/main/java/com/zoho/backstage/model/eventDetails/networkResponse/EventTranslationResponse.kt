package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.event.EventTranslationEntity

/** An event's name and description in one language, as the event details return it. */
data class EventTranslationResponse(
    val id: String? = null,
    val event: String? = null,
    val name: String? = null,
    val description: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): EventTranslationEntity = EventTranslationEntity(
        id = id,
        event = event,
        name = name,
        description = description,
        language = language,
    )
}
