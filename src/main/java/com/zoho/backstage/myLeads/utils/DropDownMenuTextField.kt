/*
 * Builds two read-only drop-down pickers on Material 3's exposed drop-down menu box: one for booth
 * members and one for DropDownDataField options. Each keeps two pieces of remembered state, an
 * expanded flag and a local copy of the selection. The field is drawn from that copy. Picking an
 * item writes to the copy, closes the menu and only then calls onSelectItem. The local copy starts
 * over whenever the caller passes a different selectedItem.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zoho.backstage.myLeads.model.BoothMemberDetails

/**
 * Read-only drop-down field for picking a booth member; the field shows the selected member's
 * name, and picking one closes the menu and reports it to onSelectItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownMenuTextField(
    modifier: Modifier,
    textFieldModifier: Modifier,
    textFieldTitle: String,
    selectedItem: BoothMemberDetails?,
    dropDownList: List<BoothMemberDetails>,
    onSelectItem: (BoothMemberDetails) -> Unit,
) {
    // The expanded flag survives recomposition. The box's onExpandedChange sets it, and a click on
    // an item sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    // Keyed on selectedItem, so a new value from the caller replaces the local copy. Until that
    // happens, a pick shows at once without the caller having to pass it back.
    val selected = remember(selectedItem) { mutableStateOf(selectedItem) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier
    ) {
        // The field content comes from CommonKtDropDownMenuTextField1121, which is given the box
        // scope, the selection state, the title and the expanded state.
        CommonKtDropDownMenuTextField1121(this, textFieldModifier, selected, textFieldTitle, expanded).content()
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = CommonKtDropDownMenuTextField1221(expanded)
        ) {
            // One item per member, in list order; an empty list opens an empty menu.
            dropDownList.forEach { item ->
                androidx.compose.material3.DropdownMenuItem(
                    text = { DropDownMenuTextFieldItemText(item)() },
                    onClick = {
                        selected.value = item
                        expanded.value = false
                        onSelectItem(item)
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}

/**
 * Read-only drop-down field for picking one of the given options (a lead's role); picking one
 * closes the menu and reports it to onSelectItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownMenuTextFieldRole(
    modifier: Modifier,
    textFieldModifier: Modifier,
    textFieldTitle: String,
    selectedItem: DropDownDataField,
    dropDownList: List<DropDownDataField>,
    onSelectItem: (DropDownDataField) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Works like the member picker: the local selection resets only when the caller's selectedItem
    // changes.
    val selected = remember(selectedItem) { mutableStateOf(selectedItem) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier
    ) {
        // The field content comes from DropDownMenuTextFieldRoleContent, which gets the same scope
        // and state objects as in the member picker.
        DropDownMenuTextFieldRoleContent(this, textFieldModifier, selected, textFieldTitle, 0, expanded)()
        // DropDownMenuTextFieldRoleItems builds the menu rows and receives the selection and
        // expanded state along with onSelectItem.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = DropDownMenuTextFieldRoleCollapse(expanded),
            content = { DropDownMenuTextFieldRoleItems(dropDownList, selected, expanded, onSelectItem)(this) }
        )
    }
}
