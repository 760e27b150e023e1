package com.zoho.backstage.myLeads.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DropDownDataField
import com.zoho.backstage.myLeads.utils.capitalizeFirstChar
import com.zoho.backstage.myLeads.utils.toSp
import com.studymetro.attendee.R

@Composable
fun ScanLeadForm(
    modifier: Modifier = Modifier,
    uiState: MyLeadsScreenUiState,
    boothMemberList: List<BoothMemberDetails>,
    showScanLeadForm: Boolean = true,
    isLoading : Boolean = false,
    hideSpecialFields : Boolean = false,
    onSubmitLead: (String, String, String, String, String, String, String, Int, Int, String, String?) -> Unit,
    onChangeShowScanLeadForm: (Boolean) -> Unit,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit ={},
) {
    val context = LocalContext.current


    val spacerModifier = Modifier.height(dimensionResource(R.dimen.dp_16))

    // 0 is the starting lead quality passed to SelectedLeadTypeSwitcher. The submitted value is
    // whatever the switcher last reported.
    var selectedLeadQuality by remember {
        mutableIntStateOf(0)
    }
    // Keyed on the response data, so this picks up a new response object. The fields below read it
    // only once.
    val attendeeCustomFormData by remember(
        uiState.attendeeResource.data
    ){
        mutableStateOf(uiState.attendeeResource.data)
    }
    // The display order is not the id order. The id of the chosen entry is what gets submitted,
    // e.g. Speaker submits 2. The list is rebuilt on each composition because the titles come from
    // string resources.
    val leadRoleList = (listOf(
        DropDownDataField(
        id = 0,
        title =  stringResource(R.string.attendee)
    ), DropDownDataField(
            id = 4,
            title = capitalizeFirstChar(stringResource(R.string.event_team_member).lowercase())), DropDownDataField(
        id = 3,
        title = stringResource(R.string.exhibitor)
    ), DropDownDataField(
        id = 2,
        title = stringResource(R.string.speaker)
    ), DropDownDataField(
        id = 1,
        title = stringResource(R.string.sponsor)
    )))

    // Defaults to the booth member whose profile id matches the current user. If none matches, the
    // value is null.
    val selectedLeadAddedBy = remember {
        mutableStateOf(boothMemberList.firstOrNull{
            it.boothMemberUserProfileId == uiState.userProfileId
        })
    }
    // Starts on the first entry, Attendee (id 0). The remember has no key, so the selection
    // survives recomposition.
    val selectedLeadRole : MutableState<DropDownDataField?> = remember {
        mutableStateOf(leadRoleList.first())
    }

    // These fields are seeded from attendeeCustomFormData only on first composition. Later data
    // changes do not overwrite them, so user edits from the editable view are kept.
    var firstName by remember {
        mutableStateOf(
            attendeeCustomFormData?.firstName ?: "")
    }

    var lastName by remember {
        mutableStateOf( attendeeCustomFormData?.lastName ?: "")
    }
    var email by remember {
        mutableStateOf(attendeeCustomFormData?.email ?: "")
    }
    var companyName by remember {
        mutableStateOf(attendeeCustomFormData?.companyName ?: "")
    }
    var designation by remember {
        mutableStateOf(attendeeCustomFormData?.designation ?: "")
    }
    var phoneNumber by remember {
        mutableStateOf(attendeeCustomFormData?.mobileNumber ?: "")
    }
    var additionNotes by remember {
        mutableStateOf("")
    }

    val customFormData by remember {
        mutableStateOf(attendeeCustomFormData?.customFormData)
    }

    // ticketId and customFormData are captured once, on first composition, and are not refreshed
    // from later responses.
    val ticketId by remember {
        mutableStateOf(attendeeCustomFormData?.ticketId)
    }


    // "Ana" + "Lee" gives "Ana Lee", and "Ana" + "" gives "Ana". The space is added only when
    // lastName is non-empty, so an empty firstName with lastName "Lee" gives " Lee".
    val fullName = firstName + (if(lastName.isNotEmpty()) " " + lastName else "")
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.dp_20), vertical = dimensionResource(R.dimen.dp_8))

    AnimatedVisibility(visible = showScanLeadForm) {

        Column(
            Modifier.fillMaxSize()
        ) {
            // weight(1f) gives the scrolling column all the height left after the Button, so
            // Submit stays pinned at the bottom while the fields scroll; imePadding keeps the
            // notes field above the keyboard.
            Column(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),

                ) {
                ScanLeadCard(
                    fullName,
                    email,
                    phoneNumber,
                    companyName,
                    designation
                ) {
                    // The card's action hides this form, which makes the editable view below
                    // visible.
                    onChangeShowScanLeadForm(false)
                }
                Spacer(modifier = spacerModifier)
                Column(
                    modifier = fieldModifier
                ) {
                    Text(
                        text = stringResource(R.string.lead_quality),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = dimensionResource(R.dimen.dp_16).toSp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = dimensionResource(R.dimen.dp_0).toSp
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
                    SelectedLeadTypeSwitcher(
                        selectedLeadType = selectedLeadQuality,
                        onChangeSelectedLeadType = {
                            selectedLeadQuality = it
                        }

                    )
                }

                Spacer(modifier = spacerModifier)

                CustomOutlineTextField(
                    additionNotes,
                    { value: String ->
                        additionNotes = value
                    },
                    fieldModifier,
                    Modifier.height(dimensionResource(R.dimen.dp_128)),
                    stringResource(R.string.additional_notes),
                    maxLength = 1000,
                    singleLine = false,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                )

                Spacer(
                    modifier = spacerModifier.height(
                        dimensionResource(R.dimen.dp_16)
                    )
                )

            }
            Button(
                onClick = {
                    onSubmitLead(
                        firstName,
                        lastName,
                        email,
                        companyName,
                        phoneNumber,
                        designation,
                        selectedLeadAddedBy.value?.boothMemberUserProfileId ?: "",
                        selectedLeadRole.value?.id ?: 0,
                        selectedLeadQuality,
                        additionNotes,
                        ticketId
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(dimensionResource(R.dimen.one_dp))
                    .padding(dimensionResource(R.dimen.dp_24)),
                enabled = !isLoading,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColorCompose,
                    disabledContainerColor = ThemeColorCompose.copy(alpha = 0.8f)
                ),
                contentPadding = PaddingValues(
                    vertical = dimensionResource(R.dimen.dp_13),
                    horizontal = dimensionResource(R.dimen.dp_16)
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = dimensionResource(R.dimen.dp_10)
                )
            ) {
                // The spinner replaces the label for as long as isLoading is true.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_20))
                    )
                } else {
                    Text(text = stringResource(R.string.submit))
                }
            }
        }
    }

    // Editable details are shown while the lead card is hidden
    AnimatedVisibility( visible = !showScanLeadForm) {
        // Only the six contact fields go through the editable view. Notes, lead quality, role and
        // added-by stay as they are. Saving writes all six back at once, then shows the form
        // again.
        ScanLeadFormEditable(
            firstName=firstName,
            lastName=lastName,
            email=email,
            companyName=companyName,
            designation=designation,
            workNumber=phoneNumber,
            hideSpecialFields =hideSpecialFields,
            customFormData = customFormData,
            modifier = Modifier,
            { newFirstName: String, newLastName: String, newEmail: String, newCompanyName: String,
              newDesignation: String, newPhoneNumber: String ->
                firstName = newFirstName
                lastName = newLastName
                email = newEmail
                companyName = newCompanyName
                designation = newDesignation
                phoneNumber = newPhoneNumber
                onChangeShowScanLeadForm(true)
            },
            triggerSnackbar = triggerSnackbar,
        )
    }
}
