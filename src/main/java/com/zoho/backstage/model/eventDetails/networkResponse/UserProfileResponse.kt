package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/**
 * A user profile as the event details, booth and profile calls return it.
 */
data class UserProfileResponse(
    val id: String = "",
    val name: String? = null,
    val lastName: String? = null,
    val avatar: String = "",
    val company: String? = null,
    val designation: String? = null,
    val description: String? = null,
    val skills: String? = null,
    val telephone: String? = null,
    val alternateTelephone: String? = null,
    val address: String? = null,
    val email: String? = null,
    val portal: String? = null,
    val event: String? = null,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedin: String? = null,
    val telegram: String? = null,
    val medium: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): UserProfileEntity = UserProfileEntity(
        id, name, lastName, avatar, company, designation, description, skills, telephone,
        alternateTelephone, address, email, portal, event, facebook, twitter, linkedin, telegram, medium,
    )
}
