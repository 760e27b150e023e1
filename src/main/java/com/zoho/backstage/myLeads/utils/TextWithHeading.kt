/*
 * Lays out a labelled value as a padded, full-width column: heading text, a small spacer, then the
 * value text carrying a long-press handler, with sizes and padding taken from dimension resources.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R

/**
 * One read-only field of a detail screen: a grey heading above its value. With [isEmail] (the
 * address rows) a long press on the value copies it to the clipboard (see CopyOnLongPressLambda).
 */
@Composable
fun TextWithHeading(heading: String, text: String, isEmail: Boolean = false, modifier: Modifier = Modifier) {
    // Read here because composition locals can only be read during composition, while the
    // long-press handler that receives it runs later, from the gesture coroutine.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Text(
            text = heading,
            color = Color.Gray,
            fontSize = dimensionResource(R.dimen.dp_14).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
        Text(
            text = text,
            modifier = Modifier.pointerInput(isEmail, text) {
                // pointerInput is keyed on isEmail and text, so a change to either restarts the
                // gesture block and the handler is rebuilt with the new values instead of keeping
                // the old ones.
                detectTapGestures(onLongPress = CopyOnLongPressLambda(isEmail, context, text))
            },
            color = Color.Black,
            fontSize = dimensionResource(R.dimen.dp_16).toSp,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
    }
}
