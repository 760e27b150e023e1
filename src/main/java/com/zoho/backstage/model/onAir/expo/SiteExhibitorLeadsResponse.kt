package com.zoho.backstage.model.onAir.expo

/**
 * An exhibitor's leads (exhibitorLeads and siteExhibitorLeads GET).
 */
data class SiteExhibitorLeadsResponse(
    val exhibitorLeads: List<ExhibitorLeads> = emptyList()
)
