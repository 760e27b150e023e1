/*
 * Writes the chosen lead quality into a Compose int state, recomposing anything that reads it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableIntState

private class SelectedLeadQualityHandler(
    private val selectedLeadQuality: MutableIntState
) : (Int) -> Unit {
    override fun invoke(quality: Int) {
        selectedLeadQuality.intValue = quality
    }
}
