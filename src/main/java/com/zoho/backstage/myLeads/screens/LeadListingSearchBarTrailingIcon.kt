/*
 * Shows a clear button in the search bar only when the query is neither null nor empty. Tapping it
 * sends an empty query through the callback.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class LeadListingSearchBarTrailingIcon(
    private val searchQuery: String?,
    private val onSearchQueryChange: (String) -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke() {
        if (!searchQuery.isNullOrEmpty()) {
            val onSearchQueryChange = onSearchQueryChange
            IconButton(
                onClick = remember(onSearchQueryChange) {
                    LeadListingSearchBarClearQuery(onSearchQueryChange)
                },
                content = ClearSearchIconContent
            )
        }
    }
}
