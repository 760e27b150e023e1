package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads

// ─── leadList sorting ─────────────────────────────────────────────────────────
/**
 * Sorts the lead list in ascending order by the currently active [_leadSortOrder]:
 *
 * 1 → by createdTime
 * 3 → by "FirstName LastName"
 * anything else → order unchanged
 */

private class MyLeadsViewModelLeadListSortedByComparator(
    private val viewModel: MyLeadsViewModel
) : Comparator<ExhibitorLeads> {
    override fun compare(
        left: ExhibitorLeads,
        right: ExhibitorLeads
    ): Int {
        val lead = left
        // The sort order is read on every comparison, so it must not change while a sort runs. For
        // orders other than 1 and 3 both keys are null and every pair compares equal, so a stable
        // sort keeps the input order.
        val keySelector = when (viewModel._leadSortOrder.value) {
            // Ascending by createdTime
            1 -> lead.createdTime
            // Ascending by full name
            3 -> lead.leadInfo.firstName + " " + lead.leadInfo.lastName
            else -> null
        }
        val otherLead = right
        return compareValues(keySelector, when (viewModel._leadSortOrder.value) {
            // Ascending by createdTime
            1 -> otherLead.createdTime
            // Ascending by full name
            3 -> otherLead.leadInfo.firstName + " " + otherLead.leadInfo.lastName
            else -> null
        })
    }
}
