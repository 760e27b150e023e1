/*
 * Adds or removes quality id 1 in the export selection when its checkbox changes, writing an
 * edited copy of the list back.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleExportLeadQuality1(private val selectedLeadQuality: MutableState<List<Int>>) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        val list = selectedLeadQuality.exportLeadQualities().toMutableList()
        val id = 1
        // Deselecting removes id 1 if present and does nothing otherwise, for example [0, 1]
        // becomes [0].
        when {
            isSelected -> {
                if (!selectedLeadQuality.exportLeadQualities().contains(id)) {
                    list.add(id)
                }
            }
            else -> { list.remove(id) }
        }
        selectedLeadQuality.setExportLeadQualities(list)
    }
}
