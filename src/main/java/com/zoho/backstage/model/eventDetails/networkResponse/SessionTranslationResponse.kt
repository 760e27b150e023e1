package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.session.SessionTranslationEntity

/** A session's title and description in one language. */
data class SessionTranslationResponse(
    val id: String? = null,
    val session: String? = null,
    val title: String? = null,
    val description: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): SessionTranslationEntity = SessionTranslationEntity(
        id = id,
        session = session,
        title = title,
        description = description,
        language = language,
    )
}
