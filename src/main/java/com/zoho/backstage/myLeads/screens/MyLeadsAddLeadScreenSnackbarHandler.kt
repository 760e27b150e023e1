/*
 * No-op snackbar handler: it takes a CustomSnackbarViewEvent and ignores it, so any event passed
 * here is dropped.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

@Suppress("UNUSED_PARAMETER")
internal object MyLeadsAddLeadScreenSnackbarHandler : Lambda<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        return Unit
    }
}
