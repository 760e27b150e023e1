/*
 * Builds the Compose screen for adding a new lead or editing an existing one. MyLeadsAddLeadScreen
 * collects the view model's UI state, looks up the lead whose id matches viewLeadId, and hosts
 * AddLeadForm. AddLeadForm keeps every field in local remembered state, seeded either from that
 * saved lead or from the attendee data in the UI state. On submit it validates the first name,
 * email and phone; on failure it raises an error snackbar, otherwise it passes all values to
 * onSubmitLead, which the screen forwards to addLead with callbacks that clear the loading flag,
 * show a snackbar and pop back on success. CustomOutlineTextField, OutlinedTextFieldWithTitle and
 * SelectedLeadTypeSwitcher are the reusable inputs the form draws with.
 */
package com.zoho.backstage.myLeads.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.ColdLeadColorListing
import com.zoho.backstage.myLeads.theme.HotLeadColorListing
import com.zoho.backstage.myLeads.theme.LayoutSwitcherBackgroundColor
import com.zoho.backstage.myLeads.theme.TextFieldBorderColor
import com.zoho.backstage.myLeads.theme.TextFieldErrorColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.theme.WarmLeadColorListing
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.DropDownDataField
import com.zoho.backstage.myLeads.utils.DropDownMenuTextField
import com.zoho.backstage.myLeads.utils.DropDownMenuTextFieldRole
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.capitalizeFirstChar
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import java.util.Locale
import unnamed.isValidEmail
import unnamed.isValidPhoneNumber

/**
 * Renders the lead fields followed by the submit button. Field states use remember with no keys,
 * so they are seeded only on first composition, and a later change to isEdit or existingLeadData
 * does not reseed them. The Button is emitted after the Column rather than inside it, so it lands
 * in the caller's layout scope; in MyLeadsAddLeadScreen that scope is a Column, which places the
 * button below the weighted, scrolling form. Validation runs only when the button is pressed,
 * never while typing.
 */
