/*
 * The alert is a Dialog whose white rounded Box holds a centred column: icon, title, optional
 * details, optional message and button. The close icon sits over the top-end corner. The dialog
 * never hides itself and stays as long as the caller keeps composing AlertBoxComposable, so
 * onConfirmClick is where the caller must remove it. The timer calls the latest callback through
 * rememberUpdatedState. The button, the close icon and the dialog dismissal use the onConfirmClick
 * of the current composition.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.AlertBoxInnerBgColor
import kotlinx.coroutines.delay

/**
 * Result alert of a scan: an icon and title, optionally the scanned person's name and designation
 * and a message, and a confirm button. Closing it (close icon, outside tap, or the auto-dispose
 * timer of disposableTime ms when shouldAutoDisposable) runs onConfirmClick as the confirm button
 * does.
 */
@Composable
fun AlertBoxComposable(
    imageId: Painter,
    alertTitle: String,
    actionBtnName: String,
    actionBtnColor: Color,
    alertUserName: String = "",
    alertDesignation: String = "",
    alertMsg: String = "",
    shouldShowUserDetails: Boolean = false,
    shouldShowMsg: Boolean = false,
    disposableTime: Long = 3000,
    shouldAutoDisposable: Boolean = true,
    shouldShowCloseIcon: Boolean = true,
    onConfirmClick: () -> Unit,
) {
    // This lets the running timer call the newest callback, without restarting, when the caller
    // passes a new lambda.
    val onDismiss by rememberUpdatedState(onConfirmClick)
    if (shouldAutoDisposable) {
        // The effect is keyed on disposableTime, so a new duration restarts the count. For
        // example, changing 3000 to 5000 after 2 s closes the alert at about 7 s. Leaving
        // composition, or turning shouldAutoDisposable off, cancels the coroutine before the
        // callback runs.
        LaunchedEffect(disposableTime) {
            // A zero or negative duration does not wait, so the callback runs right after the
            // first composition.
            delay(disposableTime)
            onDismiss()
        }
    }
    // Under the default dialog properties, both a back press and a tap outside raise
    // onDismissRequest, whose handler is built from onConfirmClick.
    Dialog(onDismissRequest = CommonKtAlertBoxComposable1121(onConfirmClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.dp_24)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription keeps the icon out of accessibility services, so the
                // title carries the meaning.
                Image(
                    painter = imageId,
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_64))
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                Text(
                    text = alertTitle,
                    fontSize = dimensionResource(R.dimen.dp_18).toSp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    letterSpacing = dimensionResource(R.dimen.dp_0).toSp
                )
                // The name line shows even when the name is empty, while the designation line
                // shows only when it is non-empty.
                if (shouldShowUserDetails) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlertBoxInnerBgColor, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                            .padding(dimensionResource(R.dimen.dp_12)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = alertUserName, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
                        if (alertDesignation.isNotEmpty()) {
                            Text(text = alertDesignation, color = Color.Gray, textAlign = TextAlign.Center)
                        }
                    }
                }
                // With both flags off, the title is followed directly by the dp_24 spacer and the
                // button.
                if (shouldShowMsg) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
                    Text(text = alertMsg, color = Color.Gray, textAlign = TextAlign.Center)
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
                // The label is built from actionBtnName through CommonKtAlertBoxComposable1133,
                // while the click goes straight to onConfirmClick.
                Button(
                    onClick = onConfirmClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
                    colors = ButtonDefaults.buttonColors(containerColor = actionBtnColor),
                    content = CommonKtAlertBoxComposable1133(actionBtnName).content
                )
            }
            // Without the icon, the button, a back press and an outside tap remain the manual ways
            // to close the alert.
            if (shouldShowCloseIcon) {
                IconButton(
                    onClick = CommonKtAlertBoxComposable11321(onConfirmClick),
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
