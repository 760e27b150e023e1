package com.zoho.backstage.myLeads.model

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads

/**
 * Everything the My Leads screens show about the exhibitor, joined from the exhibitor details, its
 * leads and the lead analytics (see toMyLeadsExhibitorDetailsResponse).
 */
data class MyLeadsExhibitorDetailsResponse(
    val exhibitorDetails: ExhibitorDetails,
    val boothMemberList: List<BoothMemberDetails>,
    val totalLeadList: List<ExhibitorLeads>,
    val totalLeads: Long,
    val leadQualityReport: LeadReport,
    val currentMemberReport: LeadReport
)
