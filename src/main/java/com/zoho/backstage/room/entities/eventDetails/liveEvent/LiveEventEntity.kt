package com.zoho.backstage.room.entities.eventDetails.liveEvent

/** One row of the LiveEvent table: a live event of [event] reached by [eventKey] on [portalId]. */
data class LiveEventEntity(
    val id: String?,
    val event: String?,
    val eventKey: String?,
    val portalId: String?,
    val lastModifiedTime: String?,
)
