/*
 * Fills a lazy list with one row per lead and then a single trailing LeadsListingBottomSpace item.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads

internal class LeadsListingSectionLazyScope(
    private val leadList: List<ExhibitorLeads>,
    private val onClickLead: (String, String) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(
        lazyListScope: LazyListScope
    ) {
        val leadList = leadList
        val onClickLead = onClickLead
        val contentType = LeadsListingSectionDefaultKey
        val items = lazyListScope
        val itemContent = LeadsListingSectionItemContent(leadList, onClickLead)
        // Content type comes from LeadsListingSectionDefaultKey, which yields null for every lead.
        // No keys are passed, so rows are identified by their position.
        items.items(
            count = leadList.size,
            contentType = LeadsListingSectionContentTypeLookup(contentType, leadList),
            itemContent = { itemContent(this, it) }
        )
        // Added after the lead rows with a null key and content type, so it appears even when the
        // lead list is empty.
        lazyListScope.item(
            null,
            null,
            LeadsListingBottomSpace
        )
    }
}
