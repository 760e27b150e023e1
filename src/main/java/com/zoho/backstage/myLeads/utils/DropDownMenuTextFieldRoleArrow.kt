/*
 * Draws the standard exposed-dropdown trailing arrow. Its direction follows the shared expanded
 * flag, so it flips whenever the menu opens or closes.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class DropDownMenuTextFieldRoleArrow(
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
