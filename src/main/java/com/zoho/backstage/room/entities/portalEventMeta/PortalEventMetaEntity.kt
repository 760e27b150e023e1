package com.zoho.backstage.room.entities.portalEventMeta

/**
 * One row of the PortalEventMeta table: an event of the portal's event list as the portal API
 * lists it, with its [status] ("live" or "completed", the values the list API is asked for).
 */
data class PortalEventMetaEntity @JvmOverloads constructor(
    val eventId: String,
    val name: String? = null,
    val status: String? = null,
    /** The portal the event belongs to, as the list API gives it (not stored). */
    val portalId: String? = null,
) {
    companion object {
        const val STATUS_LIVE = "live"
        const val STATUS_COMPLETED = "completed"
    }
}
