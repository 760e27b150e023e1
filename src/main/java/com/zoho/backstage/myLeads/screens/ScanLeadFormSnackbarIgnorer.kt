package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

/**
 * No-op handler for snackbar events of the scan lead form.
 */
private object ScanLeadFormSnackbarIgnorer : (CustomSnackbarViewEvent) -> Unit {
    /**
     * Events are dropped here, so no error passed to this handler is ever shown.
     */
    override fun invoke(it: CustomSnackbarViewEvent) {
        // ignore
    }
}
