/*
 * Draws the standard dropdown arrow as the field's trailing icon. It reads the shared expanded
 * flag on each composition, so the arrow flips when that flag changes.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class CommonKtDropDownMenuTextField11213(private val expandedDelegate: MutableState<Boolean>) {
    // Trailing icon of the text field
    val content: @Composable () -> Unit = {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expandedDelegate.value,
        )
    }
}
