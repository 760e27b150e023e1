/*
 * Failure callback for a lead export: it clears the shared loading flag, closes the export bottom
 * sheet and shows an error snackbar with the leads-not-found message.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal class ExportFailureHandler (
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val showExportBottomSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // Both flags are reset before the snackbar call, so they are already cleared even if that
        // call throws.
        isLoading.value = false
        showExportBottomSheet.value = false
        triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.leads_not_found_export), CustomSnackbarType.ERROR))
    }
}
