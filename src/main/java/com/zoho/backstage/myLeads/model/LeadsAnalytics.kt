package com.zoho.backstage.myLeads.model

/**
 * An exhibitor's lead analytics: the total, the split by quality for the booth and for the current
 * member, and each booth member's lead count by booth member id.
 */
data class LeadsAnalytics(
    val totalLeads: Long = 0L,
    val leadQualityReport: LeadReport? = null,
    val currentMemberReport: LeadReport? = null,
    val boothMembersReport: Map<String, Long>? = null
)
