/*
 * Shows a clear button in a search bar only while the query has text; tapping the button sends an
 * empty query to the change callback.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BoothMemberSearchBarContent(
    private val searchQuery: String?,
    private val onSearchQueryChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Null and empty queries both hide the button.
        if (!searchQuery.isNullOrEmpty()) {
            IconButton(
                onClick = {
                    onSearchQueryChange("")
                }
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
