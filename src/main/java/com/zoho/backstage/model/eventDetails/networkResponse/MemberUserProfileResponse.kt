package com.zoho.backstage.model.eventDetails.networkResponse

/** The profiles of an event's members, with their translations. */
data class MemberUserProfileResponse(
    val userProfiles: List<UserProfileResponse> = emptyList(),
    val userProfileTranslations: List<UserProfileTranslationResponse> = emptyList(),
)
