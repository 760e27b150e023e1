/*
 * Validates the scan lead form's fields and, if they pass, submits the lead through the view
 * model. Checks run in a fixed order: empty first name, empty email, invalid email, invalid
 * mobile. Only the first failing check is shown, as an error snackbar, and the method then returns
 * without submitting. Once all checks pass, it sets the shared loading flag, hides the keyboard
 * and clears focus. It then calls addLead with AddLeadResultHandler for success and a lambda for
 * failure, which resets loading and shows an alert naming the lead.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.isValidEmail
import unnamed.isValidPhoneNumber

internal class ScanLeadSubmitHandler(
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isLoading: MutableState<Boolean>
) : (String, String, String, String, String, String, String?, Int, Int, String, String?) -> Unit {
    override fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        companyName: String,
        mobileNumber: String,
        designation: String,
        dialCode: String?,
        ticketCategory: Int,
        quality: Int,
        additionNotes: String,
        url: String?
    ) {
        val isFirstNameEmpty = firstName.isEmpty()
        val isEmailEmpty = email.isEmpty()
        // This is computed for every input but consulted only after the email is known to be
        // non-empty, so its result for an empty string never matters.
        val isEmailValid = isValidEmail(email)
        // A blank mobile number is accepted; only a non-empty number must pass the phone check.
        val isMobileValid = mobileNumber.isEmpty() || isValidPhoneNumber(mobileNumber)

        // Order matters: an empty email reports the empty-email message, never the invalid-email
        // one.
        if (isFirstNameEmpty) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    context.getString(R.string.first_name_empty_msg),
                    CustomSnackbarType.ERROR
                )
            )
            return
        } else if (isEmailEmpty) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    context.getString(R.string.email_empty_msg),
                    CustomSnackbarType.ERROR
                )
            )
            return
        } else if (!isEmailValid) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    context.getString(R.string.email_invalid_msg),
                    CustomSnackbarType.ERROR
                )
            )
            return
        } else if (!isMobileValid) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    context.getString(R.string.phone_invalid_msg),
                    CustomSnackbarType.ERROR
                )
            )
            return
        }

        // The same loading state goes to the success handler, and the failure branch resets it to
        // false.
        isLoading.value = true
        keyboardController?.hide()
        // Passing true forces focus to clear even if the focused field would not release it.
        focusManager.clearFocus(true)

        // On failure the alert name is the first name, a space, then the last name; with first
        // name "Jane" and an empty last name it becomes "Jane " with a trailing space.
        myLeadsViewModel.addLead(
            firstName = firstName,
            lastName = lastName,
            email = email,
            companyName = companyName,
            designation = designation,
            mobileNumber = mobileNumber,
            selectedLeadAddedBy = dialCode,
            selectedLeadRole = ticketCategory,
            selectedLeadQuality = quality,
            additionNotes = additionNotes,
            leadSource = 2,
            ticketId = url,
            onPostSuccess = AddLeadResultHandler(
                myLeadsViewModel = myLeadsViewModel,
                context = context,
                firstName = firstName,
                lastName = lastName,
                designation = designation,
                loading = isLoading
            ), onPostFail = {
                isLoading.value = false
                myLeadsViewModel.showAlertBox(
                    alertTitle = context.getString(R.string.add_lead_fail),
                    icon = R.drawable.ic_lead_scan_not_enabled,
                    alertUserName = "$firstName ${lastName.ifEmpty { null } ?: ""}",
                    alertUserDesignation = designation,
                    alertConfirmText = context.getString(R.string.done),
                    alertType = AlertType.LEAD_ADDITION_FAIL
                )
            }
        )
    }
}
