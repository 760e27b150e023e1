/*
 * Shows a centred placeholder: an image above a grey, centred message, in a full-width column that
 * can be tapped. Sizes come from dimension resources, and text sizes are converted to sp through
 * toSp.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.studymetro.attendee.R

/**
 * Empty-list placeholder: an illustration above a short message. Tapping it runs onClick.
 */
@Composable
fun EmptyStateComposable(
    imageRes: Int,
    text: String,
    paddingStart: Dp = 0.dp,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. paddingStart comes before clickable, so that inset lies outside
    // the tap area. The 16dp padding comes after clickable, so it lies inside the tap area and
    // makes the touch target bigger.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = paddingStart)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The image has no content description, so only the text below it is read out.
        Image(painter = painterResource(imageRes), contentDescription = null)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        // Both font size and letter spacing are dp resources turned into sp at the current
        // density. The dp_0 spacing gives no extra tracking.
        Text(
            text = text,
            color = Color.Gray,
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(R.dimen.dp_14).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
    }
}
