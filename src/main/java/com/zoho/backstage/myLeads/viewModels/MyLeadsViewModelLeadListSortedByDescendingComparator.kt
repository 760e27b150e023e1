/*
 * Orders leads descending by reading the view model's current _leadSortOrder on every comparison.
 * A value of 0 compares createdTime, 2 compares "firstName lastName", and any other value treats
 * every pair as equal.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads

class MyLeadsViewModelLeadListSortedByDescendingComparator(
    private val viewModel: MyLeadsViewModel
) : Comparator<ExhibitorLeads> {
    override fun compare(
        left: ExhibitorLeads,
        right: ExhibitorLeads
    ): Int {
        // Taking keys from right first and left second flips compareValues, which makes the order
        // descending.
        val lead = right
        val keySelector = when (viewModel._leadSortOrder.value) {
            // Descending by createdTime
            0 -> lead.createdTime
            // Descending by full name
            2 -> lead.leadInfo.firstName + " " + lead.leadInfo.lastName
            else -> null
        }
        val otherLead = left
        return compareValues(keySelector, when (viewModel._leadSortOrder.value) {
            // Descending by createdTime
            0 -> otherLead.createdTime
            // Descending by full name
            2 -> otherLead.leadInfo.firstName + " " + otherLead.leadInfo.lastName
            else -> null
        })
    }
}
