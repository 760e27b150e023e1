/*
 * Back action that resets the attendee data in the view model, closes the snackbar on screen if
 * there is one and pops the back stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class ResetAttendeeAndDismissAction2(private val myLeadsViewModel: MyLeadsViewModel,private val snackbarHostState: SnackbarHostState,private val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // With no snackbar showing, currentSnackbarData is null and the safe call skips the
        // dismiss step.
        snackbarHostState.currentSnackbarData?.dismiss()
        navController.popBackStack()
    }

}
