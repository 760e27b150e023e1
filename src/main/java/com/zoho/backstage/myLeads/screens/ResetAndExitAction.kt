/*
 * Resets the attendee data in MyLeadsViewModel, dismisses any visible snackbar, and then leaves
 * the screen the way ExitScreenAction does: it finishes the Activity in scan-only mode and
 * otherwise navigates up.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.ActivityUtils

internal class ResetAndExitAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val navController: NavHostController,
    private val uiState: State<MyLeadsScreenUiState>,
) : () -> Unit {
    override fun invoke() {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // currentSnackbarData is null when no snackbar is shown, so the dismiss is then skipped.
        snackbarHostState.currentSnackbarData?.dismiss()
        if (readUiState(uiState).isScanOnly) {
            ActivityUtils.findActivity(context)?.finish()
        } else {
            navController.navigateUp()
        }
    }
}
