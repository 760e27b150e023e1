package com.zoho.backstage.model.onAir

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.web.expo.BoothMember

/**
 * The expo meta read as booth members: the members and their profiles.
 */
data class BoothMembersResponse(
    val boothMembers: List<BoothMember> = emptyList(),
    val userProfiles: List<UserProfileResponse> = emptyList()
)
