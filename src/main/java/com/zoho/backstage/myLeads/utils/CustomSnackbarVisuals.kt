/*
 * Carries the fields Material 3 needs to show a snackbar, plus a snackbar type and a vertical
 * offset given as a dimension resource ID rather than pixels.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import com.studymetro.attendee.R

data class CustomSnackbarVisuals(override val actionLabel: String?, override val duration: SnackbarDuration,
                                 override val message: String, override val withDismissAction: Boolean,
                                 val snackbarType: CustomSnackbarType = CustomSnackbarType.SUCCESS,
                                 val yOffset: Int = R.dimen.dp_0) : SnackbarVisuals
