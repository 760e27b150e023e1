package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.language.PortalLanguageEntity

/** A language the portal is offered in. */
data class PortalLanguageResponse(
    val id: String? = null,
    val portal: String? = null,
    val language: String? = null,
    val isDefault: Boolean? = null,
) {

    /** The row this response is stored as. */
    fun transform(): PortalLanguageEntity = PortalLanguageEntity(
        id = id,
        portal = portal,
        language = language,
        isDefault = isDefault,
    )
}
