/*
 * Builds the content of a confirm button inside its row. The content is one Text that shows the
 * given label in medium weight, sized from the dp_18 dimension, with zero letter spacing.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R

internal class CommonKtAlertBoxComposable1133(private val confirmText: String) {
  // Content of the confirm button
  val content: @Composable RowScope.() -> Unit = {
    Text(
      text = confirmText,
      fontSize = dimensionResource(id = R.dimen.dp_18).toSp,
      fontWeight = FontWeight.Medium,
      letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp
    )
  }
}
