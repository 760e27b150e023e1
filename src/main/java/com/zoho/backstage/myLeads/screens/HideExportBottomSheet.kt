/*
 * Closes the export bottom sheet by setting its shared visibility flag to false, which recomposes
 * whatever reads it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class HideExportBottomSheet(
    val showExportBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        showExportBottomSheet.value = false
    }

}
