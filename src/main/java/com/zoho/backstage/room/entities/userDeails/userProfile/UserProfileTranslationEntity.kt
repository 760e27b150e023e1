package com.zoho.backstage.room.entities.userDeails.userProfile

/** One row of the UserProfileTranslation table: a user profile's texts in one [language]. */
data class UserProfileTranslationEntity(
    val id: String? = null,
    val userProfile: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val company: String? = null,
    val designation: String? = null,
    val description: String? = null,
    val language: String? = null,
)
