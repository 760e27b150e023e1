/*
 * Builds the lead-scanning screen: a camera QR scanner, and after a ticket read, a form holding
 * the attendee's details, a lead quality choice and notes, with an editable sub-form for
 * correcting the personal details. MyLeadsScanLeadsScreen keeps the screen's state in remembered
 * MutableStates and hands those states to handlers (ScanTicketHandler, ScanLeadSubmitHandler,
 * CameraRecomposeDoneAction) that write back into them. selectedLayoutState picks the scanner or
 * the FillDetails layout, and within FillDetails, showScanLeadFormState picks the card form
 * (ScanLeadForm) or ScanLeadFormEditable. Back steps through these levels in order: editable form,
 * card form, scanner, then leaving the screen. validateFormData sets the editable form's error
 * flags and decides whether a save goes through.
 */
package com.zoho.backstage.myLeads.screens

import android.Manifest
import unnamed.ActivityUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import android.annotation.SuppressLint
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.theme.BackstageApplicationTheme
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.DividerColor
import com.zoho.backstage.myLeads.theme.ScanGradientColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.AlertBoxComposable
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.ScanSelector
import com.zoho.backstage.myLeads.viewModels.AlertType
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.utils.DropDownDataField
import com.zoho.backstage.myLeads.utils.capitalizeFirstChar
import com.zoho.backstage.myLeads.utils.toSp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.TextWithHeading

// Camera and its image analysis use case, shared by the QR scanner
lateinit var imageAnalysis: ImageAnalysis
/**
 * A top-level lateinit, so reading it before something assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var myLeadsCamera: Camera

/**
 * Renders the scan screen inside the app theme with a new navigation controller built from the
 * current context, a freshly constructed view model and a separate snackbar host state.
 */
@Composable
fun CommonPreview2() {
    BackstageApplicationTheme() {
        MyLeadsScanLeadsScreen(
            navController = NavHostController(LocalContext.current), MyLeadsViewModel(false), SnackbarHostState()
        )
    }
}

