package com.zoho.backstage.model.onAir.expo

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.web.expo.BoothMember

/**
 * An exhibitor's booth members and their profiles (boothMembers GET).
 */
data class BoothMemberResponse(
    val boothMembers: List<BoothMember> = emptyList(),
    val userProfiles: List<UserProfileResponse> = emptyList()
)
