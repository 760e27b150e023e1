package com.zoho.backstage.model.networkResponse

/**
 * Counts of the portal's events by status, as the portal's event list reports them.
 */
data class Meta(
    val liveCount: Int = 0,
    val completedCount: Int = 0
)
