/*
 * Primary scan-leads button. The first press reveals the scan lead form; a later press resets
 * attendee data and returns to the QR scanner with the animation running.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class ScanLeadsPrimaryAction(
    private val snackbarHostState: SnackbarHostState,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val showScanLeadForm: MutableState<Boolean>,
    private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts?>,
    private val isAnimationPlaying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        snackbarHostState.currentSnackbarData?.dismiss()
        // While the form is hidden, this press only shows it and returns. The reset and the layout
        // switch run only once the form is visible.
        if (!readShowScanLeadForm(showScanLeadForm)) {
            writeShowScanLeadForm(showScanLeadForm, true)
            return
        }
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        writeSelectedLayout(selectedLayout, MyLeadsScanLeadsScreenLayouts.QrScanner)
        writeAnimationPlaying(isAnimationPlaying, true)
    }
}
