package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileTranslationEntity

/** A user profile's texts in one language. */
data class UserProfileTranslationResponse(
    val id: String? = null,
    val userProfile: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val company: String? = null,
    val designation: String? = null,
    val description: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): UserProfileTranslationEntity = UserProfileTranslationEntity(
        id = id,
        userProfile = userProfile,
        name = name,
        lastName = lastName,
        company = company,
        designation = designation,
        description = description,
        language = language,
    )
}
