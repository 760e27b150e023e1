/*
 * Maps a list index to the key the given function returns for the item at that index.
 */
package com.zoho.backstage.myLeads.screens

class LeadsListingSectionKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override operator fun invoke(
        index: Int
    ) = key(items.get(index))
}
