/*
 * Adds or removes quality id 0 in the export selection when its checkbox changes, writing an
 * edited copy of the list back.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleExportLeadQuality0(private val selectedLeadQuality: MutableState<List<Int>>) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        val list = selectedLeadQuality.exportLeadQualities().toMutableList()
        val id = 0
        when {
            isSelected -> {
                // The contains check keeps the id from being added twice, for example [0, 2] stays
                // [0, 2].
                if (!selectedLeadQuality.exportLeadQualities().contains(id)) {
                    list.add(id)
                }
            }
            else -> { list.remove(id) }
        }
        selectedLeadQuality.setExportLeadQualities(list)
    }
}
