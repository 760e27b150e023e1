/*
 * Shows the booth member's name as the text of one dropdown entry, with letter spacing taken from
 * the dp_0 dimension resource.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class DropDownMenuTextFieldItemText(
    private val item: BoothMemberDetails,
) {
    @Composable
    operator fun invoke() {
        Text(text = item.boothMemberName, letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
    }
}
