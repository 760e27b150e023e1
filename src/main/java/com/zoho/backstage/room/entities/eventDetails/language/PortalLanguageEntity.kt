package com.zoho.backstage.room.entities.eventDetails.language

/** One row of the PortalLanguage table: a language a portal is offered in. */
data class PortalLanguageEntity(
    val id: String? = null,
    val portal: String? = null,
    val language: String? = null,
    val isDefault: Boolean? = null,
)
