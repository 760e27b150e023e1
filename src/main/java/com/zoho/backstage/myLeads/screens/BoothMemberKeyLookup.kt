/*
 * Adapts a key selector into an index-based lookup by applying it to the booth member at each list
 * position.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class BoothMemberKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<BoothMemberDetails>
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
