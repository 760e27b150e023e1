package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.AppNavController
import unnamed.Function0
import unnamed.LambdaBase
import unnamed.SnackbarHostHolder
import unnamed.Unit

internal class ResetLeadFormAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val snackbarHostState: SnackbarHostHolder,
    private val navController: AppNavController,
) : LambdaBase<Unit>(0), Function0<Unit> {
    /**
     * Edit mode and attendee data are cleared in the view model before navigating back, so neither
     * survives leaving this screen.
     */
    override fun invoke(): Unit {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // Null when no snackbar is showing, and then nothing is dismissed.
        snackbarHostState.currentSnackbar()?.dismiss()
        navController.navigateBack()
        return Unit.a
    }
}
