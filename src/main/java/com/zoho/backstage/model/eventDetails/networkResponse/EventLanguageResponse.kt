package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.language.EventLanguageEntity

/** A language the event is offered in. */
data class EventLanguageResponse(
    val id: String? = null,
    val event: String? = null,
    val language: String? = null,
    val isDefault: Boolean? = null,
) {

    /** The row this response is stored as. */
    fun transform(): EventLanguageEntity = EventLanguageEntity(
        id = id,
        event = event,
        language = language,
        isDefault = isDefault,
    )
}
