/*
 * Adds or removes a given lead quality id in the filter selection, so one instance serves every
 * quality checkbox.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleFilterLeadQuality(private val selectedLeadQuality: MutableState<List<Int>>) : (Boolean, Int) -> Unit {
    override fun invoke(isSelected: Boolean, id: Int) {
        val list = selectedLeadQuality.filterLeadQualities().toMutableList()
        when {
            isSelected -> {
                // Only an absent id is appended, so selecting twice does not repeat it, for
                // example [3] plus 3 stays [3].
                if (!selectedLeadQuality.filterLeadQualities().contains(id)) {
                    list.add(id)
                }
            }
            else -> { list.remove(id) }
        }
        selectedLeadQuality.setFilterLeadQualities(list)
    }
}
