package com.zoho.backstage.model.onAir.expo

/**
 * One lead, as adding, updating or scanning a lead returns it.
 */
data class SiteExhibitorLeadResponse(
    val exhibitorLead: ExhibitorLeads = ExhibitorLeads()
)
