package com.zoho.backstage.room.entities.userDeails.publicUserProfile

/**
 * A user's public profile in an event: name, avatar, whether their account photo may be shown,
 * their account id ([zuid]) and their [role] there (e.g. "PROSPECT" or "ATTENDEE").
 */
data class PublicUserProfileEntity(
    val id: String,
    val name: String?,
    val avatar: String,
    val isIAMProfilePhotoViewPublic: Boolean,
    val zuid: String?,
    val portal: String,
    val event: String,
    val role: String,
)
