/*
 * Draws one lead row of a lazy list: the lead at the given index, padded and clickable, followed
 * by a padded divider in DividerColor. A click reports the lead through
 * LeadsListingSectionClickLead.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.theme.DividerColor

class LeadsListingSectionItemContent(
    private val items: List<ExhibitorLeads>,
    private val onClickLead: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items; in LeadsListingSectionLazyScope the lazy list is given
        // items.size as its count, so every index it passes does.
        val lead = items.get(index)
        val heightDp = dimensionResource(id = R.dimen.dp_16)

        // Padding comes before clickable in the modifier chain, so the horizontal padding is not
        // part of the tap area.
        MyLeadsUiItem(
            lead,
            Modifier
                .padding(
                    horizontal = heightDp
                )
                .clickable(
                    enabled = true,
                    onClick = LeadsListingSectionClickLead(onClickLead, lead)
                )
        )
        val heightDp2 = dimensionResource(id = R.dimen.dp_16)
        // Uses the same dp_16 horizontal padding as the row, so the divider lines up with the row
        // content.
        Divider(
            modifier = Modifier
                .padding(
                    horizontal = heightDp2
                ),
            color = DividerColor
        )
    }
}
