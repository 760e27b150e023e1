package com.zoho.backstage.model.onAir

/**
 * A session's engagement: the live room attached to it and how it is served.
 */
data class EventSessionEngagements(
    val id: String? = null,
    val session: String? = null,
    val event: String? = null,
    val serviceMode: Int? = null
)
