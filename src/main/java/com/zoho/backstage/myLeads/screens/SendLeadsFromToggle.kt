/*
 * Forwards a toggle's checked value to the send-from state through setExportSendFrom.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class SendLeadsFromToggle(private val selectedSendLeadsFrom: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) { selectedSendLeadsFrom.setExportSendFrom(isSelected) }
}
