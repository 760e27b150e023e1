package com.zoho.backstage.myLeads.model

/** One booth member's row in the per-member lead breakdown: who it is and how many leads it added. */
data class BoothMemberLeadBreakupData(
    val id: String,
    val name: String,
    val userFirstName: String,
    val userLastName: String,
    val image: String,
    val leadCount: String
)
