package com.zoho.backstage.room.entities.portalToken

/** One row of the PortalToken table: the token the app holds for a portal, which device registration calls send. */
data class PortalTokenEntity(
    val portalId: String? = null,
    val token: String? = null,
)
