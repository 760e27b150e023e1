/*
 * Resets each of the four filter selections to an empty list and then calls onClearFilterState, as
 * a () -> Unit callback.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ClearFilterAction(
    private val onClearFilterState: () -> Unit,
    private val selectedLeadSource: MutableState<List<Int>>,
    private val selectedLeadQuality: MutableState<List<Int>>,
    private val selectedLeadRole: MutableState<List<Int>>,
    private val selectedMember: MutableState<List<String>>,
): () -> Unit {
    override fun invoke() {
        selectedLeadSource.setFilterLeadSources(emptyList())
        selectedLeadQuality.setFilterLeadQualities(emptyList())
        selectedLeadRole.setFilterLeadRoles(emptyList())
        selectedMember.setFilterMembers(emptyList())
        // Runs only after the four local selections are emptied, so the caller is notified once
        // all of them are reset.
        onClearFilterState()
    }
}
