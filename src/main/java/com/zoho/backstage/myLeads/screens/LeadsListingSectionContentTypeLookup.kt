/*
 * Maps a list index to the content type computed for the item at that index.
 */
package com.zoho.backstage.myLeads.screens

class LeadsListingSectionContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(
        index: Int
    ) = contentType(items.get(index))
}
