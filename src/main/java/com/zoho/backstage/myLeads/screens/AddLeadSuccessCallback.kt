/*
 * Runs when saving a lead succeeds. It stops the loading indicator and confirms the save, then
 * clears the edit and attendee state held by MyLeadsViewModel and navigates to the Leads
 * bottom-nav route. A successful edit shows a success snackbar through the injected trigger. A new
 * lead opens the view model's alert box, which names the lead. AddLeadSubmitHandler builds a fresh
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

internal class AddLeadSuccessCallback(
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
                    message = context.getString(R.string.update_lead_success),
                    snackbarType = CustomSnackbarType.SUCCESS
                )
            )
        } else {
            // The alert names the lead as first name, a space, then last name, so "Ana" with an
            // empty last name gives "Ana ".
            myLeadsViewModel.showAlertBox(
                alertTitle = context.getString(R.string.add_lead_success),
                icon = R.drawable.ic_myleads_success,
                alertUserName = (firstName + " " + lastName.ifEmpty { "" }),
                alertUserDesignation = designation,
                alertConfirmText = context.getString(R.string.done),
                alertType = AlertType.LEAD_ADDITION_SUCCESS
            )
        }
        // Runs on both branches, so the view model leaves edit mode and drops attendee data before
        // returning to the Leads route.
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)
        return Unit
    }
}
