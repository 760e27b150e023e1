/*
 * Draws the quick-scan bar: a full-width row on the given background, with a white label at the
 * start and a switch at the end. The switch holds no state of its own; it shows isQuickScan and
 * reports each tap through onToggle.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

/**
 * Bar under the scanner with the quick-scan switch; in quick scan a read lead is saved at once
 * instead of opening its form. Each tap runs onToggle.
 */
@Composable
fun ScanSelector(backgroundColor: Color, isQuickScan: Boolean, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    // Horizontal padding of 16dp and vertical padding of 12dp sit inside the background, so the
    // colour fills the whole bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.quick_scan),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dp_16).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
        // The switch ignores the new value from onCheckedChange. Unless the caller flips
        // isQuickScan in onToggle, the switch stays where it is.
        Switch(
            checked = isQuickScan,
            onCheckedChange = { onToggle() },
            colors = SwitchDefaults.colors(checkedTrackColor = ThemeColorCompose)
        )
    }
}
