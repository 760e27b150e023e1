/*
 * Sends each change of the search text to the view model's onLeadScreenSearchQueryChange as a
 * String callback; the receiver must be a MyLeadsViewModel, or the cast throws.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

// Bound reference to MyLeadsViewModel::onLeadScreenSearchQueryChange
internal class SearchQueryChangeReference(
    private val receiver: Any?
) : (String) -> Unit {

    override fun invoke(
        p0: String
    ) {

        (receiver as MyLeadsViewModel).onLeadScreenSearchQueryChange(p0)
    }

}
