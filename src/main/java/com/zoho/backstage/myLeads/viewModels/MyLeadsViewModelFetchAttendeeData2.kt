/*
 * Runs the attendee lookup for a ticket id and reports the outcome only through the passed
 * callbacks. A quick scan calls quickScanLead, adds the returned lead to the list and reports its
 * name. Otherwise the formatted form data is fetched and stored in the UI state before
 * onFetchSuccess runs.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.myLeads.utils.ApiResource
import kotlinx.coroutines.flow.update

@Suppress("LongParameterList", "NestedBlockDepth")
internal suspend fun MyLeadsViewModel.fetchAttendeeDataBody(
    isQuickScan: Boolean,
    ticketId: String,
    onQuickScan: (Boolean, String, String, String?) -> Unit,
    onFetchSuccess: () -> Unit,
    onFetchFail: (String?) -> Unit,
) {
    if (isQuickScan) {
        val result = myLeadsRepo.quickScanLead(ticketId)
        if (result is ApiResource.Success) {
            addToLeadList(result.data)
            val firstName = result.data?.leadInfo?.firstName.orEmpty()
            val lastName = result.data?.leadInfo?.lastName.orEmpty()
            onQuickScan(true, firstName, lastName, "")
        } else {
            // On failure both names are empty strings and the message may be null, while success
            // passes an empty string instead.
            onQuickScan(false, "", "", result.message?.toString())
        }
    } else {
        val formResult = myLeadsRepo.getFormattedAttendeeFormData(ticketId)
        if (formResult is ApiResource.Success) {
            myLeadsScreenUiState.update {
                it.copy(attendeeResource = formResult)
            }
            onFetchSuccess.invoke()
        } else {
            onFetchFail(formResult.message?.toString())
        }
    }
}
