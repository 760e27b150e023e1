package com.zoho.backstage.room.entities.userDeails.userProfile

/** One row of the UserProfile table: a person's profile in an event (attendee, speaker or member). */
data class UserProfileEntity @JvmOverloads constructor(
    val id: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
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
    /** First and last name joined by a space, leaving out a missing part. */
    val fullName: String
        get() = listOfNotNull(name, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The contact number: the profile's telephone. */
    val phoneNumber: String?
        get() = telephone

    /** Whether the person has put up a profile picture of their own (the profile has an avatar). */
    fun hasUserUploadedImage(): Boolean = !avatar.isNullOrBlank()

    /** Whether there is an avatar image to load and show (the profile names one). */
    fun shouldLoadAvatar(): Boolean = !avatar.isNullOrBlank()
}
