package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.studymetro.attendee.R

/**
 * One read-only field of a detail screen: a grey heading above its value.
 */
@Composable
fun TextWithHeading(heading: String, text: String, modifier: Modifier = Modifier) {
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
            color = Color.Black,
            fontSize = dimensionResource(R.dimen.dp_16).toSp,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
    }
}
