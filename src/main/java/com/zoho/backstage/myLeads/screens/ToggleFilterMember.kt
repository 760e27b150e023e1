/*
 * Adds or removes a member id string in the filter selection, matching members by string equality.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleFilterMember(private val selectedMember: MutableState<List<String>>) : (Boolean, String) -> Unit {
    override fun invoke(isSelected: Boolean, id: String) {
        val list = selectedMember.filterMembers().toMutableList()
        when {
            isSelected -> {
                if (!selectedMember.filterMembers().contains(id)) {
                    list.add(id)
                }
            }
            else -> { list.remove(id) }
        }
        // The edited copy is always written back, even when nothing changed, such as selecting an
        // id already present.
        selectedMember.setFilterMembers(list)
    }
}
