/*
 * Toggles the export quality selection between every id in leadQualityList and an empty list.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.utils.DataFieldInt

internal class SelectAllLeadQualities(private val leadQualityList: List<DataFieldInt>, private val selectedLeadQuality: MutableState<List<Int>>) : () -> Unit {
    override fun invoke() {
        val qualities = selectedLeadQuality.exportLeadQualities()
        // All three qualities selected: clear the selection, otherwise select every quality
        val updatedList = when {
            // The count checked is fixed at three rather than leadQualityList.size; for example,
            // with two of three chosen, size 2 selects every id from the list.
            qualities.size == 3 -> emptyList()
            else -> leadQualityList.map { it.id }
        }
        selectedLeadQuality.setExportLeadQualities(updatedList)
    }
}
