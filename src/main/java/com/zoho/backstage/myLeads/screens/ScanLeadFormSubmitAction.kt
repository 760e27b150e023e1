/*
 * Gathers the current lead form values when invoked and hands them to onSubmitLead as one
 * submission. Each state holder is read at call time, so the values sent are whatever was last
 * stored in it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.utils.DropDownDataField

/**
 * onSubmitLead takes phone number before designation, the reverse of ScanLeadFormFieldsCallback,
 * so the reads below must keep this order.
 */
internal class ScanLeadFormSubmitAction(
    private val onSubmitLead: (
        firstName: String,
        lastName: String,
        email: String,
        companyName: String,
        phoneNumber: String,
        designation: String,
        addedById: String?,
        leadTypeId: Int?,
        leadQualityId: Int?,
        additionalNotes: String,
        ticketId: String
    ) -> Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val email: MutableState<String>,
    private val companyName: MutableState<String>,
    private val phoneNumber: MutableState<String>,
    private val designation: MutableState<String>,
    private val selectedLeadAddedBy: MutableState<BoothMemberDetails?>,
    private val selectedLeadRole: MutableState<DropDownDataField>,
    private val selectedLeadQuality: MutableIntState,
    private val additionNotes: MutableState<String>,
    private val ticketId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // addedById is null when no booth member is selected, because of the safe call on
        // boothMemberId. leadTypeId is the selected role's id. Lead quality is read from the int
        // state and passed as leadQualityId.
        onSubmitLead(
            readFirstName(firstName),
            readLastName(lastName),
            readEmail(email),
            readCompanyName(companyName),
            readPhoneNumber(phoneNumber),
            readDesignation(designation),
            readSelectedLeadAddedBy(selectedLeadAddedBy)?.boothMemberId,
            readSelectedLeadRole(selectedLeadRole).id,
            readSelectedLeadQuality(selectedLeadQuality),
            readAdditionNotes(additionNotes),
            readTicketId(ticketId)
        )
    }
}
