/*
 * Draws the two action buttons of the lead filter sheet, Clear and Apply, side by side in one
 * padded row. The four selection lists are MutableState objects passed in by the caller, so a
 * reset here is seen by anything else that reads them. Clear notifies the caller first and then
 * empties every selection. Apply copies the current selections into a LeadListFilterState, hands
 * it to the caller and then dismisses the sheet. Each click handler is remembered against the
 * states and callbacks it uses.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.states.LeadListFilterState
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

/**
 * Holds selection states for lead source, quality and role as integer lists and for members as
 * strings; clearing sets each one to an empty list.
 */
internal class FilterBottomSheetElevatedCardContent(
    private val selectedLeadSourceDelegate: MutableState<List<Int>>,
    private val selectedLeadQualityDelegate: MutableState<List<Int>>,
    private val selectedLeadRoleDelegate: MutableState<List<Int>>,
    private val selectedMemberDelegate: MutableState<List<String>>,
    private val onClearFilterState: () -> Unit,
    private val onSetFilterState: (LeadListFilterState) -> Unit,
    private val onDismissBottomSheet: () -> Unit
) {
    @Composable
    operator fun invoke(
        elevatedCard: ColumnScope
    ) {
        // Both buttons take weight 0.4f, so they split the width left after the fixed-width spacer
        // equally; only the ratio of the weights matters, not the 0.4 value.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_16),
                    vertical = dimensionResource(id = R.dimen.dp_24)
                )
        ) {
            val selectedLeadSource = selectedLeadSourceDelegate
            val selectedLeadQuality = selectedLeadQualityDelegate
            val selectedLeadRole = selectedLeadRoleDelegate
            val selectedMember = selectedMemberDelegate
            val onClearFilterState = onClearFilterState
            val onSetFilterState = onSetFilterState
            val onDismissBottomSheet = onDismissBottomSheet
            // The handler is built inside remember, keyed on the four states and the clear
            // callback, so it is reused across recompositions until one of those references
            // changes.
            Button(
                onClick = remember(
                    selectedLeadSource,
                    selectedLeadQuality,
                    selectedLeadRole,
                    selectedMember,
                    onClearFilterState
                ) {
                    {
                        // The caller is notified before the selections are emptied. Each list is
                        // replaced with a new empty list rather than mutated, and that assignment
                        // is what lets readers of the state recompose.
                        onClearFilterState()
                        selectedLeadSource.value = listOf<Int>()
                        selectedLeadQuality.value = listOf<Int>()
                        selectedLeadRole.value = listOf<Int>()
                        selectedMember.value = listOf<String>()
                    }
                },
                modifier = Modifier.weight(0.4f),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_50)),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose.copy(alpha = 0.2f)),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(
                        id = R.dimen.dp_24
                    ), vertical = dimensionResource(id = R.dimen.dp_16)
                ),
                content = ClearFilterButtonContent
            )
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.dp_16))
            )
            Button(
                onClick = remember(
                    onSetFilterState,
                    selectedLeadSource,
                    selectedLeadQuality,
                    selectedLeadRole,
                    selectedMember,
                    onDismissBottomSheet
                ) {
                    {
                        // Values are read when the button is clicked, not during composition, so
                        // the filter carries the latest selections; member ids go into
                        // leadAddedFilter.
                        onSetFilterState(
                            LeadListFilterState(
                                leadSourceFilter = selectedLeadSource.value,
                                leadQualityFilter = selectedLeadQuality.value,
                                leadRoleFilter = selectedLeadRole.value,
                                leadAddedFilter = selectedMember.value
                            )
                        )
                        // Dismissal runs after the filter has been handed over, so the sheet
                        // closes only once the new state has been passed on.
                        onDismissBottomSheet()
                    }
                },
                modifier = Modifier
                    .weight(0.4f),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_50)),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(
                        id = R.dimen.dp_24
                    ), vertical = dimensionResource(id = R.dimen.dp_16)
                ),
                content = ApplyFilterButtonContent
            )
        }
    }
}
