package com.zoho.backstage.model.onAir.meeting

/**
 * The availabilities just saved.
 */
data class UserMeetingAvailabilityResponse(
    val userMeetingAvailabilities: List<UserMeetingAvailabilities> = emptyList()
)
