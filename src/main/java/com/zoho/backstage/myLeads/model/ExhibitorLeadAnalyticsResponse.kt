package com.zoho.backstage.myLeads.model

/**
 * The exhibitors/{exhibitorId}/leadAnalytics response.
 */
data class ExhibitorLeadAnalyticsResponse(
    val leadAnalytics: LeadsAnalytics? = null
)
