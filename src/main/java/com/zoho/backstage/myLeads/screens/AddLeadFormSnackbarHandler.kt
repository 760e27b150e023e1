/*
 * Snackbar handler that takes a CustomSnackbarViewEvent and does nothing with it. It serves as a
 * no-op wherever a Function1 of that event type is expected.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

@Suppress("UNUSED_PARAMETER")
internal object AddLeadFormSnackbarHandler : Lambda<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        return Unit
    }
}
