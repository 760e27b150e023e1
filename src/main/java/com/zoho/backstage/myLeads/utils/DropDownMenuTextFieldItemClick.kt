/*
 * Handles a tap on one booth-member dropdown entry by storing it as the selection, closing the
 * menu and then passing it to the caller.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.MutableState
import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class DropDownMenuTextFieldItemClick(
    private val item: BoothMemberDetails,
    private val onSelectItem: (BoothMemberDetails) -> Unit,
    private val selectedItem: MutableState<BoothMemberDetails>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = item
        expanded.value = false
        onSelectItem(item)
    }
}
