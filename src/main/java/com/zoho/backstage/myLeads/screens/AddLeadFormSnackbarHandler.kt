package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import unnamed.Function1
import unnamed.LambdaBase
import unnamed.Unit

@Suppress("UNUSED_PARAMETER")
internal object AddLeadFormSnackbarHandler : LambdaBase<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    /**
     * Drops every snackbar event passed in, so nothing is shown or forwarded.
     */
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        return Unit.a
    }
}