/**
 * Two snackbar hosts are in play. The snackbarHostState parameter is only dismissed on back and on
 * the top bar's navigation click. The local snackBarHostState is the one the Scaffold shows and
 * the one RequestPermission receives. The keyboard controller and focus manager are read here only
 * so they can be handed to ScanLeadSubmitHandler.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun MyLeadsScanLeadsScreen(
    navController: NavHostController,  // Navigation controller for navigating between screens
    myLeadsViewModel: MyLeadsViewModel,  // ViewModel to manage state and logic related to leads
    snackbarHostState: SnackbarHostState,  // Host state for showing snackbars (temporary messages)
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {},  // Callback for triggering custom snackbar events
) {
    // Host state for the snackbars shown by this screen's Scaffold
    val snackBarHostState = remember { SnackbarHostState() }

    // Coroutine scope tied to this composition
    val coroutineScope = rememberCoroutineScope()

    // Get the current context of the application
    val context = LocalContext.current

    // Keyboard and focus handling for the lead form
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val isProcessingState = remember { mutableStateOf(false) }

    // Retrieve the UI state from the ViewModel
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()

    // Retrieve the alert box visibility state from the ViewModel
    val shouldShowAlertBox by myLeadsViewModel.shouldShowAlertBox.collectAsState()

    // Retrieve the alert box state from the ViewModel
    val alertBoxState by myLeadsViewModel.myLeadsAlertState.collectAsState()

    // Get the lifecycle owner for observing lifecycle events within this composable
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remember the permission state for accessing the camera
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    // State to track whether a new camera permission request needs to be made
    val shouldRequestState = remember { mutableStateOf(true) }

    // State to track which layout (QR Scanner or Fill Details form) to show
    val selectedLayoutState = remember { mutableStateOf<MyLeadsScanLeadsScreenLayouts?>(MyLeadsScanLeadsScreenLayouts.QrScanner) }

    // Retrieve the list of booth members from the ViewModel
    val memberList by myLeadsViewModel.getMemberList().collectAsState()

    // State used to trigger camera recomposition (re-initialization)
    val shouldRecomposeCameraState = remember { mutableStateOf(false) }

    // State to track whether the flashlight is on or off for the camera
    val isFlashLightOnState = remember { mutableStateOf(false) }

    // State to manage whether quick scan mode is enabled
    val isQuickScanState = remember { mutableStateOf(false) }

    // State to track whether the animation for QR scanning is playing or not
    val isAnimationPlayingState = remember { mutableStateOf(true) }

    // State to track whether the lead form is submitting
    val isLoadingState = remember { mutableStateOf(false) }

    // State to track whether the scan-lead form should be shown or not
    val showScanLeadFormState = remember { mutableStateOf(true) }

    // Handle the back button press logic
    BackHandler {
        Log.d("leadsTest", "key:back pressed 1")

        // Reset attendee data and dismiss any existing snackbar message
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // This dismisses the caller's snackbar host, not the local one shown by this Scaffold.
        snackbarHostState.currentSnackbarData?.dismiss()

        // Both branches only log; the navigation decision below reads uiState.isScanOnly again by
        // itself.
        if (uiState.isScanOnly) {
            Log.d("leadsTest", "key:back pressed 2")
        } else {
            Log.d("leadsTest", "key:back pressed 3")
        }

        // Handle back press based on current layout state
        if (selectedLayoutState.value == MyLeadsScanLeadsScreenLayouts.FillDetails) {
            // If the form is hidden, show it again
            if (!showScanLeadFormState.value) {
                // False means ScanLeadFormEditable is showing. Setting it true returns to the card
                // form, and any unsaved edits are dropped because the editable form's remembered
                // fields leave composition with it.
                showScanLeadFormState.value = true
            } else {
                // Otherwise, go back to the QR scanner and restart its animation
                selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.QrScanner
                // Unlike the alert's confirm path, this only restarts the animation flag and
                // leaves shouldRecomposeCameraState untouched.
                isAnimationPlayingState.value = true
            }
        } else {
            // If in scan-only mode, finish the current activity
            if (uiState.isScanOnly) {
                // If no activity is found, the safe call does nothing, so the back press only
                // performs the reset and the dismiss above.
                ActivityUtils.findActivity(context)?.finish()
            } else {
                // Otherwise, pop the back stack to navigate back
                navController.popBackStack()
            }
        }
    }

    // Ask for camera permission when the screen is first composed
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the request is launched once each time the screen enters composition,
        // not on every recomposition.
        cameraPermissionState.launchPermissionRequest()
        shouldRequestState.value = true
    }

    // Show the alert box when the ViewModel asks for it
    if (shouldShowAlertBox) {
        // Drawn before the Scaffold whenever the view model's flag is set. The confirm handler
        // clears the alert through resetAlertState() and then either leaves for the leads list or
        // rearms the scanner.
        AlertBoxComposable(
            imageId = painterResource(id = alertBoxState.alertIcon),
            alertTitle = alertBoxState.alertTitle,
            actionBtnName = alertBoxState.alertConfirmText,
            actionBtnColor = ThemeColorCompose,
            alertUserName = alertBoxState.alertUserName,
            alertDesignation = alertBoxState.alertUserDesignation,
            alertMsg = alertBoxState.alertMsg,
            shouldShowUserDetails = alertBoxState.alertShouldShowUserDetails,
            shouldShowMsg = alertBoxState.alertShouldShowMsg,
            disposableTime = alertBoxState.alertDisposableTime,
            shouldAutoDisposable = alertBoxState.alertShouldAutoDisposable,
            shouldShowCloseIcon = alertBoxState.alertShouldShowCloseIcon,
            onConfirmClick = {
                myLeadsViewModel.resetAlertState()
                // After a successful addition outside quick scan, go to the leads list; otherwise scan again
                if (alertBoxState.alertType == AlertType.LEAD_ADDITION_SUCCESS && !isQuickScanState.value) {
                    // Attendee data and scan-only mode are cleared before navigating, so the next
                    // visit to this screen does not start from the added lead.
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetScanOnly)
                    // launchSingleTop keeps a second copy of the Leads destination from being
                    // pushed when it is already on top of the back stack.
                    navController.navigate(MyLeadsScreenBottomNav.Leads.route) {
                        launchSingleTop = true
                    }
                } else {
                    selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.QrScanner
                    // Asks QrScannerComposable to re-initialise the camera. The same state is
                    // given to CameraRecomposeDoneAction as onResetImageAnalysis, which receives
                    // it alongside the animation state.
                    shouldRecomposeCameraState.value = true
                    isAnimationPlayingState.value = true
                }
            }
        )
    }

    // Scaffold is the main component that wraps the layout with top bar and snackbar host
    Scaffold(
        topBar = {
            // Show top app bar based on the current layout state (QR Scanner or Fill Details)
            if (selectedLayoutState.value == MyLeadsScanLeadsScreenLayouts.QrScanner) {
                // The action icon mirrors isFlashLightOnState, and clicking it flips that state,
                // which is passed to QrScannerComposable as isFlashLightOn. On this layout the
                // navigation icon always leaves the screen, by the same scan-only rule as the back
                // handler.
                MyLeadsTopAppBar(
                    title = stringResource(id = R.string.scan_lead),
                    modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    actionIconDrawable = if (isFlashLightOnState.value) R.drawable.ic_myleads_flash else R.drawable.ic_myleads_flash_off,
                    backgroundColor = ThemeColorCompose,
                    contentColor = Color.White,
                    onNavigationIconClick = {
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        snackbarHostState.currentSnackbarData?.dismiss()
                        if (uiState.isScanOnly) {
                            // Scan-only mode finishes the hosting activity instead of popping the
                            // navigation back stack.
                            ActivityUtils.findActivity(context)?.finish()
                        } else {
                            navController.popBackStack()
                        }
                    },
                    onActionIconClick = { isFlashLightOnState.value = !isFlashLightOnState.value }
                )
            } else {
                // Mirrors the back handler's FillDetails branch, and it never leaves the screen.
                // ResetAttendeeData is sent even when it only steps from the editable form back to
                // the card form.
                MyLeadsTopAppBar(
                    title = stringResource(id = R.string.lead_details),
                    modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    onNavigationIconClick = {
                        snackbarHostState.currentSnackbarData?.dismiss()
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        if (!showScanLeadFormState.value) {
                            // Returns from ScanLeadFormEditable to the card form.
                            showScanLeadFormState.value = true
                        } else {
                            // Leaving FillDetails removes ScanLeadForm from composition, so the
                            // next scan seeds its fields anew.
                            selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.QrScanner
                            isAnimationPlayingState.value = true
                        }
                    }
                )
            }
        },
        snackbarHost = { SnackbarHost(snackBarHostState) }
    ) { innerPadding ->
        // Main layout structure inside the Scaffold, covering the content area
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            Divider(color = DividerColor)

            // The state's type is nullable, so the else branch also covers null, which leaves only
            // the divider on screen.
            when (selectedLayoutState.value) {
                MyLeadsScanLeadsScreenLayouts.QrScanner -> {
                    // Passes unspecified colors for the scanner layout, while FillDetails passes
                    // the theme color.
                    StatusBarColor(Color.Unspecified, Color.Unspecified)
                    // Receives the local host, so its denied message shows in this Scaffold. A
                    // denial leaves the screen under the same scan-only rule as back.
                    RequestPermission(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        permissionState = cameraPermissionState,
                        snackBarHostState = snackBarHostState,
                        textToShowOnDenied = stringResource(id = R.string.scan_lead_camera_access),
                        onPermissionGrantedCallback = {},
                        onPermissionDeniedCallback = {
                            if (uiState.isScanOnly) {
                                ActivityUtils.findActivity(context)?.finish()
                            } else {
                                navController.popBackStack()
                            }
                        }
                    )
                    QrScannerComposableHeadingSection()
                    // weight(1f) lets the camera preview take all the height left between the
                    // heading and the ScanSelector.
                    QrScannerComposable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        isFlashLightOn = isFlashLightOnState.value,
                        shouldRecompose = shouldRecomposeCameraState.value,
                        isAnimationPlaying = isAnimationPlayingState.value,
                        onResetImageAnalysis = CameraRecomposeDoneAction(shouldRecomposeCameraState, isAnimationPlayingState),
                        onQrScannerResultCallback = { data ->
                            // The read ticket is looked up: quick scan adds the lead at once and
                            // stays on the scanner; otherwise the attendee's details fill the form
                            // (FillDetails). The animation stays stopped until the alert is
                            // confirmed or the analyzer fails. A read without text is ignored.
                            data?.let(
                                ScanTicketHandler(
                                    myLeadsViewModel, isAnimationPlayingState, isQuickScanState,
                                    selectedLayoutState, context
                                )
                            )
                        }
                    )
                    // The quick-scan flag set here is handed to ScanTicketHandler and is also read
                    // by the alert's confirm handler to decide between the leads list and another
                    // scan.
                    ScanSelector(
                        backgroundColor = ScanGradientColor,
                        isQuickScan = isQuickScanState.value,
                        onToggle = { isQuickScanState.value = !isQuickScanState.value }
                    )
                }

                MyLeadsScanLeadsScreenLayouts.FillDetails -> {
                    // Gives the status bar the theme color while the form is shown.
                    StatusBarColor(statusBarColor = ThemeColorCompose)
                    // showScanLeadFormState.value is passed positionally in the fourth slot,
                    // showScanLeadForm. isLoadingState reaches the form only as a value, and the
                    // handler gets the state object itself, so only the handler side can change
                    // the button's loading look.
                    ScanLeadForm(
                        modifier = Modifier.fillMaxHeight(),
                        uiState = uiState,
                        boothMemberList = memberList,
                        showScanLeadFormState.value,
                        isLoading = isLoadingState.value,
                        hideSpecialFields = myLeadsViewModel.shouldHideSpecialFields(),
                        onSubmitLead = ScanLeadSubmitHandler(
                            triggerSnackbar, context, keyboardController, focusManager, myLeadsViewModel, isLoadingState
                        ),
                        onChangeShowScanLeadForm = {
                            showScanLeadFormState.value = it
                        },
                        triggerSnackbar = triggerSnackbar,
                    )
                }

                else -> {
                    // Handle other layouts if any
                }
            }
        }
    }
}

/**
 * Shows the scanned lead as a card with a lead quality switch, a notes field and a Submit button,
 * or shows ScanLeadFormEditable when showScanLeadForm is false. Both views work on the same name,
 * email, company, designation and phone states. Those states are seeded once from the attendee
 * resource and overwritten when the editable form saves. Submit passes eleven values to
 * onSubmitLead in a fixed positional order. Toggling between the two views goes through
 * onChangeShowScanLeadForm, so the caller owns the flag.
 */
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

    // Starts at 0 and takes whatever SelectedLeadTypeSwitcher reports. It is sent as the ninth
    // submit argument.
    var selectedLeadQuality by remember {
        mutableIntStateOf(0)
    }
    // Only this holder is keyed on the resource. The field states below take their first value
    // from it and then keep their own values when the resource changes later.
    val attendeeCustomFormData by remember(
        uiState.attendeeResource.data
    ){
        mutableStateOf(uiState.attendeeResource.data)
    }
    // Rebuilt on each composition from string resources. The ids do not follow list order:
    // Attendee 0, event team member 4, exhibitor 3, speaker 2, sponsor 1. The event team member
    // label is lowercased and then capitalised only at its first character.
    val leadRoleList = (listOf(
        DropDownDataField(
        id = 0,
        text = stringResource(R.string.attendee)
    ), DropDownDataField(
            id = 4,
            text = stringResource(R.string.event_team_member).lowercase().capitalizeFirstChar()), DropDownDataField(
        id = 3,
        text = stringResource(R.string.exhibitor)
    ), DropDownDataField(
        id = 2,
        text = stringResource(R.string.speaker)
    ), DropDownDataField(
        id = 1,
        text = stringResource(R.string.sponsor)
    )))

    // This is the booth member whose profile id matches the current user. It is null if the list
    // is empty or has no match at first composition, and since remember has no key, a list that
    // arrives later does not refill it. A null sends "" as the booth member id.
    val selectedLeadAddedBy = remember {
        mutableStateOf(boothMemberList.firstOrNull{
            it.boothMemberUserProfileId == uiState.userProfileId
        })
    }
    // Starts at the first list entry, Attendee, so the submitted role id is 0 unless this state is
    // changed.
    val selectedLeadRole : MutableState<DropDownDataField?> = remember {
        mutableStateOf(leadRoleList.first())
    }

    // Each field falls back to "" when there is no attendee data. These are plain remembered
    // states, and the editable form's save callback overwrites them.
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
    // Notes always start empty and are never seeded from the attendee data.
    var additionNotes by remember {
        mutableStateOf("")
    }

    // Fixed at first composition. This is the list the editable form shows under registration
    // details.
    val customFormData by remember {
        mutableStateOf(attendeeCustomFormData?.customFormData)
    }

    // May be null. It goes through as the last, nullable, submit argument.
    val ticketId by remember {
        mutableStateOf(attendeeCustomFormData?.ticketId)
    }


    // A space is added only when there is a last name. First "First" with last "Last" gives "First
    // Last", and an empty last name gives just "First".
    val fullName = firstName + (if(lastName.isNotEmpty()) " " + lastName else "")
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.dp_20), vertical = dimensionResource(R.dimen.dp_8))

    // This block and the editable block below use complementary conditions, so only one is settled
    // on screen at a time. Both can be visible during the enter and exit animations.
    AnimatedVisibility(visible = showScanLeadForm) {

        Column(
            Modifier.fillMaxSize()
        ) {
            // Taking the remaining weight makes only this column scroll, which keeps the Submit
            // button pinned below it. imePadding keeps the fields clear of the keyboard.
            Column(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),

                ) {
                // The trailing lambda passes false upward, which makes the caller switch this view
                // over to ScanLeadFormEditable.
                ScanLeadCard(
                    fullName,
                    email,
                    phoneNumber,
                    companyName,
                    designation
                ) {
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
                        onLeadSwitch = {
                            selectedLeadQuality = it
                        }

                    )
                }

                Spacer(modifier = spacerModifier)

                // Arguments are positional up to maxChar: value, change callback, outer modifier,
                // field-height modifier, label. Notes are capped at 1000 characters by the field.
                CustomOutlineTextField(
                    additionNotes,
                    { value: String ->
                        additionNotes = value
                    },
                    fieldModifier,
                    Modifier.height(dimensionResource(R.dimen.dp_128)),
                    stringResource(R.string.additional_notes),
                    maxChar = 1000,
                    isSingleLine = false,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                )

                Spacer(
                    modifier = spacerModifier.height(
                        dimensionResource(R.dimen.dp_16)
                    )
                )

            }
            // The argument order must match the caller's handler: phone comes before designation
            // here, which differs from the editable form's save order. The booth member id falls
            // back to "" and the role id to 0.
            Button(
                onClick = {
                    onSubmitLead(
                        firstName,
                        lastName,
                        email,
                        companyName,
                        phoneNumber,
                        designation,
                        selectedLeadAddedBy.value?.boothMemberId ?: "",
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
                // While loading, the button is disabled and shows a spinner in place of the label.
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
        // The save callback is passed positionally in the onSaveDetails slot. Null optional values
        // become "" before they are written into this form's states, and the card view is then
        // reopened showing the new values.
        ScanLeadFormEditable(
            firstName=firstName,
            lastName=lastName,
            email=email,
            companyName=companyName,
            designation=designation,
            phoneNumber=phoneNumber,
            hideSpecialFields =hideSpecialFields,
            customAttendeeData = customFormData,
            modifier = Modifier,
            { newFirstName: String, newLastName: String?, newEmail: String, newCompanyName: String?,
              newDesignation: String?, newPhoneNumber: String? ->
                firstName = newFirstName
                lastName = newLastName ?: ""
                email = newEmail
                companyName = newCompanyName ?: ""
                designation = newDesignation ?: ""
                phoneNumber = newPhoneNumber ?: ""
                onChangeShowScanLeadForm(true)
            },
            triggerSnackbar = triggerSnackbar,
        )
    }
}

/**
 * Lets the user correct the lead's personal details, starting from copies of the values passed in.
 * On save, validateFormData sets the error flags. A pass disables the button behind a loading
 * animation and hands the edited values to onSaveDetails. A failure raises an error snackbar
 * through triggerSnackbar. Company and designation are hidden when hideSpecialFields is true, and
 * the expandable registration details list appears only in that case.
 */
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

    // Remembered without keys, so values the parent changes while this form is composed do not
    // reach these copies.
    val firstNameEditable = remember { mutableStateOf(firstName) }
    val lastNameEditable = remember { mutableStateOf(lastName ?: "") }
    val emailEditable = remember { mutableStateOf(email) }
    val companyNameEditable = remember { mutableStateOf(companyName ?: "") }
    val designationEditable = remember { mutableStateOf(designation ?: "") }
    val phoneNumberEditable = remember { mutableStateOf(phoneNumber ?: "") }

    // The save button is dimmed until both mandatory fields hold text
    val mandatoryFieldsFilled = remember(firstNameEditable.value, emailEditable.value) {
        // Drives only the button's color, not whether it is enabled. With an empty first name the
        // button is dimmed to 0.7 alpha, yet a click still runs validation.
        mutableStateOf(firstNameEditable.value.isNotEmpty() && emailEditable.value.isNotEmpty())
    }

    val isExpanded = remember { mutableStateOf(false) }
    // Set true on a successful save and never reset here. It starts false again only when the form
    // leaves composition and returns.
    val isLoading = remember { mutableStateOf(false) }

    // Collapsed turns the down arrow 270 degrees clockwise so it points right, and expanded
    // returns it to 0.
    val dropdownRotation = animateFloatAsState(targetValue = if (isExpanded.value) 0f else 270f, label = "")

    // Validation flags are reset whenever the field they cover changes
    val validateFirstName = remember(firstNameEditable.value) { mutableStateOf(true) }
    val validateEmail = remember(emailEditable.value) { mutableStateOf(true) }
    val validatePhoneNumber = remember(phoneNumberEditable.value) { mutableStateOf(true) }
    // Covers phone as well, but it is keyed only on first name and email. It is only passed into
    // validateFormData and is not read for display here.
    val validateAllMandatoryFields = remember(firstNameEditable.value, emailEditable.value) { mutableStateOf(true) }

    // Resolved during composition because the error arguments need plain strings. The click
    // handler reads its own message through context.getString, since stringResource cannot run
    // inside onClick.
    val firstNameSupportText = stringResource(R.string.first_name_empty_msg)
    val emailEmptySupportText = stringResource(R.string.email_empty_msg)
    val emailInvalidSupportText = stringResource(R.string.email_invalid_msg)
    val phoneNumberSupportText = stringResource(R.string.phone_invalid_msg)
    val phoneNumberMaxSupportText = stringResource(R.string.phone_max_length_msg)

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
                showError = !validateFirstName.value,
                errorMsg = firstNameSupportText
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
            // A blank email shows the empty message, and any other failing email shows the invalid
            // message.
            CustomOutlineTextField(
                value = emailEditable.value,
                onValueChange = { emailEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.email),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                showError = !validateEmail.value,
                errorMsg = if (emailEditable.value.isBlank()) emailEmptySupportText else emailInvalidSupportText
            )
            Spacer(modifier = paddingModifier)
            // When hidden, company and designation keep their copied values and are still passed
            // to onSaveDetails unchanged.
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
            // Over 15 characters shows the max-length message. Any other failure, for example a
            // 10-character number, shows the general invalid message.
            CustomOutlineTextField(
                value = phoneNumberEditable.value,
                onValueChange = { phoneNumberEditable.value = it },
                modifier = layoutModifier,
                label = stringResource(R.string.phone_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                showError = !validatePhoneNumber.value,
                errorMsg = if (phoneNumberEditable.value.length > 15) phoneNumberMaxSupportText else phoneNumberSupportText
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
            // Registration details are only listed when the special fields are hidden
            if (hideSpecialFields && !customAttendeeData.isNullOrEmpty()) {
                // Remembered so the clickable keeps one interaction source. Passing indication
                // null removes the ripple on tap.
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
                        // A null or empty value is shown as "-", so every entry gets a visible
                        // line.
                        customAttendeeData.forEach { data ->
                            TextWithHeading(data.title, data.value.takeIf { !it.isNullOrEmpty() } ?: "-")
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
            }
        }
        // Focus is cleared first so that no field is still being edited when validation reads the
        // values.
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
                    // Set before the callback, so the button is already disabled if the save
                    // triggers more recompositions.
                    isLoading.value = true
                    onSaveDetails(firstNameEditable.value, lastNameEditable.value, emailEditable.value, companyNameEditable.value, designationEditable.value, phoneNumberEditable.value)
                } else {
                    // Failed validation only raises the snackbar. The field errors come from the
                    // flags validateFormData has just set.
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
            // Shows pulsing dots while loading. disabledContainerColor is the full theme color, so
            // the disabled button does not look dimmed.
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
 * Writes the first name, email and phone flags first, then stores their conjunction in the fourth
 * flag and returns it. All three field flags are assigned on every call, so every failing field
 * shows its error at once and not only the first one.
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
    // Whitespace counts as content, so a first name of " " passes.
    validateFirstName.value = firstName.isNotEmpty()
    // Only checks that both characters occur somewhere, in any order: "a.b@c" passes and "ab@c"
    // fails.
    validateEmail.value = email.contains("@") && email.contains(".")
    // The range is inclusive and counts every character, including "+" and spaces. "+1 555 123
    // 4567" is 15 characters and passes, while "5551234567" is 10 and fails. An empty phone
    // passes, since the field is not marked mandatory.
    validatePhoneNumber.value = phoneNumber.isEmpty() || phoneNumber.length in 11..15

    // The return value is the stored flag, so callers see exactly what the error display sees.
    validateAllMandatoryFields.value = validateFirstName.value && validateEmail.value && validatePhoneNumber.value
    return validateAllMandatoryFields.value
}
