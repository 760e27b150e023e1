/*
 * Builds the alert for a scan result. The title, icon and alert type switch on the success flag,
 * while the message and name come from the arguments.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class ScanResultAlert(
    private val context: Context,
    private val ticketId: String,
    private val myLeadsViewModel: MyLeadsViewModel,
) : (Boolean, String, String, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, firstName: String, lastName: String, errorMessage: String?) {
        // Arguments are positional, and the designation slot is an empty string. The message falls
        // back to ticket_id_not_found followed by a space and the ticket id; for example, id "T42"
        // ends the text with " T42".
        myLeadsViewModel.showAlertBox(
            context.getString(if (isSuccess) R.string.add_lead_success else R.string.add_lead_fail),
            if (isSuccess) R.drawable.ic_myleads_success else R.drawable.ic_lead_scan_not_enabled,
            errorMessage ?: (context.getString(R.string.ticket_id_not_found) + " " + ticketId),
            "$firstName ${lastName.takeIf { it.isNotEmpty() }.orEmpty()}",
            "",
            context.getString(R.string.done),
            if (isSuccess) AlertType.LEAD_ADDITION_SUCCESS else AlertType.TICKET_NOT_FOUND,
        )
    }
}
