/*
 * Supplies the confirm button's label as a RowScope lambda. It is a Text in red with zero letter
 * spacing, unlike the cancel label, which keeps the default color.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R

internal class CommonKtAlertDialogComposable21122(private val confirmText: String) {
  // Content of the confirm button
  val content: @Composable RowScope.() -> Unit = {
    Text(text = confirmText, color = Color.Red,
        letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
  }
}
