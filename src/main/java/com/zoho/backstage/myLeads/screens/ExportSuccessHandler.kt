/*
 * Success callback for a lead export: it clears the shared loading flag, closes the export bottom
 * sheet, then shows a success snackbar with the leads-exported message.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal class ExportSuccessHandler (
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val showExportBottomSheet: MutableState<Boolean>
): () -> Unit {
    /**
     * This takes no arguments; any result data from the export is not passed in here.
     */
    override fun invoke() {
        isLoading.value = false
        showExportBottomSheet.value = false
        triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.leads_exported), CustomSnackbarType.SUCCESS))
    }
}
