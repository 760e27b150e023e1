/*
 * Handles a tap on one DropDownDataField entry. It stores the entry as the shared selection,
 * closes the menu and then passes it to onSelectItem.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.MutableState

internal class DropDownMenuTextFieldRoleItemClick(
    private val item: DropDownDataField,
    private val onSelectItem: (DropDownDataField) -> Unit,
    private val selectedItem: MutableState<DropDownDataField>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = item
        expanded.value = false
        onSelectItem(item)
    }
}
