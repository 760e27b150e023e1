/*
 * Holds a booth member's profile details for the My Leads models, built by toMyMemberUserProfile.
 */
package com.zoho.backstage.myLeads.model

/**
 * Every field defaults to "", so a profile built with no arguments has all fields empty.
 */
data class MyMemberUserProfile(
    val userProfileId: String = "",
    val userProfileFirstName : String = "",
    val userProfileLastName : String = "",
    val userProfileFullName: String = "",
    val userProfileAvatar: String = "",
    val userProfileCompanyName: String = "",
    val userProfileDesignation: String = "",
    val userProfileDescription: String = "",
    val userProfileSkills: String = "",
    val userProfileTelephone: String = "",
    val userProfileAlternateTelephone: String = "",
    val userProfileAddress: String = "",
)
