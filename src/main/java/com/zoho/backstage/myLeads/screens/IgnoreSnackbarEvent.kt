/*
 * Snackbar event listener that discards every event it receives.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal object IgnoreSnackbarEvent : (CustomSnackbarViewEvent) -> Unit {
    override fun invoke(event: CustomSnackbarViewEvent) = Unit
}
