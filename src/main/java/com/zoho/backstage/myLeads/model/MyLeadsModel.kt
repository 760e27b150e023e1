/*
 * Converts expo exhibitor API responses into the models used by the My Leads screens. Each booth
 * member is matched to a user profile by profile id, then turned into an image entry or a
 * lead-breakup entry, whose image path gets the app base URL in front. The exhibitor conversion
 * also works out the booth's member limit from facility counts and merges in optional lead
 * analytics, using zero counts when analytics are absent. Apart from the shared helpers
 * toMyMemberUserProfile and appendBaseUrl, the functions keep no state, so any call order works.
 */
package com.zoho.backstage.myLeads.model

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse
import unnamed.AppConfig

// Prefixes a relative image path with the base URL; empty or "NO_IMAGE" paths give ""
internal fun String.appendBaseUrl() = if (this.isNotEmpty() && this != "NO_IMAGE") {
    "${AppConfig.getBaseUrl().removeSuffix("/")}/$this"
} else {
    ""
}

/**
 * The "NO_IMAGE" placeholder becomes "" through appendBaseUrl, and a member with no matched
 * profile gets empty first and last names.
 */
internal fun BoothMemberDetails.toBoothMemberImageData(): BoothMemberImageData {
    return BoothMemberImageData(
        boothMemberId = this.boothMemberId,
        boothMemberName = this.boothMemberName,
        boothMemberImageUrl = this.boothMemberImage.appendBaseUrl(),
        boothMemberFirstName = this.boothMemberUserProfile?.userProfileFirstName ?: "",
        boothMemberLastName = this.boothMemberUserProfile?.userProfileLastName ?: ""
    )
}

/**
 * The caller formats leadCount as text; this function passes it through unchanged.
 */
internal fun BoothMemberDetails.toBoothMemberLeadBreakupData(leadCount: String): BoothMemberLeadBreakupData {
    return BoothMemberLeadBreakupData(
        id = this.boothMemberId,
        name = this.boothMemberName,
        userFirstName = this.boothMemberUserProfile?.userProfileFirstName ?: "",
        userLastName = this.boothMemberUserProfile?.userProfileLastName ?: "",
        image = this.boothMemberImage.appendBaseUrl(),
        leadCount = leadCount
    )
}


/**
 * Builds one entry per booth member, in the same order as boothMembers. A member with no matching
 * profile gets the name " " (a single space), the image "NO_IMAGE" and a null profile.
 * totalLeadsAdded is always 0 here.
 */
internal fun ExhibitorDetailsResponse.toBoothMemberList(): MutableList<BoothMemberDetails> {
    val list = mutableListOf<BoothMemberDetails>()
    for (item in boothMembers) {
        // This is a linear scan per member, and the first profile with that id wins.
        val userProfileItem = this.userProfiles.firstOrNull{it.id == item.userProfile}
        list.add(BoothMemberDetails(
            boothMemberName = "${userProfileItem?.name.orEmpty()} ${userProfileItem?.lastName.orEmpty()}",
            boothMemberId = item.id,
            boothMemberImage = userProfileItem?.avatar ?: "NO_IMAGE",
            boothMemberUserProfileId = item.userProfile,
            boothMemberRole = item.role,
            boothMemberStatus = item.status,
            boothMemberEmail = item.email,
            totalLeadsAdded = 0,
            boothMemberUserProfile = userProfileItem?.toMyMemberUserProfile()
        ))
    }
    return list
}

