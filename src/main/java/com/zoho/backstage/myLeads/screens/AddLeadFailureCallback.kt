/*
 * Runs when saving a lead fails. It stops the loading indicator and reports the failure, then
 * clears the edit and attendee state held by MyLeadsViewModel and navigates to the Leads
 * bottom-nav route. A failed edit shows an error snackbar through the injected trigger. A failed
 * add opens the view model's alert box, which names the lead. AddLeadSubmitHandler builds a fresh
 * instance on each submit, holding the values entered in the form.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import android.content.Context
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class AddLeadFailureCallback(
    private val triggerSnackbar: Function1<in CustomSnackbarViewEvent, Unit>,
    private val context: Context,
    private val firstName: String,
    private val lastName: String,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val designation: String,
    private val navController: NavHostController,
    private val isLoadingDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isEdit: Boolean): Unit {
        // Reset first so the spinner stops on both branches.
        isLoadingDelegate.value = false
        if (isEdit) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    message = context.getString(R.string.update_lead_fail),
                    snackbarType = CustomSnackbarType.ERROR
                )
            )
        } else {
            myLeadsViewModel.showAlertBox(
                alertTitle = context.getString(R.string.add_lead_fail),
                icon = R.drawable.ic_lead_scan_not_enabled,
                alertUserName = (firstName + " " + lastName.ifEmpty { "" }),
                alertUserDesignation = designation,
                alertConfirmText = context.getString(R.string.done),
                alertType = AlertType.LEAD_ADDITION_FAIL
            )
        }
        // Runs on both branches, so the form leaves edit mode and drops attendee data before
        // navigating away.
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)
        return Unit
    }
}
