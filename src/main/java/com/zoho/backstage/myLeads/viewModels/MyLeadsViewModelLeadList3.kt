package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.states.LeadListFilterState

/**
 * Keeps only the leads that setFilter accepts under all four filters. The input order is kept.
 */
internal fun filterLeadList(
    list: List<ExhibitorLeads>,
    state: LeadListFilterState,
): List<ExhibitorLeads> = list.filter { lead ->
    setFilter(lead, state.leadSourceFilter, state.leadQualityFilter, state.leadRoleFilter, state.leadAddedFilter)
}

/**
 * Whether the lead passes the four filters; an empty filter lets every lead through, as in the
 * view model's lead list.
 */
internal fun setFilter(
    lead: ExhibitorLeads,
    leadSourceFilter: List<Int>,
    leadQualityFilter: List<Int>,
    leadRoleFilter: List<Int>,
    leadAddedFilter: List<String>,
): Boolean =
    (leadSourceFilter.isEmpty() || lead.leadSource in leadSourceFilter) &&
        (leadQualityFilter.isEmpty() || lead.leadQuality in leadQualityFilter) &&
        (leadRoleFilter.isEmpty() || lead.leadRole in leadRoleFilter) &&
        (leadAddedFilter.isEmpty() || lead.boothMember in leadAddedFilter)
