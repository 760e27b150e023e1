package com.zoho.backstage.model.web.expo

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse

/**
 * The boothMembers POST response: the added member and its profile.
 */
data class ExhibitorAddMemberResponse(
    val boothMembers: BoothMember = BoothMember(),
    val userProfiles: UserProfileResponse = UserProfileResponse()
)
