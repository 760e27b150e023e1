package com.zoho.backstage.model.userDetails

import com.google.gson.JsonObject
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.room.entities.ticket.AttendeeEntity
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity

/**
 * The signed-in user's details for an event (public/self): the account, its attendee tickets
 * and check-ins, the ticket form data and the user's profiles.
 */
data class UserDetailsResponse(
    val users: List<User>? = null,
    val attendees: List<AttendeeResponse>? = null,
    val attendeeCheckIns: List<AttendeeCheckIn>? = null,
    val customFormDatas: List<CustomFormData>? = null,
    val userProfiles: List<UserProfileResponse>? = null,
    val isSpeaker: Boolean = false,
    val isBoothMember: Boolean = false,
    val isTeamMember: Boolean = false,
    val isBoothBuyer: Boolean = false
) {
    /** The signed-in account. */
    data class User(val id: String? = null, val email: String? = null)

    /**
     * The row stored under [primaryKey] (event id followed by portal id): the first account, the
     * first profile and the user's roles.
     */
    fun transform(primaryKey: String): UserDetailsEntity = UserDetailsEntity(
        primaryKey = primaryKey,
        userId = users?.firstOrNull()?.id,
        email = users?.firstOrNull()?.email,
        userProfile = userProfiles?.firstOrNull()?.id,
        isSpeaker = isSpeaker,
        isBoothMember = isBoothMember,
        isTeamMember = isTeamMember,
        isBoothBuyer = isBoothBuyer,
    )
}

/**
 * One ticket the user holds for the event.
 */
data class AttendeeResponse(
    val id: String = "",
    val ticketId: String? = null,
    val emailId: String? = null,
    val event: String? = null
) {
    /** The row this ticket is stored as, with whether it has been checked in. */
    fun transform(isCheckedIn: Boolean): AttendeeEntity = AttendeeEntity(id, ticketId, emailId, event, isCheckedIn)
}

/**
 * A check-in of an attendee.
 */
data class AttendeeCheckIn(
    val id: String? = null,
    val attendee: String? = null
)

/**
 * The answers of a ticket's registration form, as a JSON object.
 */
data class CustomFormData(
    val id: String? = null,
    val formData: JsonObject? = null
)
