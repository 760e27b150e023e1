/*
 * Clears the search by passing an empty query to the change callback.
 */
package com.zoho.backstage.myLeads.screens

internal class LeadListingSearchBarClearQuery(
    private val onSearchQueryChange: (String) -> Unit
) : Function0<Unit> {
    override operator fun invoke() = onSearchQueryChange("")
}
