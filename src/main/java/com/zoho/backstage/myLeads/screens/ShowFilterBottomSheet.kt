/*
 * Opens the filter bottom sheet by setting its shared visibility flag to true, which recomposes
 * whatever reads it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ShowFilterBottomSheet(
    val showFilterBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        showFilterBottomSheet.value = true
    }

}