@Composable
fun AddLeadForm(modifier:Modifier = Modifier,uiState : MyLeadsScreenUiState,
                boothMemberList: List<BoothMemberDetails>,isEdit:Boolean = false,isLoading:Boolean = false,
                 shouldHideFields:Boolean = false,
                hideSpecialFields: Boolean = false,
                existingLeadData: ExhibitorLeads? = null,
                onSubmitLead: (firstName:String,lastName : String,
                               email:String, company : String, phoneNumber : String, designation:String,
                               boothMemberId : String?, leadRole : Int, leadQuality : Int,
                               additionalNotes : String, leadSource : Int,
                ) -> Unit,triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {}){
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val spacerModifier = Modifier.height(dimensionResource(id = R.dimen.dp_16))

    // Lead quality uses the codes from SelectedLeadTypeSwitcher: 0 for hot, 2 for warm, 1 for
    // cold. An edited lead with no stored quality, and every new lead, starts at 0.
    var selectedLeadQuality by remember { mutableIntStateOf(if(isEdit) existingLeadData?.leadQuality ?: 0 else 0) }
    // Keyed on the attendee data, so this value is rebuilt whenever that data changes. The unkeyed
    // field states below read it only on first composition, so data that arrives later does not
    // reach fields that are already showing.
    val attendeeCustomFormData by remember(uiState.attendeeResource.data) {
        mutableStateOf(uiState.attendeeResource.data)
    }

    // Each id is the role code sent as leadRole. List order is display order, not id order, and
    // the first entry (id 0) is the default. The event team member label is lowercased with
    // Locale.ROOT before capitalizeFirstChar is applied. The list is rebuilt on every composition,
    // while selectedLeadRole keeps the entry it picked on first composition.
    val leadRoleDropDownData = listOf(
        DropDownDataField(0, stringResource(id = R.string.attendee)),
        DropDownDataField(4, stringResource(id = R.string.event_team_member).lowercase(Locale.ROOT).capitalizeFirstChar()),
        DropDownDataField(3, stringResource(id = R.string.exhibitor)),
        DropDownDataField(2, stringResource(id = R.string.speaker)),
        DropDownDataField(1, stringResource(id = R.string.sponsor)),
    )
    // In edit mode the initial choice is the booth member whose id equals the lead's boothMember;
    // otherwise it is the member whose profile id matches the current user. The result is null
    // when nothing matches or the list is still empty. Because the remember has no key, a member
    // list that arrives after first composition does not change this selection.
    var selectedLeadAddedBy : BoothMemberDetails? by remember {
        mutableStateOf(boothMemberList.firstOrNull {
            if(isEdit){
                it.boothMemberId == existingLeadData?.boothMember
            } else{
                it.boothMemberUserProfileId == uiState.userProfileId
            }
        })
    }
    // Falls back to the first role when the lead's role is not in the list
    var selectedLeadRole : DropDownDataField by remember {
        // For example, an edited lead with leadRole 3 starts on the exhibitor entry, while a
        // leadRole of null or 7 matches nothing and starts on the attendee entry (id 0).
        mutableStateOf(if(isEdit) leadRoleDropDownData.firstOrNull {
            it.id == existingLeadData?.leadRole
        } ?: leadRoleDropDownData.first() else{
            leadRoleDropDownData.first()
        })
    }

    // Edit mode starts from the saved lead, otherwise from the attendee's form data
    var firstName by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.firstName ?: "" else attendeeCustomFormData?.firstName ?: "") }
    var lastName by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.lastName ?:"" else attendeeCustomFormData?.lastName ?: "") }
    var email by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.email ?:"" else attendeeCustomFormData?.email ?: "") }
    var companyName by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.company?: "" else attendeeCustomFormData?.companyName ?: "") }
    var designation by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.designation?: "" else attendeeCustomFormData?.designation ?: "") }
    // The saved lead stores the phone as contactNumber, while the attendee data calls it
    // mobileNumber.
    var phoneNumber by remember { mutableStateOf(if(isEdit) existingLeadData?.leadInfo?.contactNumber?: "" else attendeeCustomFormData?.mobileNumber ?: "") }
    // Notes are filled only from the saved lead's exhibitorComment, so a new lead always starts
    // with blank notes.
    var additionNotes by remember { mutableStateOf(if(isEdit) existingLeadData?.exhibitorComment ?: "" else "") }
    // This is a val that the form never changes; it is passed through to onSubmitLead unchanged.
    // It defaults to 1 for new leads and for edited leads that have no source. A value of 0 hides
    // the added-by dropdown during edit.
    val leadSource by  remember { mutableIntStateOf(if(isEdit) existingLeadData?.leadSource ?: 1 else 1)}
    // Recomputed whenever firstName or email changes, through the remember keys. It only dims the
    // button and never disables it. For example, firstName "Ann" with an empty email gives false,
    // so the button container is drawn at 0.7 alpha.
    val isFormFilled by remember(firstName, email) { mutableStateOf(firstName.isNotEmpty() && email.isNotEmpty()) }
    // Each validation flag is keyed on its field's value, so typing in a field creates a fresh
    // true state. That clears the field's error until the next submit reruns validateFormData.
    var validateFirstName by remember(firstName) { mutableStateOf(true) }
    var validateEmail by remember(email) { mutableStateOf(true) }
    var validatePhoneNumber by remember(phoneNumber) { mutableStateOf(true) }
    var validateAllMandatoryFields by remember(firstName, email) { mutableStateOf(true) }
    // Messages are resolved here because stringResource is composable and cannot be called from
    // validateFormData or from the click handler.
    val firstNameEmptyMsg = stringResource(id = R.string.first_name_empty_msg)
    val emailEmptyMsg = stringResource(id = R.string.email_empty_msg)
    val emailInvalidMsg = stringResource(id = R.string.email_invalid_msg)
    val phoneInvalidMsg = stringResource(id = R.string.phone_invalid_msg)
    val phoneMaxLengthMsg = stringResource(id = R.string.phone_max_length_msg)
    // One shared modifier gives every field and dropdown column full width with the same
    // horizontal and vertical padding.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(id = R.dimen.dp_20), vertical = dimensionResource(id = R.dimen.dp_8))

    // Updates the error flags of the fields and tells whether the form may be submitted
    fun validateFormData(firstName: String, email: String, phoneNumber: String): Boolean {
        validateFirstName = firstName.isNotBlank()
        // An email must be non-blank and must pass isValidEmail; either failure shows the email
        // error.
        validateEmail = email.isNotBlank() && isValidEmail(email)
        // The phone field is optional: a blank value passes, and any other value is judged only by
        // isValidPhoneNumber.
        validatePhoneNumber = if (phoneNumber.isNotBlank()) isValidPhoneNumber(phoneNumber) else true
        validateAllMandatoryFields = firstName.isNotBlank() && email.isNotBlank()
        // Writing the flags above is what makes the fields recompose with their error banners. The
        // returned value decides between the error snackbar and onSubmitLead.
        return validateFirstName && validateEmail && validatePhoneNumber
    }

    // The caller's modifier supplies scrolling and weight. The column holds only the inputs; the
    // button is placed separately below it.
    Column(modifier = modifier) {
        CustomOutlineTextField(
            value = firstName,
            onValueChange = { firstName = it },
            modifier = fieldModifier,
            label = stringResource(id = R.string.first_name),
            isMandatory = true,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            showError = !validateFirstName,
            errorMsg = firstNameEmptyMsg
        )
        Spacer(modifier = spacerModifier)
        CustomOutlineTextField(
            value = lastName,
            onValueChange = { lastName = it },
            modifier = fieldModifier,
            label = stringResource(id = R.string.last_name),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next)
        )
        Spacer(modifier = spacerModifier)
        // The field is disabled while editing, so an update always submits the email the lead was
        // loaded with.
        CustomOutlineTextField(
            value = email,
            onValueChange = { email = it },
            modifier = fieldModifier,
            label = stringResource(id = R.string.email),
            isMandatory = true,
            isEnabled = !isEdit,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            showError = !validateEmail,
            errorMsg = if(email.isBlank()){
                emailEmptyMsg
            } else{
                emailInvalidMsg
            }
        )
        Spacer(modifier = spacerModifier)
        // Hiding company and designation removes only their inputs. Their seeded values are still
        // passed to onSubmitLead.
        if(!hideSpecialFields){
            CustomOutlineTextField(
                value = companyName,
                onValueChange = { companyName = it },
                modifier = fieldModifier,
                label = stringResource(id = R.string.company_name),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next)
            )
            Spacer(modifier = spacerModifier)
            CustomOutlineTextField(
                value = designation,
                onValueChange = { designation = it },
                modifier = fieldModifier,
                label = stringResource(id = R.string.designation),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            )
            Spacer(modifier = spacerModifier)
        }
        // The Next key here clears focus instead of moving down, so keyboard navigation stops at
        // the phone field.
        CustomOutlineTextField(
            value = phoneNumber,
            onValueChange = { phoneNumber = it },
            modifier = fieldModifier,
            label = stringResource(id = R.string.phone_number),
            keyboardActions = KeyboardActions(onNext = { focusManager.clearFocus() }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            showError = !validatePhoneNumber,
            errorMsg = if(phoneNumber.length > 15){
                phoneMaxLengthMsg
            } else{
                phoneInvalidMsg
            }
        )
        Spacer(modifier = spacerModifier)
        // MyLeadsAddLeadScreen does not pass shouldHideFields, so there it stays false and both
        // dropdowns can show.
        if(!shouldHideFields){
            // The added-by dropdown shows for every new lead, and for edits only when the lead's
            // source is not 0. When it is hidden, the initially chosen member is still submitted.
            if(!isEdit || leadSource != 0){
                Column(modifier = fieldModifier) {
                    DropDownMenuTextField(Modifier.fillMaxWidth(), Modifier.fillMaxWidth(),
                        stringResource(id = R.string.lead_added_by),
                        selectedLeadAddedBy, boothMemberList) {
                        selectedLeadAddedBy = it
                    }
                }
            }
            // The role dropdown replaces selectedLeadRole with the chosen entry, whose id is what
            // gets submitted as leadRole.
            Column(modifier = fieldModifier) {
                DropDownMenuTextFieldRole(Modifier.fillMaxWidth(), Modifier.fillMaxWidth(),
                    stringResource(id = R.string.lead_role),
                    selectedLeadRole, leadRoleDropDownData) {
                    selectedLeadRole = it
                }
            }
        }
        // The switcher is stateless, so selectedLeadQuality here is the only record of the choice.
        Column(modifier = fieldModifier) {
            Text(text = stringResource(id = R.string.lead_quality), modifier = Modifier.fillMaxWidth(),
                fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
                fontWeight = FontWeight.Medium,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
            SelectedLeadTypeSwitcher(selectedLeadType = selectedLeadQuality, onLeadSwitch = {
                selectedLeadQuality = it
            })
        }
        Spacer(modifier = spacerModifier)
        // With maxChar 1000 and the strict less-than check in CustomOutlineTextField, notes can
        // hold at most 999 characters.
        CustomOutlineTextField(
            value = additionNotes,
            onValueChange = { additionNotes = it },
            modifier = fieldModifier,
            textFieldModifier = Modifier.height(dimensionResource(id = R.dimen.dp_128)),
            label = stringResource(id = R.string.additional_notes),
            maxChar = 1000,
            isSingleLine = false,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Done)
        )
        Spacer(modifier = spacerModifier.height(dimensionResource(id = R.dimen.dp_16)))
    }
    // Clearing focus first closes the keyboard before the snackbar or navigation happens. The
    // button is disabled while isLoading is true, which keeps a second submit from starting while
    // a request is in flight.
    Button(
        onClick = {
            focusManager.clearFocus()
            if(!validateFormData(firstName, email, phoneNumber)){
                // The click lambda is not composable, so the message is read through
                // context.getString.
                triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.form_error), CustomSnackbarType.ERROR))
            } else{
                // boothMemberId may be null when no booth member was chosen, and leadRole is the
                // id of the selected dropdown entry.
                onSubmitLead(firstName,lastName,email,companyName,phoneNumber,designation,
                    selectedLeadAddedBy?.boothMemberId,
                    selectedLeadRole.id,selectedLeadQuality,additionNotes,leadSource
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .shadow(dimensionResource(id = R.dimen.one_dp))
            .padding(dimensionResource(id = R.dimen.dp_24)),
        enabled = !isLoading,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_50)),
        colors = ButtonDefaults.buttonColors(
            containerColor = if(isFormFilled) ThemeColorCompose else ThemeColorCompose.copy(alpha = 0.7f),
            disabledContainerColor = ThemeColorCompose
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = dimensionResource(id = R.dimen.dp_10)),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.dp_16),
            vertical = dimensionResource(id = R.dimen.dp_13)
        )
    ) {
        // While loading, pulsing dots replace the label. disabledContainerColor is the full theme
        // color, so the disabled button does not fade.
        if(isLoading){
            DotsPulsing(size = dimensionResource(id = R.dimen.dp_24))
        } else{
            // The label reads update in edit mode and save otherwise.
            val pageLabel = if(isEdit) R.string.lead_update else R.string.lead_save
            Text(text = stringResource(id = pageLabel),
                fontSize = dimensionResource(id = R.dimen.dp_20).toSp,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
        }
    }
}

