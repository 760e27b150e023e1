package com.zoho.backstage.model.networkResponse

/**
 * The portal's events meta response: the event counts that size the live and completed tabs.
 */
data class PortalResponse(
    val meta: Meta? = null
)
