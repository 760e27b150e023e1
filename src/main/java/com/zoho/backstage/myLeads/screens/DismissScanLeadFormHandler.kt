/*
 * Closes the scan lead form by passing false to the visibility callback.
 */
package com.zoho.backstage.myLeads.screens

private class DismissScanLeadFormHandler(
    private val onChangeShowScanLeadForm: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onChangeShowScanLeadForm(false)
    }
}