/**
 * Wraps OutlinedTextField with a label that gets a red asterisk when the field is mandatory, plus
 * an optional length cap. When showError is true, the field shows the trailing error icon and
 * error colors and squares off its bottom corners. The error banner below it rounds only its
 * bottom corners, so the field and banner read as one shape. The error state is driven entirely by
 * showError and errorMsg from the caller.
 */
@Composable
fun CustomOutlineTextField(value:String,
                                   onValueChange : (String) ->Unit,
                                   modifier: Modifier = Modifier, textFieldModifier : Modifier = Modifier, label : String = "",
                                   isMandatory : Boolean = false,
                                   errorIconDrawableId : Int = R.drawable.ic_textfield_error,
                                   errorIconDesc : String? = null,
                                   maxChar : Int? = null,isSingleLine:Boolean = true,
                                   isEnabled: Boolean = true,
                                   keyboardActions: KeyboardActions = KeyboardActions.Default,keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                                   showError : Boolean = false,
                                   errorMsg : String = ""){
    Column(modifier = modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // When the field is not mandatory the suffix is empty, so appending it to the label adds
        // nothing.
        val mandatoryString = if(isMandatory) " *" else ""
        val asterisk = AnnotatedString(mandatoryString, SpanStyle(color = Color.Red))
        // Input is accepted only while it stays shorter than maxChar
        val customOnValueChange : (String) -> Unit  =  { newValue ->
           if(maxChar != null){
               // A change that reaches the limit is dropped as a whole rather than cut short. For
               // example, with maxChar 1000, pasting text that would make 1005 characters leaves
               // the value unchanged.
               if(newValue.length < maxChar){
                   onValueChange(newValue)
               }
           } else{
               onValueChange(newValue)
           }
        }

        // The caller's textFieldModifier comes before fillMaxWidth, so a height given by the
        // caller, such as the notes field's 128 dp, still applies.
        OutlinedTextField(value = value, onValueChange = customOnValueChange,
            modifier = textFieldModifier.fillMaxWidth(),
            enabled = isEnabled,
            textStyle = TextStyle(fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp),
            label = {
                Text(text = AnnotatedString(label) + asterisk,
                    fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
            },
            trailingIcon = {
                if(showError) Icon(painter = painterResource(id = errorIconDrawableId),
                    contentDescription = errorIconDesc)
            },
            isError = showError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = isSingleLine,
            shape = if(showError) RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.dp_8),
                topEnd = dimensionResource(id = R.dimen.dp_8),
                bottomEnd = dimensionResource(id = R.dimen.dp_0),
                bottomStart = dimensionResource(id = R.dimen.dp_0)
            ) else RoundedCornerShape(dimensionResource(id = R.dimen.dp_8)),
            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = LocalTextStyle.current.color.copy(alpha = 0.7f),
                focusedBorderColor = ThemeColorCompose,
                unfocusedBorderColor = TextFieldBorderColor,
                errorBorderColor = TextFieldErrorColor,
                errorTrailingIconColor = TextFieldErrorColor,
                focusedLabelColor = Color.Black,
                disabledLabelColor = LocalTextStyle.current.color.copy(alpha = 0.7f),
                errorLabelColor = Color.Black
            )
        )
        // The banner is drawn only while showError is true, directly under the field, with white
        // text on the error color.
        if(showError){
            Text(text = errorMsg,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TextFieldErrorColor, RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.dp_0),
                        topEnd = dimensionResource(id = R.dimen.dp_0),
                        bottomEnd = dimensionResource(id = R.dimen.dp_8),
                        bottomStart = dimensionResource(id = R.dimen.dp_8)
                    ))
                    .padding(horizontal = dimensionResource(id = R.dimen.dp_16),
                        vertical = dimensionResource(id = R.dimen.two_dp)),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.dp_12).toSp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = dimensionResource(id = R.dimen.dp_20).toSp)
        }
    }
}

