package com.zoho.backstage.room.entities.notifications

/**
 * One row of the NotificationRegisterer table: the device token ([deviceInstanceId]) under which
 * push notifications of a portal were registered.
 */
data class NotificationRegistererEntity(
    val portalId: String,
    val deviceInstanceId: String?,
)
