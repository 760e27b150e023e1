/*
 * Closes the filter bottom sheet by setting its shared visibility flag to false, which recomposes
 * whatever reads it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class HideFilterBottomSheet(
    val showFilterBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        showFilterBottomSheet.value = false
    }

}
