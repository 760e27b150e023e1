/*
 * Describes one booth member; every field except boothMemberUserProfile has a default, so callers
 * must always pass it, though it may be null.
 */
package com.zoho.backstage.myLeads.model

data class BoothMemberDetails(
    val boothMemberName: String = "",
    val boothMemberId: String = "",
    val boothMemberImage: String = "",
    val boothMemberUserProfileId: String = "",
    val boothMemberRole: Int? = null,
    val boothMemberStatus: Int? = null,
    val boothMemberEmail: String = "",
    val totalLeadsAdded: Long = 0L,
    val boothMemberUserProfile: MyMemberUserProfile?
)
