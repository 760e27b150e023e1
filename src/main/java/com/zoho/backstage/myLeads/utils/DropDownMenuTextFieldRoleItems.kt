/*
 * Emits one dropdown row per DropDownDataField, labelled with the item's text. Tapping a row
 * selects it, closes the menu and notifies the caller. An empty list produces an empty menu.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DropDownMenuTextFieldRoleItems(
    private val dropDownList: List<DropDownDataField>,
    private val selectedItem: MutableState<DropDownDataField>,
    private val expanded: MutableState<Boolean>,
    private val onSelectItem: (DropDownDataField) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        dropDownList.forEach { item ->
            val itemText = DropDownMenuTextFieldRoleItemText(item)
            // Remembered per item against all four inputs, so recompositions reuse the same
            // handler until one of them changes.
            val onClick = remember(selectedItem, item, expanded, onSelectItem) {
                DropDownMenuTextFieldRoleItemClick(item, onSelectItem, selectedItem, expanded)
            }
            DropdownMenuItem(text = { itemText() }, onClick = onClick)
        }
    }
}
