package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import unnamed.Function1
import unnamed.LambdaBase
import unnamed.Unit

internal class SnackbarForwarder(
    private val triggerSnackbar: Function1<in CustomSnackbarViewEvent, Unit>,
) : LambdaBase<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    /**
     * Passes each event to triggerSnackbar unchanged, adding no filtering or transformation.
     */
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        val it = p1
        triggerSnackbar(it)
        return Unit.a
    }
}
