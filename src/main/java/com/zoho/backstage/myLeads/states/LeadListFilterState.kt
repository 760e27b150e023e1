/*
 * Immutable lead list sort order and filter selections, defaulting to sort order 0 and empty
 * filter lists.
 */
package com.zoho.backstage.myLeads.states

data class LeadListFilterState(
    val leadSortOrder: Int = 0,
    val leadSourceFilter: List<Int> = listOf(),
    val leadQualityFilter: List<Int> = listOf(),
    val leadRoleFilter: List<Int> = listOf(),
    val leadAddedFilter: List<String> = listOf()
)
