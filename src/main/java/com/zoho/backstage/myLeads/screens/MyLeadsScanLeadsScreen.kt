/*
 * Builds the Compose pieces of the lead-scanning screen: a camera preview with QR recognition, a
 * header, a permission check, a card showing a scanned lead, an edit button, a scan icon and a
 * two-option layout switcher. QrScannerComposable keeps one LifecycleCameraController, binds it to
 * the current lifecycle owner when the preview view is created, and hands it to
 * startQrRecognition. That function installs an analyzer which reports one result and then removes
 * itself. Scanning resumes only when the caller passes shouldRecompose = true, which installs a
 * fresh analyzer and calls onResetImageAnalysis so the caller can lower the flag again.
 * RequestPermission has no UI of its own; it re-checks a permission each time the lifecycle
 * resumes.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.AspectRatio
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.QrScannerColor
import com.zoho.backstage.myLeads.utils.ScannerLayout
import com.zoho.backstage.myLeads.utils.toSp
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.core.content.ContextCompat
import com.zoho.backstage.myLeads.theme.LayoutSwitcherBackgroundColor
import com.zoho.backstage.myLeads.utils.QrRecognitionAnalyzer

/**
 * Shows the live camera preview with the scanner frame drawn over it, and forwards decoded QR text
 * to onQrScannerResultCallback. Torch state and re-arming of recognition are driven entirely by
 * the isFlashLightOn and shouldRecompose parameters on each recomposition.
 */
@Composable
fun QrScannerComposable(
    modifier: Modifier = Modifier,
    isFlashLightOn: Boolean,
    shouldRecompose: Boolean,
    isAnimationPlaying: Boolean = true,
    onResetImageAnalysis: () -> Unit,
    onQrScannerResultCallback: (String?) -> Unit
) {

    // Used both to build the controller and, through startQrRecognition, to get the main executor
    // for the analyzer.
    val context = LocalContext.current
    // The controller is bound to this owner, so the camera opens and closes as its lifecycle moves
    // between started and stopped.
    val lifeCycleOwner = LocalLifecycleOwner.current


    // remember keeps a single controller across recompositions. The AndroidView factory runs only
    // once and attaches this instance to the preview, so a new controller on each recomposition
    // would not be connected to what is on screen.
    val cameraController = remember {
        LifecycleCameraController(context)
    }

    // Keyed on the remembered controller, so this runs once, when the composable leaves the
    // composition; unbinding releases the camera use cases that bindToLifecycle attached.
    DisposableEffect(cameraController) {
        onDispose {
            cameraController.unbind()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {


        // In a Box, later children are drawn on top. zIndex(1f) lifts the frame above the
        // AndroidView declared after it; without it the preview would cover the frame.
        ScannerLayout(
            isAnimationPlaying = isAnimationPlaying,
            strokeColor = QrScannerColor,
            modifier = Modifier.zIndex(1f)
        )


        // factory builds the PreviewView once. update runs after it and again on recomposition,
        // which is how changes to isFlashLightOn and shouldRecompose reach the camera.
        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                PreviewView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(android.graphics.Color.BLACK)
                    // COMPATIBLE makes PreviewView render through a TextureView, which behaves
                    // like an ordinary view inside the Compose hierarchy.
                    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    // FILL_START scales the preview to fill the view and aligns it to the
                    // top-start corner, cropping whatever overflows.
                    scaleType = PreviewView.ScaleType.FILL_START

                    // Recreates the image analysis use case only when the target size changes
                    cameraController.imageAnalysisTargetSize =
                        CameraController.OutputSize(AspectRatio.RATIO_16_9)

                    // The analyzer and the analysis target size are set before binding, so the use
                    // cases bound next already carry them.
                    startQrRecognition(context, cameraController, onQrScannerResultCallback)

                    // From here the camera runs whenever the lifecycle owner is at least started;
                    // it is released in onDispose above.
                    cameraController.bindToLifecycle(lifeCycleOwner)
                    // Attaching the controller connects its preview use case to this view's
                    // surface.
                    controller = cameraController

                }
            },
            update = {
                it.run {


                    // cameraControl is null until the camera has been bound and opened. In that
                    // case the torch call is skipped, and the flag is applied on a later update.
                    val cameraControl = cameraController.cameraControl
                    // The torch is set from the current flag on every update, so the view always
                    // follows isFlashLightOn rather than toggling.
                    cameraControl?.enableTorch(isFlashLightOn)

                    // The analyzer clears itself after its first result, so recognition stays
                    // stopped until the caller sets shouldRecompose. onResetImageAnalysis lets the
                    // caller lower the flag; otherwise each later update would install yet another
                    // analyzer.
                    if (shouldRecompose) {
                        startQrRecognition(context, cameraController, onQrScannerResultCallback)
                        onResetImageAnalysis.invoke()
                    }

                }
            }
        )

    }
}

