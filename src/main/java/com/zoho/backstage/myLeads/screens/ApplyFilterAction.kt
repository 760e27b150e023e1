/*
 * Builds a LeadListFilterState from the four selection states and hands it to onSetFilterState,
 * then closes the bottom sheet, all as one plain () -> Unit callback.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.states.LeadListFilterState

internal class ApplyFilterAction(
    private val onSetFilterState: (LeadListFilterState) -> Unit,
    private val onDismissBottomSheet: () -> Unit,
    private val selectedLeadSource: MutableState<List<Int>>,
    private val selectedLeadQuality: MutableState<List<Int>>,
    private val selectedLeadRole: MutableState<List<Int>>,
    private val selectedMember: MutableState<List<String>>,
): () -> Unit {
    override fun invoke() {
        // The first constructor parameter keeps its default value
        onSetFilterState(LeadListFilterState(
            leadSourceFilter = selectedLeadSource.filterLeadSources(),
            leadQualityFilter = selectedLeadQuality.filterLeadQualities(),
            leadRoleFilter = selectedLeadRole.filterLeadRoles(),
            leadAddedFilter = selectedMember.filterMembers(),
        ))
        // The new filter state is passed on before the sheet is dismissed, so both happen in a
        // single invoke.
        onDismissBottomSheet()
    }
}
