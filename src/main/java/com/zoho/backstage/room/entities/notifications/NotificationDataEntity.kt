package com.zoho.backstage.room.entities.notifications

/**
 * One row of the NotificationData table: a notification shown to the user (e.g. an
 * announcement), with its event, portal and [type].
 */
data class NotificationDataEntity(
    val id: String? = null,
    val event: String? = null,
    val portal: String? = null,
    val type: String? = null,
)