/**
 * A fixed header row with the QR icon followed by the scan instruction text; it takes no
 * parameters.
 */
@Composable
fun QrScannerComposableHeadingSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_myleads_qr),
            contentDescription = "Qr Code Image",
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_16))
        )


        Column(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.scan_qr_msg),
                fontSize = dimensionResource(R.dimen.dp_12).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp
            )
        }
    }
}


/**
 * Emits nothing and only registers a lifecycle observer. On every ON_RESUME the observer either
 * reports a grant, shows a rationale snackbar, or asks for the permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermission(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    permissionState: PermissionState,
    snackBarHostState: SnackbarHostState,
    textToShowOnDenied: String,
    onPermissionGrantedCallback: () -> Unit,
    onPermissionDeniedCallback: () -> Unit
) {

    // Bound to this composition and used to run the suspending showSnackbar call from inside the
    // non-suspending observer; it is cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on lifecycleOwner only. The observer keeps the permissionState and callbacks captured
    // when it was created and is rebuilt only when the owner changes.
    DisposableEffect(key1 = lifecycleOwner) {
        // Reacting to ON_RESUME reruns the check whenever the screen comes back to the front, for
        // example after the system permission dialog or the settings screen closes.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Example: on the first resume with nothing asked yet, neither of the first two
                // cases matches, so the request is launched. After one denial, the next resume has
                // shouldShowRationale true and shows the snackbar. A permission that is neither
                // granted nor eligible for a rationale also falls to the final branch.
                when {
                    permissionState.status.isGranted -> onPermissionGrantedCallback()
                    permissionState.status.shouldShowRationale -> {
                        coroutineScope.launch {
                            val result = snackBarHostState.showSnackbar(
                                message = textToShowOnDenied,
                                actionLabel = context.getString(android.R.string.ok)
                            )
                            // ActionPerformed means the OK action was tapped. Dismissal or timeout
                            // gives Dismissed, which is reported through
                            // onPermissionDeniedCallback.
                            if (result == SnackbarResult.ActionPerformed) {
                                permissionState.launchPermissionRequest()
                            } else {
                                onPermissionDeniedCallback()
                            }
                        }
                    }
                    else -> permissionState.launchPermissionRequest()
                }
            }
        }


        // A lifecycle replays events up to its current state to a newly added observer, so if the
        // owner is already resumed the check runs at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer stops checks and snackbars from being triggered for a composable
        // that is no longer shown.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}

/**
 * Card for scanned lead.
 */
@Composable
fun ScanLeadCard(name: String, email: String, phoneNumber: String, company: String, designation: String, horizontalPadding: Dp = dimensionResource(R.dimen.dp_20), verticalPadding: Dp = dimensionResource(R.dimen.dp_20), onEditClick: () -> Unit) {
    // padding comes before background, so the padding stays outside the coloured rounded card.
    // IntrinsicSize.Min sizes the box to its content, so the background and pattern cover exactly
    // the text rows. The pattern is painted cropped at 10% opacity over the theme colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .background(
                color = ThemeColorCompose,
                shape = RoundedCornerShape(10)
            )
            .paint(
                painter = painterResource(id = R.drawable.ic_myleads_card_pattern),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                alpha = 0.1f
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_24), vertical = dimensionResource(R.dimen.dp_24))
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_name), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The name gets at most 60% of the row and two lines before ellipsis. The weighted
                // Spacer after it takes the remaining width and pushes the Edit button to the end.
                Text(text = name, modifier = Modifier.fillMaxWidth(.6f), color = Color.White, fontSize = dimensionResource(R.dimen.dp_24).toSp, fontWeight = FontWeight.SemiBold, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = onEditClick,
                    modifier = Modifier,
                    shape = RoundedCornerShape(10),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose, contentColor = Color.White),
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_4))
                ) {
                    Text(text = stringResource(id = R.string.contact_form_edit))
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_email), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Email has no placeholder, so an empty email leaves a blank line beside the icon.
                Text(text = email, color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_phone), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // An empty phone number shows "-", centred in a box at least 100dp wide so the
                // dash sits in a fixed slot. A real number is start-aligned. Company and
                // designation below follow the same rule.
                Text(text = phoneNumber.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (phoneNumber.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_org), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = company.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (company.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_designation), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = designation.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (designation.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }

        }

    }
}

/**
 * Todo implement this
 */
