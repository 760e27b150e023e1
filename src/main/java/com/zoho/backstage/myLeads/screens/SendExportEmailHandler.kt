/*
 * Starts an emailed lead export. It turns the loading flag on, then asks MyLeadsViewModel to send
 * the export with the chosen options. It passes a success handler and a failure handler that share
 * this handler's loading state, bottom-sheet state, snackbar trigger and context, and each of them
 * turns loading off and closes the sheet.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class SendExportEmailHandler (
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isLoading: MutableState<Boolean>,
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val showExportBottomSheet: MutableState<Boolean>
): (Boolean, List<Int>, String) -> Unit {
    override fun invoke(exportAll: Boolean, leadQuality: List<Int>, emailTo: String) {
        // This is set before the request, so a callback that fires at once still sets the flag
        // back to false afterwards.
        isLoading.value = true
        myLeadsViewModel.sendExportEmail(
            exportAll,
            leadQuality,
            emailTo,
            ExportSuccessHandler(triggerSnackbar, context, isLoading, showExportBottomSheet),
            ExportFailureHandler(triggerSnackbar, context, isLoading, showExportBottomSheet)
        )
    }
}
