/*
 * Carries a booth member's id, names and image URL, all as required strings.
 */
package com.zoho.backstage.myLeads.model

data class BoothMemberImageData(
    val boothMemberId: String,
    val boothMemberName: String,
    val boothMemberImageUrl: String,
    val boothMemberFirstName: String,
    val boothMemberLastName: String
)
