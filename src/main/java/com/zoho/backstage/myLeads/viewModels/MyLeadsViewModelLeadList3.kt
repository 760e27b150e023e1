/*
 * Keeps only the leads whose setFilter check passes for the four filters held in the given state,
 * preserving input order.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.states.LeadListFilterState

internal fun filterLeadList(
    list: List<ExhibitorLeads>,
    state: LeadListFilterState,
): List<ExhibitorLeads> = list.filter { lead ->
    lead.setFilter(state.leadSourceFilter, state.leadQualityFilter, state.leadRoleFilter, state.leadAddedFilter)
}

