package com.zoho.backstage.myLeads.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

/**
 * One read-only field of a detail screen: a grey heading above its value. With [isEmail] the value
 * is an address: shown in the theme colour, and a tap opens the mail app to write to it.
 */
@Composable
fun TextWithHeading(heading: String, text: String, modifier: Modifier = Modifier, isEmail: Boolean = false) {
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
            modifier = if (isEmail) Modifier.clickable { sendMailTo(context, text) } else Modifier,
            color = if (isEmail) ThemeColorCompose else Color.Black,
            fontSize = dimensionResource(R.dimen.dp_16).toSp,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
    }
}

/** Opens the mail app with a new message to [address]; nothing happens when no mail app is installed. */
private fun sendMailTo(context: Context, address: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(address)))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app handles mailto: links.
    }
}
