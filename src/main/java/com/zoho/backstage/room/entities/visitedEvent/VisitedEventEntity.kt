package com.zoho.backstage.room.entities.visitedEvent

/**
 * One row of the VisitedEvent table: an event the user opened, keyed by [primaryKey] (the event
 * id followed by the portal id), with its name and logo and how often and when it was opened.
 */
data class VisitedEventEntity(
    val primaryKey: String,
    val eventId: String? = null,
    val portalId: String? = null,
    val eventName: String? = null,
    val logoUrl: String? = null,
    val visitCount: Int = 0,
    val lastVisitedTime: Long = 0,
)
