/*
 * Draws the content of the lead save button. While isLoading is true it shows a pulsing dots
 * indicator sized by the 24dp dimension; otherwise it shows the save label text. The flag is a
 * constructor val, so switching between the two needs a new instance.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.toSp

internal class ScanLeadFormButtonContent(
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (this@ScanLeadFormButtonContent.isLoading) {
            DotsPulsing(
                size = dimensionResource(R.dimen.dp_24)
            )
        } else {
            Text(text = stringResource(R.string.lead_save), fontSize = dimensionResource(R.dimen.dp_20).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp
            )
        }
    }
}
