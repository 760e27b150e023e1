package com.zoho.backstage.room.entities.eventDetails.session

/** One row of the SessionTranslation table: a session's [title] and [description] in one [language]. */
data class SessionTranslationEntity(
    val id: String? = null,
    val session: String? = null,
    val title: String? = null,
    val description: String? = null,
    val language: String? = null,
)
