/*
 * Passes a chosen LeadListFilterState to the view model's onSetFilterState as a one-argument
 * callback; the receiver must be a MyLeadsViewModel, or the cast in invoke throws.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.states.LeadListFilterState
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

// Bound reference to MyLeadsViewModel::onSetFilterState
internal class FilterStateReference(
    private val receiver: Any?
) : (LeadListFilterState) -> Unit {

    override fun invoke(
        p0: LeadListFilterState
    ) {

        (receiver as MyLeadsViewModel).onSetFilterState(p0)
    }

}
