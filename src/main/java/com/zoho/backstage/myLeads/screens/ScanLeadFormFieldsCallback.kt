/*
 * Copies six edited lead field values into their MutableState holders through the write helpers.
 * It then calls onChangeShowScanLeadForm(true), so the form is shown with those values already in
 * place.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ScanLeadFormFieldsCallback(
    private val onChangeShowScanLeadForm: (Boolean) -> Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val email: MutableState<String>,
    private val companyName: MutableState<String>,
    private val designation: MutableState<String>,
    private val phoneNumber: MutableState<String>
) : (
    String,
    String,
    String,
    String,
    String,
    String
) -> Unit {
    /**
     * All six arguments are plain strings, so callers must follow this order exactly. Here
     * designation comes before phone number, the reverse of ScanLeadFormSubmitAction.
     */
    override fun invoke(
        fNameE: String,
        lNameE: String,
        emailE: String,
        companyNameE: String,
        designationE: String,
        phoneNumberE: String
    ) {
        writeFirstName(firstName, fNameE)
        writeLastName(lastName, lNameE)
        writeEmail(email, emailE)
        writeCompanyName(companyName, companyNameE)
        writeDesignation(designation, designationE)
        writePhoneNumber(phoneNumber, phoneNumberE)
        onChangeShowScanLeadForm(true)
    }
}
