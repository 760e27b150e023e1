package com.zoho.backstage.myLeads.model

/**
 * The exhibitor's card on the My Leads overview: company name, booth category, logo (the raw
 * resource id and its full URL) and how many booth members its plan allows.
 */
data class ExhibitorDetails(
    val exhibitorName: String,
    val exhibitorCategory: String,
    val exhibitorId: String,
    val exhibitorLogId: String,
    val exhibitorLogo: String,
    val exhibitorMaxMemberLimit: Int
)
