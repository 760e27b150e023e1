package com.zoho.backstage.model.web.expo

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse

/**
 * An exhibitor's booth as the exhibitorDetails call returns it: the exhibitor, its booth category,
 * members and their profiles, and the facilities that set the booth's size.
 */
data class ExhibitorDetailsResponse(
    val exhibitorInfo: ExhibitorInfo = ExhibitorInfo(),
    val boothCategories: List<BoothCategory> = emptyList(),
    val boothMembers: List<BoothMember> = emptyList(),
    val userProfiles: List<UserProfileResponse> = emptyList(),
    val expoFacilities: List<ExpoFacility> = emptyList(),
    val boothCategoryFacilities: List<BoothCategoryFacility> = emptyList(),
    val boothFacilities: List<BoothFacility>? = null
) {
    /** The exhibitor: its id, company name and logo resource path. */
    data class ExhibitorInfo(
        val exhibitor: String = "",
        val companyName: String = "",
        val logoResource: String? = null
    )

    /** A booth category. */
    data class BoothCategory(val id: String = "", val name: String = "")

    /** A facility kind (facilityType 0 = booth members). */
    data class ExpoFacility(val id: String = "", val facilityType: Int = 0)

    /** How many of a facility a booth category includes. */
    data class BoothCategoryFacility(val expoFacility: String = "", val count: Int = 0)

    /** Extra facilities bought for this booth. */
    data class BoothFacility(val expoFacility: String = "", val additionalCount: Int = 0)
}

/**
 * A member of an exhibitor's booth.
 */
data class BoothMember(
    val id: String = "",
    val userProfile: String = "",
    val role: Int? = null,
    val status: Int? = null,
    val email: String = ""
)
