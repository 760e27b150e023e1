/*
 * Shows a screen for adding a booth member, either by scanning a badge QR code or by filling in a
 * form by hand, with a layout switcher that picks between the two. AddMemberForm keeps its own
 * field state, seeded from the view model's attendee data. On submit it checks first name and
 * email and either raises an error snackbar or hands all six values to the submit callback.
 * MyLeadsAddMemberScreen collects the view model's UI and alert flows, asks for camera permission
 * once on entry, and passes its MutableState holders for animation, layout and loading to
 * TicketScanHandler and AddMemberFormSubmitHandler so they can change the screen. Leaving by the
 * back key or the back icon resets attendee data, dismisses any snackbar and pops the back stack.
 * SelectedBoothMemberTypeSwitcher reports the chosen role as 0 or 1.
 */
package com.zoho.backstage.myLeads.screens

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.DividerColor
import com.zoho.backstage.myLeads.theme.TextFieldBorderColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.AlertBoxComposable
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import com.studymetro.attendee.R
import unnamed.isValidEmail

/**
 * Emits a Column of fields followed by a Button as a sibling in the caller's layout scope. When
 * the caller gives the form weight(1f) inside its own Column, the fields take the free height and
 * scroll, and the button stays below them.
 */
@Composable
fun AddMemberForm(
    modifier: Modifier = Modifier,
    uiState: MyLeadsScreenUiState,
    isLoading: Boolean = false,
    onClickAddMember: (firstName: String, lastName: String, emailId: String, company: String, jobTitle: String, memberType: Int) -> Unit,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {},
) {
    // The context is read here because stringResource is composable and can't be called inside
    // onClick, where the form_error text is needed.
    val context = LocalContext.current
    // Used to clear focus on submit, so the focused field drops focus before validation runs.
    val focusManager = LocalFocusManager.current
    val spacerModifier = Modifier.height(dimensionResource(R.dimen.dp_16))

    // Keyed on the attendee data, so a new value from the view model replaces this holder.
    var data by remember(uiState.attendeeResource.data) {
        mutableStateOf(uiState.attendeeResource.data)
    }

    // Starts at 1, which matches the switcher's default, so the submitted role and the highlighted
    // option agree until the user taps one.
    var selectedMemberType by remember {
        mutableIntStateOf(1) // 0: Admin, 1: Member
    }
    // These holders have no key, so they take their values from data only when the form enters
    // composition. Switching from the scanner to FillDetails re-enters composition and seeds them
    // again. Null data gives empty strings.
    var firstName by remember { mutableStateOf(data?.firstName ?: "") }
    var lastName by remember { mutableStateOf(data?.lastName ?: "") }
    var email by remember { mutableStateOf(data?.email ?: "") }
    var companyName by remember { mutableStateOf(data?.companyName ?: "") }
    var designation by remember { mutableStateOf(data?.designation ?: "") }

    // Drives the button's full or faded background color
    val isFormFilled by remember(firstName, email) {
        // Recomputed whenever first name or email changes. It uses isNotEmpty, so a value of "  "
        // counts as filled here, while validateFormData still rejects it as blank.
        mutableStateOf(firstName.isNotEmpty() && email.isNotEmpty())
    }

    // Keyed on the field's value, so any edit resets the flag to true and hides the error until
    // the next submit. For example, a submit with an empty first name shows the error, and typing
    // "A" then removes it.
    var validateFirstName by remember(firstName) { mutableStateOf(true) }
    // Same reset on edit as the first-name flag, which clears the email error as soon as the text
    // changes.
    var validateEmail by remember(email) { mutableStateOf(true) }
    // Recreated as true whenever either mandatory field changes.
    var validateAllMandatoryFields by remember(firstName, email) { mutableStateOf(true) }

    // The messages are resolved during composition so the click handler and the fields can use
    // plain strings.
    val firstNameEmptyMsg = stringResource(R.string.first_name_empty_msg)
    val emailEmptyMsg = stringResource(R.string.email_empty_msg)
    val emailInvalidMsg = stringResource(R.string.email_invalid_msg)

    // Shared by every field and the role block, so all rows get the same side and vertical insets.
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = dimensionResource(R.dimen.dp_20),
            vertical = dimensionResource(R.dimen.dp_8),
        )

    // Sets the error flags as a side effect, which recomposes the fields with showError. It
    // returns true only when the first name is not blank and the email is neither blank nor
    // rejected by isValidEmail. Because of the && short-circuit, a blank email never reaches
    // isValidEmail.
    fun validateFormData(firstNameInput: String, emailInput: String): Boolean {
        validateFirstName = firstNameInput.isNotBlank()
        validateEmail = emailInput.isNotBlank() && isValidEmail(emailInput)
        validateAllMandatoryFields = firstNameInput.isNotBlank() && emailInput.isNotBlank()
        return validateFirstName && validateEmail
    }

    Column(
        modifier = modifier,
    ) {
        // A mandatory field: its error shows only after a failed submit, because of the reset
        // described above.
        CustomOutlineTextField(
            value = firstName,
            onValueChange = { firstName = it },
            modifier = textFieldModifier,
            label = stringResource(R.string.first_name),
            isMandatory = true,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None),
            showError = !validateFirstName,
            errorMsg = firstNameEmptyMsg,
        )
        Spacer(modifier = spacerModifier)
        // Optional, with no validation; an empty value is passed on as an empty string.
        CustomOutlineTextField(
            value = lastName,
            onValueChange = { lastName = it },
            modifier = textFieldModifier,
            label = stringResource(R.string.last_name),
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None),
        )
        Spacer(modifier = spacerModifier)

        // The message is chosen at composition time: blank text shows the empty message, and any
        // other rejected text shows the invalid-format message.
        CustomOutlineTextField(
            value = email,
            onValueChange = { email = it },
            modifier = textFieldModifier,
            label = stringResource(R.string.email),
            isMandatory = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            showError = !validateEmail,
            errorMsg = if (email.isBlank()) emailEmptyMsg else emailInvalidMsg,
        )

        Spacer(modifier = spacerModifier)
        // Company and designation are optional and are passed through exactly as typed, without
        // trimming.
        CustomOutlineTextField(
            value = companyName,
            onValueChange = { companyName = it },
            modifier = textFieldModifier,
            label = stringResource(R.string.company_name),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        )

        Spacer(modifier = spacerModifier)
        CustomOutlineTextField(
            value = designation,
            onValueChange = { designation = it },
            modifier = textFieldModifier,
            label = stringResource(R.string.designation),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        )

        Spacer(modifier = spacerModifier)
        Column(modifier = textFieldModifier) {
            Text(
                text = stringResource(R.string.role),
                modifier = Modifier.fillMaxWidth(),
                fontSize = dimensionResource(R.dimen.dp_16).toSp,
                fontWeight = FontWeight.Medium,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            // No initial value is passed, so the switcher starts at its default of 1. Taps are
            // mirrored into selectedMemberType, which is what gets submitted.
            SelectedBoothMemberTypeSwitcher(
                onMemberSwitch = { selectedMemberType = it },
            )
        }

        Spacer(modifier = spacerModifier.height(dimensionResource(R.dimen.dp_16)))
    }
    // Placed outside the Column above, so it lays out in the parent scope below the weighted,
    // scrolling form.
    Button(
        onClick = {
            focusManager.clearFocus()
            if (!validateFormData(firstName, email)) {
                // On failure an error snackbar is raised, and return@Button exits before
                // onClickAddMember, so nothing is submitted.
                triggerSnackbar(
                    CustomSnackbarViewEvent(
                        context.getString(R.string.form_error),
                        CustomSnackbarType.ERROR,
                    ),
                )
                // Returns from the click lambda only, not from the composable.
                return@Button
            }
            onClickAddMember(
                firstName,
                lastName,
                email,
                companyName,
                designation,
                selectedMemberType,
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .shadow(dimensionResource(R.dimen.one_dp))
            .padding(dimensionResource(R.dimen.dp_24)),
        enabled = !isLoading,
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isFormFilled) ThemeColorCompose else ThemeColorCompose.copy(alpha = 0.7f),
            disabledBackgroundColor = ThemeColorCompose,
        ),
        contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
        elevation = ButtonDefaults.elevation(defaultElevation = dimensionResource(R.dimen.dp_10)),
    ) {
        // While loading, the button is disabled and shows pulsing dots. disabledBackgroundColor is
        // the full theme color, so a loading button does not look faded.
        if (isLoading) {
            DotsPulsing(size = dimensionResource(R.dimen.dp_26))
        } else {
            Text(
                text = stringResource(R.string.add_member),
                fontSize = dimensionResource(R.dimen.dp_20).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            )
        }
    }
}