internal fun ExhibitorDetailsResponse.toMyLeadsExhibitorDetailsResponse(
    leadsAnalytics: LeadsAnalytics? = null,
    exhibitorLeads: List<ExhibitorLeads>,
    exhibitorPortalId : String = "",
    eventId : String = "") : MyLeadsExhibitorDetailsResponse{

    // The id of the first facility with type 0. If there is none, the member limit falls back to
    // 0.
    val exhibitorFacility = expoFacilities.firstOrNull {it.facilityType == 0}?.id
    // The limit is the category's base count plus the booth's additional count. For example, a
    // base of 5 and an additional count of 2 give 7. A missing entry on either side counts as 0.
    val totalBoothFacilityCount = if (exhibitorFacility != null) {
        val exhibitorBoothSingleFacilityCount = boothCategoryFacilities.firstOrNull{it.expoFacility == exhibitorFacility}?.count ?: 0
        val boothSingleFacilityCount = boothFacilities?.firstOrNull { it.expoFacility == exhibitorFacility }?.additionalCount ?: 0
        exhibitorBoothSingleFacilityCount + boothSingleFacilityCount
    } else {
        0
    }
    val exhibitorInfo = ExhibitorDetails (
        exhibitorName = exhibitorInfo.companyName,
        exhibitorCategory = this.boothCategories.first().name,
        exhibitorId = exhibitorInfo.exhibitor,
        exhibitorLogId = exhibitorInfo.logoResource ?: "",
        exhibitorLogo = if(exhibitorInfo.logoResource.isNullOrEmpty()) "" else AppConfig.getOnAirResourceUrl(exhibitorPortalId, exhibitorInfo.logoResource!!, eventId),
        exhibitorMaxMemberLimit = totalBoothFacilityCount)

    val boothMemberList : MutableList<BoothMemberDetails> = mutableListOf()

    // This uses the same profile matching as toBoothMemberList. The lead count, though, comes from
    // boothMembersReport, keyed by booth member id, and is 0 when the analytics or the entry is
    // missing.
    for (boothMember in boothMembers){
        val userProfileItem = this.userProfiles.firstOrNull{it.id == boothMember.userProfile}
        boothMemberList.add(
            BoothMemberDetails(
            boothMemberName = "${userProfileItem?.name.orEmpty()} ${userProfileItem?.lastName.orEmpty()}",
            boothMemberId = boothMember.id,
            boothMemberImage = userProfileItem?.avatar ?: "NO_IMAGE",
            boothMemberUserProfileId = boothMember.userProfile,
            boothMemberRole = boothMember.role,
            boothMemberStatus = boothMember.status,
            boothMemberEmail = boothMember.email,
            totalLeadsAdded = leadsAnalytics?.boothMembersReport?.get(boothMember.id) ?: 0L,
            boothMemberUserProfile = userProfileItem?.toMyMemberUserProfile(),
        ))
    }
    // Without analytics, totalLeads is 0 and both reports are all-zero LeadReport values.
    return MyLeadsExhibitorDetailsResponse(
        exhibitorDetails = exhibitorInfo,
        boothMemberList = boothMemberList,
        totalLeadList = exhibitorLeads,
        totalLeads = leadsAnalytics?.totalLeads ?: 0L,
        leadQualityReport = leadsAnalytics?.leadQualityReport?: LeadReport(0L, 0L, 0L, 0L),
        currentMemberReport = leadsAnalytics?.currentMemberReport ?: LeadReport(0L, 0L, 0L, 0L)
    )
}

/**
 * Null text fields become "", while the avatar is passed through as is. The full name joins first
 * and last name with a space, so if both are missing it is " ".
 */
internal fun UserProfileResponse.toMyMemberUserProfile() : MyMemberUserProfile{
    return MyMemberUserProfile(
        userProfileId = this.id,
        userProfileFirstName = this.name ?: "",
        userProfileLastName = this.lastName ?: "",
        userProfileFullName = "${this.name.orEmpty()} ${this.lastName.orEmpty()}",
        userProfileAvatar = this.avatar,
        userProfileCompanyName = this.company ?: "",
        userProfileDesignation = this.designation ?:"",
        userProfileDescription = this.description ?: "",
        userProfileSkills = this.skills ?: "",
        userProfileTelephone = this.telephone ?: "",
        userProfileAlternateTelephone = this.alternateTelephone ?: "",
        userProfileAddress = this.address ?: ""
    )
}
