package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.AppNavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.SnackbarHostHolder
import kotlin.Unit

internal class ResetLeadFormAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val snackbarHostState: SnackbarHostHolder,
    private val navController: AppNavController,
) : Lambda<Unit>(0), Function0<Unit> {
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
        return Unit
    }
}