/**
 * Builds the screen: a top bar chosen by layout, a layout switcher, and then either the QR scanner
 * or the manual form, plus the alert box when the view model asks for it.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MyLeadsAddMemberScreen(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {},
) {
    // A local host separate from the snackbarHostState parameter; only RequestPermission gets this
    // one, while the parameter is the one dismissed on leaving.
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // collectAsState makes each flow emission recompose the screen, including the attendee data
    // that seeds the form.
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    val shouldShowBoothMemberAlertBox by myLeadsViewModel.shouldShowAlertBox.collectAsState()
    val myLeadsAlertBoxData by myLeadsViewModel.myLeadsAlertState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tracks the camera permission the scanner needs; the request itself is launched once below.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    var shouldRequest by remember { mutableStateOf(true) }
    // Set to true when the alert is confirmed and set back to false by the scanner's callback, so
    // each confirm is a fresh false-to-true change.
    var shouldRecomposeCamera by remember { mutableStateOf(false) }
    var isFlashLightOn by remember { mutableStateOf(false) }
    // Kept as a MutableState object, not only a delegate, so TicketScanHandler can write the same
    // state the scanner reads.
    val isAnimationPlayingState = remember { mutableStateOf(true) }
    var isAnimationPlaying by isAnimationPlayingState
    // Starts at FillDetails, so the form is shown first. The state object is shared with
    // TicketScanHandler so a scan can switch the layout.
    val selectedLayoutState = remember { mutableStateOf(MyLeadsScanLeadsScreenLayouts.FillDetails) }
    var selectedLayout by selectedLayoutState
    // Shared with AddMemberFormSubmitHandler so it can drive the form's loading state through the
    // same holder that isLoading reads.
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState

    // Runs the same three steps, in the same order, as the back icon in both top bars.
    BackHandler {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        snackbarHostState.currentSnackbarData?.dismiss()
        navController.popBackStack()
    }

    // Keyed on Unit, so the permission request is launched once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        cameraPermissionState.launchPermissionRequest()
        shouldRequest = true
    }

    // Shown while the view model's flag is true. Confirming resets the alert state, sets the
    // scanner's recompose flag and restarts the animation, so scanning can go on.
    if (shouldShowBoothMemberAlertBox) {
        AlertBoxComposable(
            painterResource(myLeadsAlertBoxData.alertIcon),
            myLeadsAlertBoxData.alertTitle,
            myLeadsAlertBoxData.alertConfirmText,
            ThemeColorCompose,
            alertUserName = myLeadsAlertBoxData.alertUserName,
            alertDesignation = myLeadsAlertBoxData.alertUserDesignation,
            alertMsg = myLeadsAlertBoxData.alertMsg,
            shouldShowMsg = myLeadsAlertBoxData.alertShouldShowMsg,
            shouldShowUserDetails = myLeadsAlertBoxData.alertShouldShowUserDetails,
            disposableTime = myLeadsAlertBoxData.alertDisposableTime,
            shouldAutoDisposable = myLeadsAlertBoxData.alertShouldAutoDisposable,
            shouldShowCloseIcon = myLeadsAlertBoxData.alertShouldShowCloseIcon,
            onConfirmClick = {
                myLeadsViewModel.resetAlertState()
                shouldRecomposeCamera = true
                isAnimationPlaying = true
            },
        )
    }

    // The scanner layout gets a black bar with a flash toggle whose icon follows isFlashLightOn.
    // The form layout gets a bar with no action icon.
    Scaffold(
        topBar = {
            if (selectedLayout == MyLeadsScanLeadsScreenLayouts.QrScanner) {
                MyLeadsTopAppBar(
                    stringResource(R.string.member_details),
                    Modifier.shadow(dimensionResource(R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    actionIconDrawable = if (isFlashLightOn) R.drawable.ic_myleads_flash else R.drawable.ic_myleads_flash_off,
                    backgroundColor = Color.Black,
                    contentColor = Color.Gray,
                    onNavigationIconClick = {
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        snackbarHostState.currentSnackbarData?.dismiss()
                        navController.popBackStack()
                    },
                    onActionIconClick = { isFlashLightOn = !isFlashLightOn },
                )
            } else {
                // The form variant: only the back action, which clears attendee data before
                // popping.
                MyLeadsTopAppBar(
                    "Member details",
                    Modifier.shadow(dimensionResource(R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    onNavigationIconClick = {
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        snackbarHostState.currentSnackbarData?.dismiss()
                        navController.popBackStack()
                    },
                )
            }
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
        ) {
            // A layout change also sets the animation flag back to true, so the scanner starts
            // animating when it is shown again.
            ScanLeadsLayoutSwitcher(selectedLayout) {
                selectedLayout = it
                isAnimationPlaying = true
            }
            Divider(color = DividerColor)
            when (selectedLayout) {
                MyLeadsScanLeadsScreenLayouts.QrScanner -> {
                    // A black status bar to match the black scanner top bar.
                    StatusBarColor(
                        Color.Black,
                        Color.Black,
                    )
                    // The last callback switches the layout back to FillDetails, which moves the
                    // user to the form instead of the scanner.
                    RequestPermission(
                        context,
                        lifecycleOwner,
                        cameraPermissionState,
                        snackBarHostState,
                        stringResource(R.string.scan_member_camera_access),
                        {},
                        { selectedLayout = MyLeadsScanLeadsScreenLayouts.FillDetails },
                    )

                    QrScannerComposableHeadingSection()
                    // Takes its height from weight(1f) in the column, and gets the flash,
                    // recompose and animation flags as plain values read during this composition.
                    QrScannerComposable(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        isFlashLightOn,
                        shouldRecomposeCamera,
                        isAnimationPlaying,
                        {
                            // Clears both flags, so the alert's confirm can later set them to true
                            // again as a change the scanner sees.
                            shouldRecomposeCamera = false
                            isAnimationPlaying = false
                        },
                        // A scanned badge's ticket fills the form with the attendee's details
                        // (FillDetails); an unknown ticket shows the ticket-not-found alert.
                        { data ->
                            data?.let(
                                TicketScanHandler(myLeadsViewModel, isAnimationPlayingState, selectedLayoutState, context)
                            )
                        },
                    )
                }

                // The form layout uses the theme color for the status bar, to match the form's top
                // bar.
                MyLeadsScanLeadsScreenLayouts.FillDetails -> {
                    StatusBarColor(
                        ThemeColorCompose,
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = dimensionResource(R.dimen.dp_24)),
                    ) {
                        // The weight(1f) and verticalScroll given here let the fields scroll while
                        // the form's button sits below them in this Column.
                        AddMemberForm(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .weight(1f),
                            uiState = uiState,
                            isLoading = isLoading,
                            onClickAddMember = AddMemberFormSubmitHandler(
                                keyboardController, focusManager, myLeadsViewModel, isLoadingState,
                                triggerSnackbar, context, navController
                            ),
                            triggerSnackbar = triggerSnackbar,
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Two bordered, clickable options, Admin (0) and Member (1), drawn as radio buttons. The selected
 * option gets the theme color for its border, icon and text.
 */
