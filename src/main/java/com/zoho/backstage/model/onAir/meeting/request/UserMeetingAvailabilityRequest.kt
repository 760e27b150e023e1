package com.zoho.backstage.model.onAir.meeting.request

import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilities

/**
 * The userMeetingAvailabilities request body.
 */
data class UserMeetingAvailabilityRequest(
    val userMeetingAvailabilities: List<UserMeetingAvailabilities> = emptyList()
)
