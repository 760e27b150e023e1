/*
 * Backs out of the lead form. It turns off edit mode, resets attendee data in the view model,
 * dismisses any snackbar on screen and pops the back stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.SnackbarHostState
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class ResetLeadFormAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // currentSnackbarData is null when no snackbar is showing, in which case dismiss is
        // skipped.
        snackbarHostState.currentSnackbarData?.dismiss()
        navController.popBackStack()
        return Unit
    }
}
