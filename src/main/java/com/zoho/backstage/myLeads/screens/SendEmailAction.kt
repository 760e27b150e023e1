/*
 * Checks the export quality selection and, when it is not empty, passes the send-from flag, the
 * chosen qualities and the recipient's booth member id to onClickExportToEmail.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class SendEmailAction(
    private val onClickExportToEmail: (Boolean, List<Int>, String) -> Unit,
    private val emailTo: BoothMemberDetails?,
    private val selectedLeadQuality: MutableState<List<Int>>,
    private val isError: MutableState<Boolean>,
    private val selectedSendLeadsFrom: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        when {
            // An empty selection only sets the error flag and no export is triggered; a null
            // emailTo sends an empty string as the id.
            selectedLeadQuality.exportLeadQualities().isEmpty() -> isError.setExportError(true)
            else -> onClickExportToEmail(
                selectedSendLeadsFrom.exportSendFrom(),
                selectedLeadQuality.exportLeadQualities(),
                emailTo?.boothMemberId ?: ""
            )
        }
    }
}
