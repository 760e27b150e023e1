/*
 * Flips the quick-scan flag that ScanTicketHandler reads when it fetches attendee data.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleQuickScan(
    private val isQuickScan: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeQuickScan(isQuickScan, !readQuickScan(isQuickScan))
    }
}
