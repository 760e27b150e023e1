package com.zoho.backstage.room.entities.eventRegion

/**
 * One row of the EventRegion table: the data centre region ([region], e.g. "in") serving an
 * event, keyed by [primaryKey] (event id followed by portal id).
 */
data class EventRegionEntity(
    val primaryKey: String? = null,
    val eventId: String? = null,
    val portalId: String? = null,
    val region: String? = null,
)
