/*
 * Lays out the body of an alert card as a white, full-width column. The column holds a padded
 * block with the title and message, then a row of two text buttons. The button labels come from
 * the cancel and confirm content classes, which receive the strings passed here. Clicks go
 * straight to onDismiss and onConfirm. Every value is fixed at construction, so changing the text
 * or the callbacks needs a new instance.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R

internal class CommonKtAlertDialogComposable21(
  private val alertTitle: String,
  private val alertText: String,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit,
  private val cancelText: String,
  private val confirmText: String,
) {
  // Content of the alert card
  val content: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
      // Padding uses dp_24 on start, top and end but dp_8 on the bottom, where the button row
      // follows.
      Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dp_24), top = dimensionResource(id = R.dimen.dp_24), end = dimensionResource(id = R.dimen.dp_24), bottom = dimensionResource(id = R.dimen.dp_8)))
      {
        Text(
          text = alertTitle,
          fontSize = dimensionResource(id = R.dimen.dp_18).toSp,
          fontWeight = FontWeight.SemiBold,
          letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
        Text(text = alertText,
            letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
      }
      // Arrangement.End pushes both buttons to the trailing edge, with cancel placed before
      // confirm.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
      ) {
        TextButton(
          onClick = onDismiss,
          modifier = Modifier.padding(dimensionResource(id = R.dimen.dp_8)),
          content = CommonKtAlertDialogComposable21121(cancelText).content
        )
        TextButton(
          onClick = onConfirm,
          modifier = Modifier.padding(dimensionResource(id = R.dimen.dp_8)),
          content = CommonKtAlertDialogComposable21122(confirmText).content
        )
      }
    }
  }
}
