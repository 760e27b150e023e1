/*
 * Handles a scanned ticket id. It stops the scan animation, then asks MyLeadsViewModel to fetch
 * the attendee with the current quick-scan flag. It passes callbacks that switch to the
 * fill-details layout, show the invalid-ticket alert, or show the scan result alert.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class ScanTicketHandler(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isAnimationPlaying: MutableState<Boolean>,
    private val isQuickScan: MutableState<Boolean>,
    private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts?>,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(ticketId: String) {
        writeAnimationPlaying(isAnimationPlaying, false)

        myLeadsViewModel.fetchAttendeeData(
            ticketId,
            readQuickScan(isQuickScan),
            ShowFillDetailsAction(selectedLayout),
            InvalidTicketAlert(context, myLeadsViewModel),
            ScanResultAlert(context, ticketId, myLeadsViewModel),
        )
    }
}
