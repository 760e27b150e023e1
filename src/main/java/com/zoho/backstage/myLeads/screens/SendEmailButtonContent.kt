/*
 * Supplies the inner content of the send-email button: a pulsing-dots indicator while loading,
 * otherwise the send-email label text.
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

internal class SendEmailButtonContent(private val isLoading: Boolean) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        when {
            // Only isLoading decides which content shows, and it is fixed at construction, so a
            // new instance is needed whenever the loading state changes.
            isLoading -> { DotsPulsing(size = dimensionResource(id = R.dimen.dp_26)) }
            else -> {  Text(text = stringResource(id = R.string.send_email), fontSize = dimensionResource(id = R.dimen.dp_20).toSp, letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,) }
        }
    }
}
