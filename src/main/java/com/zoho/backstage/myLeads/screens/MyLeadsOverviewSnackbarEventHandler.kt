/*
 * Ignores every snackbar event it receives, returning Unit without acting.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

object MyLeadsOverviewSnackbarEventHandler : (CustomSnackbarViewEvent) -> Unit {
    override fun invoke(it: CustomSnackbarViewEvent) = Unit
}
