/*
 * Shows a modal bottom sheet for recording a scanned lead and forwards every edit, submit, dismiss
 * and alert event to callbacks supplied by the caller. The form values all come from one UI state
 * object. When the caller sets a boolean flag, a side effect animates the sheet open and then
 * reports the flag as consumed. The sheet's inner layout starts at the details form and is held as
 * local remembered state that the sheet content switches. A separate private validator writes
 * per-field validity into mutable states and returns whether the whole form passes.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import kotlinx.coroutines.launch
import unnamed.isValidEmail
import unnamed.isValidPhoneNumber

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun MyLeadsScanLeadsBottomSheetScreen(
    uiStates: State<MyLeadsScreenUiState>,
    triggerScanLeadSideEffect: MutableState<Boolean>,
    onTicketIdFinalize: (String) -> Unit,
    onSubmit: () -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onEventAssignedChanged: (Int) -> Unit,

    onDismiss : () -> Unit,
    isBottomSheetVisible : State<Boolean>,
    onAlertUiEvent: (MyLeadsAlertEvents) -> Unit,
    onScanLeadsScreenSideEffectConsumed: () -> Unit
    ) {

    // Reading through the delegate makes this composable recompose whenever the caller publishes a
    // new UI state.
    val uiState by uiStates

    val boothMemberList = uiState.myLeadsScanLeadsScreenBoothMemberList
    val isEmailError = uiState.isEmailError
    val isPhoneNumberError = uiState.isPhoneNumberError
    val isFormInvalid = uiState.isFormInvalid
    val firstName = uiState.firstName
    val lastName = uiState.lastName
    val email = uiState.email
    val phoneNumber = uiState.phoneNumber
    val scanLeadsLoaderState = uiState.scanLeadLoader
    val coroutineScope = rememberCoroutineScope()
    val customFormErrorState = uiState.formErrorStates
    val isCustomForms = uiState.isCustomForm
    val ticketIdFields = uiState.ticketIdFields
    val ticketId = uiState.ticketId
    val assignedMemberInitialPlaceHolder = uiState.myLeadsScanLeadsScreenBoothMemberListAssigned
    // The placeholder is the mapper field name only when the form is custom and ticket id fields
    // exist. For example, a custom form with null ticketIdFields still gets the default ticket id
    // string.
    val ticketPlaceHolder = if( isCustomForms && ticketIdFields != null) ticketIdFields.mapperFieldName else stringResource(R.string.ticket_id)

    // SideEffect runs after every successful composition. Reporting the flag as consumed lets the
    // caller clear it; while it stays true, each recomposition would launch the expand animation
    // again. The consumed callback fires right away, before the launched animation finishes.
    SideEffect {
        if(triggerScanLeadSideEffect.value) {
            coroutineScope.launch {
                showScanLeadsScreenBottomSheet.animateTo(ModalBottomSheetValue.Expanded)
            }
            onScanLeadsScreenSideEffectConsumed()
        }
    }

    val customFormFields = uiState.customFormFields
    // The remembered layout survives recomposition but resets to FillDetails when this composable
    // leaves composition. Only onLayoutSwitch from the sheet content changes it.
    var layoutState by remember {
        mutableStateOf(MyLeadsScanLeadsScreenLayouts.FillDetails)
    }


    val configuration = LocalConfiguration.current
    // The sheet height is the screen height. For example, a 640.dp tall screen
    // gives 640.dp.
    val screenHeight = configuration.screenHeightDp.dp

    val alertState = uiState.alertState

    // The content slot is empty, so the layout adds only the sheet over whatever the parent draws.
    ModalBottomSheetLayout(
        sheetState = showScanLeadsScreenBottomSheet,
        sheetContent = {
            ScanLeadsBottomSheetTitle(
                boothMemberList = boothMemberList,
                assignedMemberInitialPlaceHolder = assignedMemberInitialPlaceHolder,
                event.value,
                scanLeadsLoaderState = scanLeadsLoaderState,
                onEventAssignedChanged = {
                    onEventAssignedChanged(it)
                },
                onTicketIdFinalize = onTicketIdFinalize,
                onDismiss = onDismiss,
                screenHeight = screenHeight,
                ticketPlaceHolder = ticketPlaceHolder,
                layoutState = layoutState,
                onLayoutSwitch = {
                    layoutState = it
                },
                onClick = { didetails ->
                    coroutineScope.launch {
                        // The sheet is dismissed first, and then the chosen details are stored in
                        // boothMemberScanLeadsScreen, both inside the same launched coroutine.
                        onDismiss()
                        boothMemberScanLeadsScreen.value = didetails
                    }
                },
                onDismissBottomSheet = {
                    coroutineScope.launch {
                        onDismiss()
                    }
                },
                
                formErrorStates = uiState.formErrorStates,
                isEmailError = isEmailError,
                isPhoneNumberError = isPhoneNumberError,
                isFormInvalid = isFormInvalid,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                onSubmit = {
                    onSubmit()
                },
                onReset = {
                    onDismiss()
                },
                onFirstNameChanged = onFirstNameChanged,
                onLastNameChanged = onLastNameChanged,
                onEmailChanged = onEmailChanged,
                onPhoneNumberChanged = onPhoneNumberChanged,
                isCustomForm = isCustomForms,
                customFormFields = customFormFields
            )
        },
        sheetShape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
        sheetElevation = dimensionResource(R.dimen.dp_4),
        content = {

        },
        modifier = Modifier.fillMaxSize(),
        sheetBackgroundColor = Color.White
    )

    // The alert is composed outside the sheet content, so showing it does not depend on the sheet
    // being expanded.
    myLeadsAlertUi(
        modifier = Modifier.fillMaxWidth(),
        alertState = alertState,
        onAlertUiEvent = {
            onAlertUiEvent(it)
        }
    )

}

/**
 * The validator writes each field's validity into the given mutable states so the UI can mark
 * fields, and it returns the overall result.
 */
private fun validateScanFormData(
    nameValida : MutableState<Boolean>,
    emailValid : MutableState<Boolean>,
    isPhoneValid : MutableState<Boolean>,
    validateForm : MutableState<Boolean>,
    firstName : String,
    email: String,
    phoneNumber : String
):Boolean{
    nameValida.value = firstName.isNotBlank()
    // A non-blank email must also pass isValidEmail, while a blank one fails without reaching that
    // check.
    emailValid.value = email.isNotBlank() && isValidEmail(email)
    // an empty phone number is allowed
    isPhoneValid.value = if(phoneNumber.isNotBlank()){ isValidPhoneNumber(phoneNumber) }else{ true }

    // This flag checks only non-blankness. For example, first name "A" with email "abc" sets it to
    // true, yet the function returns false when "abc" fails isValidEmail.
    validateForm.value = firstName.isNotBlank() && email.isNotBlank()


    // The form passes only when all three field flags hold. With first name "A", an email accepted
    // by isValidEmail and a blank phone number, the result is true.
    return nameValida.value && emailValid.value && isPhoneValid.value

}
