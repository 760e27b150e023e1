/*
 * Back action that clears the view model's attendee data, dismisses any snackbar currently showing
 * and pops the current destination off the back stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class ResetAttendeeAndDismissAction1(private val myLeadsViewModel: MyLeadsViewModel,private val snackbarHostState: SnackbarHostState,private val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // currentSnackbarData is null when no snackbar is showing, so the safe call then skips
        // dismissal.
        snackbarHostState.currentSnackbarData?.dismiss()
        navController.popBackStack()
    }

}
