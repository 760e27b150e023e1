package com.zoho.backstage.model.onAir.meeting

/**
 * A period when a user is available for meetings.
 */
data class UserMeetingAvailabilities(
    val id: String = "",
    val event: String? = null,
    val userProfile: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) {
    /** The row this availability is stored as. */
    fun transform(): UserMeetingAvailabilityEntity =
        UserMeetingAvailabilityEntity(id, event, userProfile, startTime, endTime)
}
