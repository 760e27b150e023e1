/*
 * Closes the dropdown by setting the shared expanded flag to false and leaves the selection
 * unchanged.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.MutableState

internal class DropDownMenuTextFieldRoleCollapse(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
