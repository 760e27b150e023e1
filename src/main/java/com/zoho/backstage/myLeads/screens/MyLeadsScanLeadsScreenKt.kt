package com.zoho.backstage.myLeads.screens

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
import androidx.compose.ui.tooling.preview.Preview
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

// Camera and its image analysis use case, shared by the QR scanner
lateinit var imageAnalysis: ImageAnalysis
/**
 * Top-level lateinit: reading this or imageAnalysis before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var myLeadsCamera: Camera

/**
 * The preview builds a real NavHostController and view model from the preview context.
 */
@Preview
@Composable
fun CommonPreview2() {
    BackstageApplicationTheme() {
        MyLeadsScanLeadsScreen(
            navController = NavHostController(LocalContext.current), MyLeadsViewModel(
                IconDecoderService(LocalContext.current)
            ), SnackbarHostState()
        )
    }
}

/**
 * Turns off lint's opt-in usage error for this whole function.
 */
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
    val cameraPermissionState = rememberPermissionState()

    // State to track whether a new camera permission request needs to be made
    val shouldRequestState = remember { mutableStateOf(true) }

    // State to track which layout (QR Scanner or Fill Details form) to show
    val selectedLayoutState = remember { mutableStateOf(MyLeadsScanLeadsScreenLayouts.QrScanner) }

    // Retrieve the list of booth members from the ViewModel
    val memberList by myLeadsViewModel.memberList.collectAsState()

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
        // This dismisses a snackbar on the caller's host. The Scaffold here shows a separate local
        // host, which receives the permission rationale.
        snackbarHostState.currentSnackbarData?.dismiss()

        // Both branches only log, and behaviour is the same either way.
        if (uiState.isScanOnly) {
            Log.d("leadsTest", "key:back pressed 2")
        } else {
            Log.d("leadsTest", "key:back pressed 3")
        }

        // Handle back press based on current layout state
        if (selectedLayoutState.value == MyLeadsScanLeadsScreenLayouts.FillDetails) {
            // If the form is hidden, show it again
            if (!showScanLeadFormState.value) {
                // Back from a hidden form first shows the form again. Only a second back press
                // leaves Lead Details for the scanner.
                showScanLeadFormState.value = true
            } else {
                // Otherwise, go back to the QR scanner and restart its animation
                selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.QrScanner
                // The animation was stopped when the code was read, so it is restarted on the way
                // back.
                isAnimationPlayingState.value = true
            }
        } else {
            // If in scan-only mode, finish the current activity
            if (uiState.isScanOnly) {
                // In scan-only mode the whole activity ends instead of a pop. If no activity is
                // found, the safe call makes the press do nothing.
                context.findActivity()?.finish()
            } else {
                // Otherwise, pop the back stack to navigate back
                navController.popBackStack()
            }
        }
    }

    // Ask for camera permission when the screen is first composed
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the screen enters composition, not on every
        // recomposition.
        cameraPermissionState.launchPermissionRequest()
        // The flag already starts as true, so this only matters if something set it to false
        // before the request.
        shouldRequestState.value = true
    }

    // Show the alert box when the ViewModel asks for it
    if (shouldShowAlertBox) {
        // The alert is drawn before the Scaffold but outside it, so it appears on top of either
        // layout whenever the view model sets shouldShowAlertBox.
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
                    // Reached only for LEAD_ADDITION_SUCCESS with quick scan off. Attendee data
                    // and the scan-only flag are cleared before the screen moves to the leads
                    // list.
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetScanOnly)
                    navController.navigate(MyLeadsScreenBottomNav.Leads.route) {
                        // If Leads is already on top of the back stack, this reuses it instead of
                        // pushing a second copy.
                        launchSingleTop = true
                    }
                } else {
                    // Every other confirmation returns to the scanner. Setting
                    // shouldRecomposeCamera to true asks the scanner to rebuild the camera, and
                    // the scan line animation, which stops on a read, starts again.
                    selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.QrScanner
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
                // The flash icon reflects isFlashLightOnState. The same value is passed to
                // QrScannerComposable, so tapping it changes both the icon and the torch.
                MyLeadsTopAppBar(
                    title = stringResource(id = R.string.scan_lead),
                    modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    actionIconDrawable = if (isFlashLightOnState.value) R.drawable.ic_myleads_flash else R.drawable.ic_myleads_flash_off,
                    backgroundColor = Color.Unspecified,
                    contentColor = Color.White,
                    onNavigationIconClick = {
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        snackbarHostState.currentSnackbarData?.dismiss()
                        if (uiState.isScanOnly) {
                            // On the scanner, the toolbar back arrow leaves the screen the same
                            // way the system back does.
                            context.findActivity()?.finish()
                        } else {
                            navController.popBackStack()
                        }
                    },
                    onActionIconClick = { isFlashLightOnState.value = !isFlashLightOnState.value }
                )
            } else {
                // On Lead Details, the toolbar back arrow follows the same two steps as the system
                // back: it shows a hidden form first, then returns to the scanner.
                MyLeadsTopAppBar(
                    title = stringResource(id = R.string.lead_details),
                    modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                    navigationIcon = Icons.Filled.ArrowBack,
                    onNavigationIconClick = {
                        snackbarHostState.currentSnackbarData?.dismiss()
                        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
                        if (!showScanLeadFormState.value) {
                            showScanLeadFormState.value = true
                        } else {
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

            when (selectedLayoutState.value) {
                MyLeadsScanLeadsScreenLayouts.QrScanner -> {
                    StatusBarColor(Color.Unspecified, Color.Unspecified)
                    // The permission request is only composed while the scanner layout is shown. A
                    // denial leaves the screen by the same route as back.
                    RequestPermission(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        permissionState = cameraPermissionState,
                        snackbarHostState = snackBarHostState,
                        rationale = stringResource(id = R.string.scan_lead_camera_access),
                        onPermissionGranted = {},
                        onPermissionDenied = {
                            if (uiState.isScanOnly) {
                                context.findActivity()?.finish()
                            } else {
                                navController.popBackStack()
                            }
                        }
                    )
                    QrScannerComposableHeadingSection()
                    // weight(1f) gives the camera the height left between the heading and the scan
                    // selector.
                    QrScannerComposable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        isFlashLightOn = isFlashLightOnState.value,
                        shouldRecomposeCamera = shouldRecomposeCameraState.value,
                        isAnimationPlaying = isAnimationPlayingState.value,
                        onAnalyzerFailure = {
                            shouldRecomposeCameraState.value = true
                            isAnimationPlayingState.value = true
                        },
                        onEvent = { data ->
                            isAnimationPlayingState.value = false
                            if (!isQuickScanState.value) {
                                // In quick scan mode the screen stays on the scanner after a read.
                                // The animation stays stopped until the alert is confirmed or the
                                // analyzer fails.
                                selectedLayoutState.value = MyLeadsScanLeadsScreenLayouts.FillDetails
                            }
                        }
                    )
                    // This toggle only drives navigation after a read. The form takes its
                    // quick-scan flag from the view model instead.
                    ScanSelector(
                        backgroundColor = ScanGradientColor,
                        isQuickScan = isQuickScanState.value,
                        onToggle = { isQuickScanState.value = !isQuickScanState.value }
                    )
                }

                MyLeadsScanLeadsScreenLayouts.FillDetails -> {
                    // Each layout sets its own status bar colour, so switching layouts also
                    // changes the bar.
                    StatusBarColor(statusBarColor = ThemeColorCompose)
                    // The form's visibility is passed positionally between named arguments. Kotlin
                    // accepts this only while it stays in its declared position.
                    ScanLeadForm(
                        modifier = Modifier.fillMaxHeight(),
                        myLeadsScreenUiState = uiState,
                        memberList = memberList,
                        showScanLeadFormState.value,
                        isLoadingState = isLoadingState.value,
                        isQuickScan = myLeadsViewModel.shouldHideSpecialFields(),
                        showFullForm = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            isLoadingState.value = true
                        },
                        showScanLeadForm = {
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
