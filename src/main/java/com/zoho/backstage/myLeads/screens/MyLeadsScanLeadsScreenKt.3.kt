package com.zoho.backstage.myLeads.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.studymetro.attendee.R
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.TextWithHeading
import com.zoho.backstage.myLeads.utils.toSp

@Composable
fun ScanLeadFormEditable(
    firstName: String,
    lastName: String?,
    email: String,
    companyName: String?,
    designation: String?,
    phoneNumber: String?,
    hideSpecialFields: Boolean,
    customAttendeeData: java.util.ArrayList<TicketCustomFormData>? = null,
    modifier: Modifier = Modifier,
    onSaveDetails: (String, String?, String, String?, String?, String?) -> Unit,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {}
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val paddingModifier = Modifier.height(dimensionResource(R.dimen.dp_16))
    val layoutModifier = Modifier.fillMaxWidth().padding(
        horizontal = dimensionResource(R.dimen.dp_20),
        vertical = dimensionResource(R.dimen.dp_8)
    )

    // These are remembered without keys, so they take the arguments only on the first composition.
    // Later changes to the arguments do not reach the fields. Null optional values start as "".
    val firstNameEditable = remember { mutableStateOf(firstName) }
    val lastNameEditable = remember { mutableStateOf(lastName ?: "") }
    val emailEditable = remember { mutableStateOf(email) }
    val companyNameEditable = remember { mutableStateOf(companyName ?: "") }
    val designationEditable = remember { mutableStateOf(designation ?: "") }
    val phoneNumberEditable = remember { mutableStateOf(phoneNumber ?: "") }

    // The save button is dimmed until both mandatory fields hold text
    val mandatoryFieldsFilled = remember(firstNameEditable.value, emailEditable.value) {
        // Whitespace counts as filled. This state only dims the button; it never disables it.
        mutableStateOf(firstNameEditable.value.isNotEmpty() && emailEditable.value.isNotEmpty())
    }

    val isExpanded = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    // The arrow points down (0°) when expanded and is turned 270° when collapsed. The change is
    // animated rather than snapped.
    val dropdownRotation = animateFloatAsState(targetValue = if (isExpanded.value) 0f else 270f, label = "")

    // Validation flags are reset whenever the field they cover changes
    val validateFirstName = remember(firstNameEditable.value) { mutableStateOf(true) }
    val validateEmail = remember(emailEditable.value) { mutableStateOf(true) }
    val validatePhoneNumber = remember(phoneNumberEditable.value) { mutableStateOf(true) }
    val validateAllMandatoryFields = remember(firstNameEditable.value, emailEditable.value) { mutableStateOf(true) }

    val firstNameSupportText = stringResource(R.string.first_name_empty_msg)
    val emailEmptySupportText = stringResource(R.string.email_empty_msg)
    val emailInvalidSupportText = stringResource(R.string.email_invalid_msg)
    val phoneNumberSupportText = stringResource(R.string.phone_invalid_msg)
    val phoneNumberMaxSupportText = stringResource(R.string.phone_max_length_msg)

    // The form column takes all space left by weight(1f) and scrolls on its own, which keeps the
    // save button at the bottom. imePadding on that column stops the keyboard from covering the
    // focused field.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .imePadding()
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Spacer(modifier = paddingModifier)
            CustomOutlineTextField(
                value = firstNameEditable.value,
                onValueChange = { firstNameEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.first_name),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                isError = !validateFirstName.value,
                supportingText = firstNameSupportText
            )
            Spacer(modifier = paddingModifier)
            CustomOutlineTextField(
                value = lastNameEditable.value,
                onValueChange = { lastNameEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.last_name),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
            )
            Spacer(modifier = paddingModifier)
            CustomOutlineTextField(
                value = emailEditable.value,
                onValueChange = { emailEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.email),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                isError = !validateEmail.value,
                supportingText = if (emailEditable.value.isBlank()) emailEmptySupportText else emailInvalidSupportText
            )
            Spacer(modifier = paddingModifier)
            // Company and designation are left out of the layout entirely when hidden, not just
            // blanked.
            if (!hideSpecialFields) {
                CustomOutlineTextField(
                    value = companyNameEditable.value,
                    onValueChange = { companyNameEditable.value = it },
                    modifier = layoutModifier,
                    label = stringResource(R.string.company_name),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                )
                Spacer(modifier = paddingModifier)
                CustomOutlineTextField(
                    value = designationEditable.value,
                    onValueChange = { designationEditable.value = it },
                    modifier = layoutModifier,
                    label = stringResource(R.string.designation),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                )
                Spacer(modifier = paddingModifier)
            }
            // Text over 15 characters shows the max-length message. Anything else that fails
            // validation, including an empty field, shows the generic invalid message.
            CustomOutlineTextField(
                value = phoneNumberEditable.value,
                onValueChange = { phoneNumberEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.phone_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                isError = !validatePhoneNumber.value,
                supportingText = if (phoneNumberEditable.value.length > 15) phoneNumberMaxSupportText else phoneNumberSupportText
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
            // Registration details are only listed when the special fields are hidden
            if (hideSpecialFields && !customAttendeeData.isNullOrEmpty()) {
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            isExpanded.value = !isExpanded.value
                        }
                        .padding(horizontal = dimensionResource(R.dimen.dp_20)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.registration_details),
                        modifier = Modifier,
                        letterSpacing = dimensionResource(R.dimen.dp_0).toSp
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Dropdown Arrow",
                        modifier = Modifier.rotate(dropdownRotation.value)
                    )
                }
                if (isExpanded.value) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
                    Column(modifier = Modifier) {
                        // customAttendeeData is known to be non-null inside this branch because of
                        // the isNullOrEmpty check above.
                        customAttendeeData.forEach { data ->
                            TextWithHeading(data.title, data.value.takeIf { !it.isNullOrEmpty() } ?: "-")
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
            }
        }
        Button(
            onClick = {
                focusManager.clearFocus()
                if (validateFormData(
                        validateFirstName = validateFirstName,
                        validateEmail = validateEmail,
                        validatePhoneNumber = validatePhoneNumber,
                        validateAllMandatoryFields = validateAllMandatoryFields,
                        firstName = firstNameEditable.value,
                        email = emailEditable.value,
                        phoneNumber = phoneNumberEditable.value
                    )
                ) {
                    // Nothing here sets isLoading back to false. After a passing check the button
                    // stays disabled and keeps showing the dots.
                    isLoading.value = true
                    // Company and designation are sent even when hideSpecialFields hides them. In
                    // that case they still hold their starting values, or "" for null.
                    onSaveDetails(firstNameEditable.value, lastNameEditable.value, emailEditable.value, companyNameEditable.value, designationEditable.value, phoneNumberEditable.value)
                } else {
                    // onClick is not a composable scope, so stringResource cannot be used here and
                    // the message is read from the context instead.
                    triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.form_error),
                        CustomSnackbarType.ERROR))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .shadow(dimensionResource(R.dimen.one_dp))
                .padding(dimensionResource(R.dimen.dp_24)),
            enabled = !isLoading.value,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (!mandatoryFieldsFilled.value) ThemeColorCompose.copy(alpha = 0.7f) else ThemeColorCompose,
                disabledContainerColor = ThemeColorCompose
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = dimensionResource(R.dimen.dp_10)),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_13)
            )
        ) {
            if (isLoading.value) {
                DotsPulsing(size = dimensionResource(R.dimen.dp_24))
            } else {
                Text(
                    text = stringResource(R.string.lead_update),
                    fontSize = dimensionResource(R.dimen.dp_20).toSp,
                    letterSpacing = dimensionResource(R.dimen.dp_0).toSp
                )
            }
        }
    }
}

/**
 * Runs every check and sets every flag before combining them, so all failing fields turn red on
 * one tap rather than only the first. The return value is false unless first name, email and phone
 * all pass.
 */
fun validateFormData(
    validateFirstName: MutableState<Boolean>,
    validateEmail: MutableState<Boolean>,
    validatePhoneNumber: MutableState<Boolean>,
    validateAllMandatoryFields: MutableState<Boolean>,
    firstName: String,
    email: String,
    phoneNumber: String
): Boolean {
    validateFirstName.value = firstName.isNotEmpty()
    // This only checks that both characters appear somewhere, in any order. "a.b@c" passes and
    // "a@b" fails.
    validateEmail.value = email.contains("@") && email.contains(".")
    // The range is inclusive and counts every character, including "+" and spaces. "+1 555 123
    // 4567" is 15 characters and passes, while "5551234567" is 10 and fails. An empty phone also
    // fails, so save needs a phone number even though the field is not marked mandatory.
    validatePhoneNumber.value = phoneNumber.length in 11..15

    validateAllMandatoryFields.value = validateFirstName.value && validateEmail.value && validatePhoneNumber.value
    return validateAllMandatoryFields.value
}
