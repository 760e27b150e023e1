/*
 * Emits one Material 3 dropdown row per booth member in the list. Each row shows the member's name
 * and gets a click handler that writes the shared selection and expanded state before calling
 * onSelectItem. An empty list emits no rows.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class DropDownMenuTextFieldItems(
    private val dropDownList: List<BoothMemberDetails>,
    private val selectedItem: MutableState<BoothMemberDetails>,
    private val expanded: MutableState<Boolean>,
    private val onSelectItem: (BoothMemberDetails) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        dropDownList.forEach { item ->
            val itemText = DropDownMenuTextFieldItemText(item)
            // The handler is remembered against its four inputs, so recompositions reuse the same
            // instance until one of them changes. This keeps the onClick argument stable.
            val onClick = remember(selectedItem, item, expanded, onSelectItem) {
                DropDownMenuTextFieldItemClick(item, onSelectItem, selectedItem, expanded)
            }
            DropdownMenuItem(text = { itemText() }, onClick = onClick)
        }
    }
}