/**
 * Hosts the add or edit form in a Scaffold with a back-arrow top bar. It reads the UI state, the
 * lead list and the member list from MyLeadsViewModel, and it owns the loading flag. A submitted
 * form becomes an addLead call, and the outcome is reported through triggerSnackbar.
 */
@Composable
fun MyLeadsAddLeadScreen(navController: NavHostController,myLeadsViewModel : MyLeadsViewModel,snackbarHostState: SnackbarHostState,triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {}){
    // The status bar is tinted with the theme color while this screen is composed.
    StatusBarColor(ThemeColorCompose)
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Recomputed only when viewLeadId changes. It reads the lead list's current value once, so the
    // result is a snapshot. It is null when no lead has that id, which makes every field fall back
    // to attendee data or blanks.
    val leadData by remember(uiState.viewLeadId) {
        mutableStateOf(myLeadsViewModel.getLeadList().value.firstOrNull {
            it.id == uiState.viewLeadId
        })
    }
    // The member list is collected as state, so new emissions recompose the screen. AddLeadForm's
    // initial added-by choice is made only once, though.
    val boothMemberList by myLeadsViewModel.getMemberList().collectAsState()
    // Turns off lead editing and resets attendee data in the view model, pops the back stack, then
    // dismisses any visible snackbar. The top bar's back icon runs the same four steps, so both
    // exits need to stay in step.
    BackHandler {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        navController.popBackStack()
        snackbarHostState.currentSnackbarData?.dismiss()
    }
    // Set to true when a submit starts and back to false in onResult, for both success and
    // failure.
    var isLoading by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            MyLeadsTopAppBar(
                title = stringResource(id = R.string.lead_details),
                modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                navigationIcon = Icons.Filled.ArrowBack,
                onNavigationIconClick = {
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(false))
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                    navController.popBackStack()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // A tap anywhere outside the fields hides the keyboard and clears focus. The
                    // null indication means the tap shows no ripple.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
        ) {
            // The top padding separates the form from the top bar inside the Scaffold content
            // area.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(id = R.dimen.dp_24))) {
                // weight(1f) lets the scrolling form take the remaining height, so the button that
                // AddLeadForm emits afterwards stays at the bottom. imePadding keeps the fields
                // above the keyboard. When adding, exhibitorLeadId is sent as an empty string.
                // leadUserProfileId falls back to an empty string and attendeeId to null when
                // there is no lead. The boolean given to onPostSuccess and onPostFail picks the
                // update or the add message.
                AddLeadForm(
                    modifier = Modifier
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                    uiState = uiState,
                    boothMemberList = boothMemberList,
                    isEdit = uiState.isLeadEdit,
                    isLoading = isLoading,
                    hideSpecialFields = myLeadsViewModel.shouldHideSpecialFields(),
                    existingLeadData = leadData,
                    onSubmitLead = { firstName, lastName, email, company, phoneNumber, designation,
                                     boothMemberId, leadRole, leadQuality, additionalNotes, leadSource ->
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        isLoading = true
                        val onResult: (Boolean, Int) -> Unit = { isSuccess, messageId ->
                            isLoading = false
                            // messageId is a string resource id chosen from addLead's result, so it is
                            // resolved here.
                            triggerSnackbar(
                                CustomSnackbarViewEvent(
                                    context.getString(messageId),
                                    if (isSuccess) CustomSnackbarType.SUCCESS else CustomSnackbarType.ERROR
                                )
                            )
                            if (isSuccess) {
                                // Only success leaves the screen. On failure the form stays with
                                // everything the user entered.
                                navController.popBackStack()
                            }
                        }
                        myLeadsViewModel.addLead(
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            companyName = company,
                            mobileNumber = phoneNumber,
                            designation = designation,
                            selectedLeadAddedBy = boothMemberId,
                            selectedLeadRole = leadRole,
                            selectedLeadQuality = leadQuality,
                            additionNotes = additionalNotes,
                            leadSource = leadSource,
                            isUpdate = uiState.isLeadEdit,
                            exhibitorLeadId = (if (uiState.isLeadEdit) leadData?.id else null) ?: "",
                            leadUserProfileId = leadData?.siteUserProfile ?: "",
                            attendeeId = leadData?.attendeeId,
                            onPostSuccess = { onResult(true, if (it) R.string.update_lead_success else R.string.add_lead_success) },
                            onPostFail = { onResult(false, if (it) R.string.update_lead_fail else R.string.add_lead_fail) }
                        )
                    },
                    triggerSnackbar = { triggerSnackbar(it) }
                )
            }
        }
    }
}

