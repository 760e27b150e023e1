/*
 * Sets the scan lead form visibility state to the given value: true shows the form, false hides
 * it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

private class ShowScanLeadFormHandler(
    private val showScanLeadForm: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showScanLeadForm.value = show
    }
}
