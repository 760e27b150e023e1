/*
 * Adds or removes a lead source id in the filter selection when a source option changes.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleFilterLeadSource(private val selectedLeadSource: MutableState<List<Int>>) : (Boolean, Int) -> Unit {
    override fun invoke(isSelected: Boolean, id: Int) {
        val list = selectedLeadSource.filterLeadSources().toMutableList()
        // Deselecting an id that is not present leaves the list unchanged, and selecting appends
        // at the end.
        when {
            isSelected -> {
                if (!selectedLeadSource.filterLeadSources().contains(id)) {
                    list.add(id)
                }
            }
            else -> { list.remove(id) }
        }
        selectedLeadSource.setFilterLeadSources(list)
    }
}
