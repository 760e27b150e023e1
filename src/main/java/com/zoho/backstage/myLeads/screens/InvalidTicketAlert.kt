/*
 * Shows the invalid-ticket alert through MyLeadsViewModel, with a close button and the passed
 * error text as its message.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class InvalidTicketAlert(
    private val context: Context,
    private val myLeadsViewModel: MyLeadsViewModel,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        // This uses AlertType.TICKET_NOT_FOUND, the same type that ScanResultAlert picks when a
        // scan fails, so both failure paths report the same alert type.
        myLeadsViewModel.showAlertBox(
            alertTitle = context.getString(R.string.invalid_ticket),
            icon = R.drawable.ic_lead_scan_not_enabled,
            // Falls back to the generic message when no error text is given
            alertMsg = errorMessage ?: context.getString(R.string.invalid_ticket_msg),
            alertConfirmText = context.getString(R.string.close),
            alertType = AlertType.TICKET_NOT_FOUND,
        )
    }
}
