/*
 * Singleton snackbar callback for the add-member screen that receives a CustomSnackbarViewEvent
 * and does nothing with it.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.internal.Lambda

internal object MyLeadsAddMemberScreenSnackbarHandler :
    Lambda<Unit>(1), Function1<CustomSnackbarViewEvent, Unit> {
    override fun invoke(event: CustomSnackbarViewEvent) {
        // Snackbar events are ignored here.
    }

}
