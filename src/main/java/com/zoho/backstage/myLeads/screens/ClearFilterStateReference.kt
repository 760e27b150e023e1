/*
 * Calls onClearFilterState on the wrapped view model as a no-argument callback; the receiver must
 * be a MyLeadsViewModel, or the cast in invoke throws.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

// Bound reference to MyLeadsViewModel::onClearFilterState
internal class ClearFilterStateReference(
    private val receiver: Any?
) : () -> Unit {

    override fun invoke() {
        (receiver as MyLeadsViewModel).onClearFilterState()
    }

}
