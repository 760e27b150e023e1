/*
 * Wraps a snackbar trigger and passes each CustomSnackbarViewEvent it receives straight through,
 * unchanged. This lets the trigger be handed on as a separate Function1 instance.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class SnackbarForwarder(
    private val triggerSnackbar: Function1<in CustomSnackbarViewEvent, Unit>,
) : Lambda<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(p1: CustomSnackbarViewEvent): Unit {
        val it = p1
        triggerSnackbar(it)
        return Unit
    }
}
