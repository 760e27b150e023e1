/*
 * Counts leads per booth member id, seeding each listed member with zero so members without leads
 * still appear.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.model.BoothMemberDetails

private inline fun leadReportMember(leads: List<ExhibitorLeads>, members: List<BoothMemberDetails>): Map<String, Long> {
    val linkedHashMap = LinkedHashMap<String, Long>()
    for (boothMemberDetails in members) {
        linkedHashMap[boothMemberDetails.boothMemberId] = 0L
    }
    for (lead in leads) {
        // Ids absent from members are still counted and added at the end: members a,b with leads
        // from a,a,c give a=2, b=0, c=1.
        if (lead.boothMember != null) {
            linkedHashMap[lead.boothMember!!] = (linkedHashMap[lead.boothMember] ?: 0L) + 1L
        }
    }
    return linkedHashMap
}
