package com.zoho.backstage.model.onAir.meeting

/** One row of the UserMeetingAvailability table: a period when a user is available for meetings. */
data class UserMeetingAvailabilityEntity(
    val id: String = "",
    val event: String? = null,
    val userProfile: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
)
