/*
 * Re-checks a runtime permission every time the observed lifecycle resumes, for example after the
 * user returns from the settings screen. A granted permission cancels the given coroutine scope
 * and then runs the granted callback. A denied one launches a snackbar in that scope. The
 * snackbar's action either asks again in-app or opens this app's details page in system settings.
 * Dismissing the snackbar without the action runs the denied callback instead. The observer does
 * nothing until it is added to a lifecycle.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale
import com.studymetro.attendee.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
private class PermissionResumeObserver(
    private val permissionState: PermissionState,
    private val scope: CoroutineScope,
    private val onPermissionGrantedCallback: () -> Unit,
    private val context: Context,
    private val snackBarHostState: SnackbarHostState,
    private val textToShowOnDenied: String,
    private val onPermissionDeniedCallback: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(src: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored, so the check runs once per return to the foreground.
        if (event == Lifecycle.Event.ON_RESUME) {
            val permissionResult = permissionState.status
            when (permissionResult) {
                PermissionStatus.Granted -> {
                    // Cancelling ends any snackbar coroutine still running in this scope, so an
                    // earlier denial prompt goes away. Any snackbar launched in the scope
                    // afterwards is cancelled as well.
                    scope.cancel()
                    onPermissionGrantedCallback()
                }
                is PermissionStatus.Denied -> {
                    // The rationale flag is true when the user declined but can still be asked.
                    // When it is false, only the settings screen is offered.
                    val denyLabel = if (permissionState.status.shouldShowRationale) {
                        context.getString(R.string.grant_permission)
                    } else {
                        context.getString(R.string.go_to_settings)
                    }

                    scope.launch {
                        val result = snackBarHostState.showSnackbar(
                            message = textToShowOnDenied,
                            actionLabel = denyLabel,
                            withDismissAction = true
                        )
                        when (result) {
                            // The close icon, or any other dismissal, reports the denial to the
                            // caller rather than asking again.
                            SnackbarResult.Dismissed -> {
                                onPermissionDeniedCallback()
                            }

                            SnackbarResult.ActionPerformed -> {
                                // The flag is read again at tap time, so the action follows the
                                // current status rather than the label chosen earlier.
                                if (permissionState.status.shouldShowRationale) {
                                    permissionState.launchPermissionRequest()
                                } else {
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).also {
                                        // Starting an activity from a context that is not an
                                        // Activity requires NEW_TASK.
                                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(it)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
