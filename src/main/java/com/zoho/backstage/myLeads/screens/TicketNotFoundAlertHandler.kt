/*
 * Fetch-failure callback that opens a ticket-not-found alert through the view model, with the
 * lead-scan-not-enabled icon, a Done button and alert type TICKET_NOT_FOUND.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class TicketNotFoundAlertHandler(private val context: Context,private val ticketId: String,private val myLeadsViewModel: MyLeadsViewModel) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(errorMessage: String?) {
        // A null error message falls back to the ticket_id_not_found text, then a space, then the
        // scanned ticketId, for example "<text> ABC123".
        myLeadsViewModel.showAlertBox(context.getString(R.string.ticket_not_found),R.drawable.ic_lead_scan_not_enabled,errorMessage ?: "${context.getString(R.string.ticket_id_not_found)} $ticketId", alertConfirmText = context.getString(R.string.done), alertType = AlertType.TICKET_NOT_FOUND)
    }

}
