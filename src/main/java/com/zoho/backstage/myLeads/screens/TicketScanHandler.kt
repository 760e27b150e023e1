/*
 * Callback for a scanned ticket ID: it stops the scan animation, then asks the view model to fetch
 * the attendee, switching to the FillDetails layout on success or showing a ticket-not-found alert
 * on failure.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class TicketScanHandler(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isAnimationPlaying: MutableState<Boolean>,
    private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts>,
    private val context: Context
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(ticketId: String) {
        setAnimationPlaying(isAnimationPlaying, false)
        // The ticketId is also handed to the failure handler so its fallback alert text can name
        // the ticket.
        myLeadsViewModel.fetchAttendeeData(
            ticketId,
            onFetchSuccess = SelectFillDetailsLayoutAction2(selectedLayout),
            onFetchFail = TicketNotFoundAlertHandler(context, ticketId, myLeadsViewModel)
        )
    }

}
