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

@Composable
fun QrScannerComposable(
    modifier: Modifier = Modifier,
    isFlashLightOn: Boolean,
    shouldRecompose: Boolean,
    isAnimationPlaying: Boolean = true,
    onResetImageAnalysis: () -> Unit,
    onQrScannerResultCallback: (String?) -> Unit
) {

    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current


    // Remembered so recompositions reuse the one controller that factory binds to the lifecycle,
    // instead of creating unbound controllers.
    val cameraController = remember {
        LifecycleCameraController(context)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {


        // Declared before the preview but drawn above it because of zIndex 1.
        ScannerLayout(
            isAnimationPlaying = isAnimationPlaying,
            strokeColor = QrScannerColor,
            modifier = Modifier.zIndex(1f)
        )


        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                PreviewView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(android.graphics.Color.BLACK)
                    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    // FILL_START fills the view and aligns the preview to the top-start, cropping
                    // any overflow.
                    scaleType = PreviewView.ScaleType.FILL_START

                    // Recreates the image analysis use case only when the target size changes
                    cameraController.imageAnalysisTargetSize =
                        CameraController.OutputSize(AspectRatio.RATIO_16_9)

                    // The analyzer is set up before binding and before the preview takes the
                    // controller.
                    startQrRecognition(context, cameraController, onQrScannerResultCallback)

                    cameraController.bindToLifecycle(lifeCycleOwner)
                    controller = cameraController

                }
            },
            update = {
                it.run {


                    // cameraControl is null until the controller has bound a camera, so the torch
                    // request is skipped on early updates. It is reapplied on every update.
                    val cameraControl = cameraController.cameraControl
                    cameraControl?.enableTorch(isFlashLightOn)

                    // While shouldRecompose stays true, every update reinstalls the analyzer.
                    // onResetImageAnalysis runs after the restart so the caller can clear the
                    // flag.
                    if (shouldRecompose) {
                        startQrRecognition(context, cameraController, onQrScannerResultCallback)
                        onResetImageAnalysis.invoke()
                    }

                }
            }
        )

    }
}

@Composable
fun QrScannerComposableHeadingSection() {
    Row(
        modifier = Modifier
            .fillMaxSize()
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

    val coroutineScope = rememberCoroutineScope()

    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(key1 = lifecycleOwner) {
        // The permission is rechecked on every ON_RESUME, including each return from the system
        // dialog or settings.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Order matters: granted wins, then the rationale snackbar, and otherwise the
                // request is launched directly.
                when {
                    permissionState.status.isGranted -> onPermissionGrantedCallback()
                    permissionState.status.shouldShowRationale -> {
                        // showSnackbar suspends until the snackbar is dismissed. This scope is
                        // cancelled when the composable leaves composition.
                        coroutineScope.launch {
                            val result = snackBarHostState.showSnackbar(
                                message = textToShowOnDenied,
                                actionLabel = context.getString(android.R.string.ok)
                            )
                            // Only the OK action asks again. A dismissal or timeout reports
                            // denial.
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


        lifecycleOwner.lifecycle.addObserver(observer)

        // Without removal, the observer would outlive this composable and fire callbacks on later
        // resumes.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}
