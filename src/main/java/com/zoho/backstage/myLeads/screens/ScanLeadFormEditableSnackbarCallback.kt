/*
 * Provides a handler for snackbar view events that does nothing, for use wherever that callback
 * type is required.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal object ScanLeadFormEditableSnackbarCallback : (CustomSnackbarViewEvent) -> Unit {
    override fun invoke(event: CustomSnackbarViewEvent) {
        // Default handler: ignores the event
    }
}
