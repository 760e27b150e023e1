package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import unnamed.Function1
import unnamed.LambdaBase
import unnamed.Unit

@Suppress("UNUSED_PARAMETER")
internal object MyLeadsAddLeadScreenSnackbarHandler : LambdaBase<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    /**
     * Discards each snackbar event. Nothing is displayed and no state changes.
     */
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        return Unit.a
    }
}
