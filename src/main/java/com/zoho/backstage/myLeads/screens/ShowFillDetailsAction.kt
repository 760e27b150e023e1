/*
 * Switches the shared layout state to the fill-details form; ScanTicketHandler passes this to the
 * attendee fetch.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ShowFillDetailsAction(
    private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts?>,
) : () -> Unit {
    override fun invoke() {
        writeSelectedLayout(selectedLayout, MyLeadsScanLeadsScreenLayouts.FillDetails)
    }
}
