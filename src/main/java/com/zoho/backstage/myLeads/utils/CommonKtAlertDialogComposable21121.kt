/*
 * Supplies the cancel button's label as a RowScope lambda. It is a Text with the given string and
 * zero letter spacing, using the default color and size.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R

internal class CommonKtAlertDialogComposable21121(private val cancelText: String) {
  // Content of the cancel button
  val content: @Composable RowScope.() -> Unit = {
    Text(text = cancelText,
        letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
  }
}