@Composable
fun EditContactsField() {
    Box {
        // The transparent background and zero elevation leave only the white icon and label
        // visible, aligned to the end of the box.
        ExtendedFloatingActionButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_8)), backgroundColor = colorResource(R.color.transparent), elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = dimensionResource(R.dimen.dp_0)
            ), icon = {
                Icon(painter = painterResource(id = R.drawable.ic_fill_editor), contentDescription = stringResource(id = R.string.edit_lead), tint = colorResource(id = R.color.color_white)
                )
            }, text = {
                Text(
                    text = stringResource(id = R.string.contact_form_edit), modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)), fontSize = dimensionResource(R.dimen.sp_12).toSp, fontWeight = FontWeight.Normal, letterSpacing = dimensionResource(R.dimen.sp_0).toSp, textAlign = TextAlign.Center, color = colorResource(R.color.color_white)
                )
            }, onClick = { }
        )
    }
}

/**
 * Draws the pink scan icon on a rounded pink background, sized from dimension resources.
 */
@Composable
fun ScanIconBackGround() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // size is applied before padding and background, so the pink shape is smaller than the
        // outer size by twice the padding. A corner radius of at least half its side makes it
        // fully round.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_72))
                .padding(dimensionResource(R.dimen.dp_10))
                .background(
                    color = colorResource(R.color.light_pink), shape = RoundedCornerShape(
                        dimensionResource(R.dimen.dp_36)
                    )
                )
                .align(Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.qr_scan_pink), contentDescription = null, modifier = Modifier
                    .padding(dimensionResource(R.dimen.dp_12))
            )
        }

    }
}

/**
 * Two-segment toggle between FillDetails and QrScanner. The selected value is owned by the caller
 * and only reported back through onLayoutSwitch, so nothing changes on screen until the caller
 * passes a new selectedLayouts.
 */
@Composable
fun ScanLeadsLayoutSwitcher(
    selectedLayouts: MyLeadsScanLeadsScreenLayouts,
    onLayoutSwitch: (MyLeadsScanLeadsScreenLayouts) -> Unit = {},
) {


    // White outer area with padding around the grey pill track drawn by the Row below.
    val layoutModifier: Modifier = Modifier
        .background(color = Color.White)
        .padding(
            horizontal = dimensionResource(R.dimen.dp_20),
            vertical = dimensionResource(R.dimen.dp_16),
        )

    Box(
        modifier = layoutModifier, contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = LayoutSwitcherBackgroundColor,
                    shape = RoundedCornerShape(20)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // weight(1f) gives each option half the track. The outer padding leaves a gap of track
            // colour around the highlight, and the inner padding spaces the text inside it. The
            // selected option gets a white background.
            Text(
                text = stringResource(R.string.fill_details),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.dp_13).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.dp_4))
                    .background(
                        color = if (selectedLayouts == MyLeadsScanLeadsScreenLayouts.FillDetails) Color.White else LayoutSwitcherBackgroundColor,
                        shape = RoundedCornerShape(20)
                    )
                    .padding(dimensionResource(R.dimen.dp_8))
                    .clickable(
                        enabled = selectedLayouts != MyLeadsScanLeadsScreenLayouts.FillDetails,
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }) {
                        onLayoutSwitch(
                            MyLeadsScanLeadsScreenLayouts.FillDetails
                        )
                    },
                textAlign = TextAlign.Center,
                )
            Text(
                text = stringResource(R.string.scan_qr),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.dp_13).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.dp_4))
                    .background(
                        color = if (selectedLayouts == MyLeadsScanLeadsScreenLayouts.QrScanner) Color.White else LayoutSwitcherBackgroundColor,
                        shape = RoundedCornerShape(20)
                    )
                    .padding(dimensionResource(R.dimen.dp_8))
                    .clickable(
                        enabled = selectedLayouts != MyLeadsScanLeadsScreenLayouts.QrScanner,
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }) {
                        onLayoutSwitch(
                            MyLeadsScanLeadsScreenLayouts.QrScanner
                        )
                    },
                textAlign = TextAlign.Center,
                )
        }
    }
}

/**
 * Installs a QrRecognitionAnalyzer on the controller. Setting a new analyzer replaces the previous
 * one, so the calls from both the factory and the update block leave just one analyzer active.
 * Once a code is reported the analyzer is cleared, and frames are not analysed again until this
 * function is called once more.
 */
@SuppressLint("UnsafeOptInUsageError")
fun startQrRecognition(context: Context, cameraController: LifecycleCameraController, onQrCodeScanned: (String) -> Unit) {
    // The main executor runs the analyzer and the callback on the main thread, so the callback can
    // update UI state directly.
    val executor = ContextCompat.getMainExecutor(context)
    cameraController.setImageAnalysisAnalyzer(
        executor,
        QrRecognitionAnalyzer { qrResult ->
            onQrCodeScanned(qrResult)
            // stop analysing frames once a code has been read
            cameraController.clearImageAnalysisAnalyzer()
        }
        )
}
