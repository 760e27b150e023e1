/*
 * Supplies the dropdown field's label. It is a Text with the given title in medium weight, sized
 * from the dp_16 dimension like the field's own text, with zero letter spacing.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R

internal class CommonKtDropDownMenuTextField11212(private val textFieldTitle: String) {
  // Label of the text field
  val content: @Composable () -> Unit = {
    Text(
      text = textFieldTitle,
      fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
      letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
      fontWeight = FontWeight.Medium
    )
  }
}
