package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.portal.PortalEntity

/** The portal (organiser) of the event, as the event details return it. */
data class PortalResponse(
    val id: String = "",
    val name: String? = null,
    val portalName: String? = null,
    val companyName: String? = null,
    val logo: String? = null,
    val website: String? = null,
    val email: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): PortalEntity = PortalEntity(
        id = id,
        name = name,
        portalName = portalName,
        companyName = companyName,
        logo = logo,
        website = website,
        email = email,
    )
}
