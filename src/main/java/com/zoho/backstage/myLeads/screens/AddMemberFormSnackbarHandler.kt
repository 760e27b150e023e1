/*
 * Singleton snackbar callback that takes a CustomSnackbarViewEvent and drops it, for callers that
 * must pass one but show nothing.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.internal.Lambda

internal object AddMemberFormSnackbarHandler : Lambda<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(event: CustomSnackbarViewEvent) {
        // Snackbar events are ignored here.
    }

}