@Composable
fun SelectedBoothMemberTypeSwitcher(
    selectedMemberType: Int = 1,
    onMemberSwitch: (Int) -> Unit,
) {
    // Seeded once from the parameter with no remember key, so later changes to selectedMemberType
    // from the caller do not move the selection.
    var selected by remember { mutableIntStateOf(selectedMemberType) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border color is the only frame that shows which option is chosen. The icon and text
        // colors below follow the same check.
        val adminBorder = if (selected == 0) {
            BorderStroke(dimensionResource(R.dimen.one_dp), ThemeColorCompose)
        } else {
            BorderStroke(dimensionResource(R.dimen.one_dp), TextFieldBorderColor)
        }
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp_0))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .border(adminBorder, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .clickable {
                    // The local state is set first so the highlight switches right away, and then
                    // the parent is told of the new role.
                    selected = 0
                    onMemberSwitch(0)
                }
                .padding(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(
                    if (selected == 0) R.drawable.ic_myleads_radio_button_checked else R.drawable.ic_myleads_radio_button_unchecked,
                ),
                contentDescription = "",
                tint = if (selected == 0) ThemeColorCompose else TextFieldBorderColor,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                text = stringResource(R.string.admin),
                color = if (selected == 0) ThemeColorCompose else Color.Black,
                fontSize = dimensionResource(R.dimen.dp_14).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_16)))
        // Mirrors the Admin option, with its checks against 1.
        val memberBorder = if (selected == 1) {
            BorderStroke(dimensionResource(R.dimen.one_dp), ThemeColorCompose)
        } else {
            BorderStroke(dimensionResource(R.dimen.one_dp), TextFieldBorderColor)
        }
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp_0))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .border(memberBorder, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .clickable {
                    // Same order as for Admin: the local highlight first, then the callback with
                    // 1.
                    selected = 1
                    onMemberSwitch(1)
                }
                .padding(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(
                    if (selected == 1) R.drawable.ic_myleads_radio_button_checked else R.drawable.ic_myleads_radio_button_unchecked,
                ),
                contentDescription = "",
                tint = if (selected == 1) ThemeColorCompose else TextFieldBorderColor,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                text = stringResource(R.string.member),
                color = if (selected == 1) ThemeColorCompose else Color.Black,
                fontSize = dimensionResource(R.dimen.dp_14).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            )
        }
    }
}
