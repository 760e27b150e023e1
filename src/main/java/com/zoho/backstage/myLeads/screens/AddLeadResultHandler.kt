/*
 * Finishes adding a lead. When called with the result flag, it clears the shared loading flag,
 * resets the attendee data in MyLeadsViewModel, and asks the view model for a
 * LEAD_ADDITION_SUCCESS alert built from the stored first name, last name and designation.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class AddLeadResultHandler(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val context: Context,
    private val firstName: String,
    private val lastName: String,
    private val designation: String,
    private val loading: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Loading is cleared first, so the progress state ends before the view model is reset and
        // the alert is requested.
        writeLoading(loading, false)
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        myLeadsViewModel.showAlertBox(
            alertTitle = context.getString(R.string.add_lead_success),
            icon = R.drawable.ic_myleads_success,
            alertUserName = "$firstName ${lastName.takeIf { it.isNotEmpty() }.orEmpty()}",
            alertUserDesignation = designation,
            alertConfirmText = context.getString(R.string.done),
            alertType = AlertType.LEAD_ADDITION_SUCCESS,
        )
    }
}