/**
 * Shows a bold title above the field instead of a floating label, with a placeholder inside the
 * field. It has no error state. Its length cap follows the same strict rule as
 * CustomOutlineTextField.
 */
@Composable
fun OutlinedTextFieldWithTitle(modifier : Modifier = Modifier,title: String, textFieldValue: String,
                                       textFieldPlaceHolder: String,
                                       isMandatory : Boolean = false,
                                       isSingleLine:Boolean = true,maxChar : Int? = null,
                                       isEnabled: Boolean = true,outlinedTextFieldModifier: Modifier = Modifier,
                                       keyboardOptions : KeyboardOptions = KeyboardOptions.Default,keyboardActions: KeyboardActions = KeyboardActions.Default,
                                       onTextFiledValueChanged: (String) ->Unit = {}) {
    Column(modifier = modifier) {
        val mandatoryString = if(isMandatory) " *" else ""
        val asterisk = AnnotatedString(mandatoryString, SpanStyle(color = Color.Red))

        Text(
            text = AnnotatedString(title) + asterisk,
            modifier = Modifier.fillMaxWidth(),
            fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
            fontWeight = FontWeight.Bold,
            letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
        OutlinedTextField(value = textFieldValue,
            onValueChange = { newValue ->
                if(maxChar != null){
                    // A change that would reach maxChar is ignored whole. For example, maxChar 50
                    // allows at most 49 characters.
                    if(newValue.length < maxChar){
                        onTextFiledValueChanged(newValue)
                    }
                } else{
                    onTextFiledValueChanged(newValue)
                }
            },
            modifier = outlinedTextFieldModifier.fillMaxWidth(),
            enabled = isEnabled,
            textStyle = TextStyle(fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp),
            placeholder = {
                Text(text = textFieldPlaceHolder,
                    letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = isSingleLine,
            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = LocalTextStyle.current.color.copy(alpha = 0.7f),
                unfocusedBorderColor = TextFieldBorderColor,
                unfocusedPlaceholderColor = LocalTextStyle.current.color.copy(alpha = 0.3f)
            )
        )
    }
}

/**
 * Draws three equal-width segments for hot, warm and cold that report the codes 0, 2 and 1.
 * Display order therefore differs from numeric order. The selected segment is drawn in its quality
 * color and has its click disabled, so tapping it again does not call onLeadSwitch. A
 * selectedLeadType outside 0, 1 and 2 highlights no segment.
 */
@Composable
fun SelectedLeadTypeSwitcher(selectedLeadType:Int,onLeadSwitch : (leadtype:Int) ->Unit){
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LayoutSwitcherBackgroundColor, RoundedCornerShape(dimensionResource(id = R.dimen.dp_8))),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer 4 dp padding leaves a gap around the colored pill, and the inner 8 dp
            // padding sits inside it. clickable comes after the inner padding, so only the area
            // inside that padding responds to taps. Only the hot segment switches to white text
            // when selected.
            Text(
                text = stringResource(id = R.string.hot),
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(id = R.dimen.dp_4))
                    .background(
                        if(selectedLeadType == 0) HotLeadColorListing else LayoutSwitcherBackgroundColor,
                        RoundedCornerShape(20)
                    )
                    .padding(dimensionResource(id = R.dimen.dp_8))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        enabled = selectedLeadType != 0) {
                        onLeadSwitch(0)
                    },
                color = if(selectedLeadType == 0) Color.White else Color.Black,
                fontSize = dimensionResource(id = R.dimen.dp_14).toSp,
                fontWeight = FontWeight.Medium,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
                textAlign = TextAlign.Center
            )
            // Warm reports 2, even though it is drawn in the middle position. Its text stays black
            // whether or not it is selected.
            Text(
                text = stringResource(id = R.string.warm),
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(id = R.dimen.dp_4))
                    .background(
                        if(selectedLeadType == 2) WarmLeadColorListing else LayoutSwitcherBackgroundColor,
                        RoundedCornerShape(20)
                    )
                    .padding(dimensionResource(id = R.dimen.dp_8))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        enabled = selectedLeadType != 2) {
                        onLeadSwitch(2)
                    },
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen.dp_14).toSp,
                fontWeight = FontWeight.Medium,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
                textAlign = TextAlign.Center
            )
            // Cold reports 1 and uses the cold color when selected. Like warm, it keeps black
            // text.
            Text(
                text = stringResource(id = R.string.cold),
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(id = R.dimen.dp_4))
                    .background(
                        if(selectedLeadType == 1) ColdLeadColorListing else LayoutSwitcherBackgroundColor,
                        RoundedCornerShape(20)
                    )
                    .padding(dimensionResource(id = R.dimen.dp_8))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        enabled = selectedLeadType != 1) {
                        onLeadSwitch(1)
                    },
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen.dp_14).toSp,
                fontWeight = FontWeight.Medium,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
                textAlign = TextAlign.Center
            )
        }
    }
}
