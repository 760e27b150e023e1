package com.zoho.backstage.room.entities.announcement

/** One row of the Announcement table: an announcement an event's organisers sent to attendees. */
data class AnnouncementEntity(
    val id: String? = null,
    val event: String? = null,
    val portal: String? = null,
    val title: String? = null,
    val message: String? = null,
    val createdTime: Long? = null,
)
