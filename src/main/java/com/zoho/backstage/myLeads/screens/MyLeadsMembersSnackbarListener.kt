/*
 * Snackbar listener that accepts each event and does nothing with it.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal object MyLeadsMembersSnackbarListener : Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(it: CustomSnackbarViewEvent) {
    }
}
