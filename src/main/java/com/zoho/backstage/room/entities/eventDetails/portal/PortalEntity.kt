package com.zoho.backstage.room.entities.eventDetails.portal

/** One row of the Portal table: the portal (organiser) an event belongs to. */
data class PortalEntity(
    val id: String? = null,
    val name: String? = null,
    val portalName: String? = null,
    val companyName: String? = null,
    val logo: String? = null,
    val website: String? = null,
    val email: String? = null,
)
