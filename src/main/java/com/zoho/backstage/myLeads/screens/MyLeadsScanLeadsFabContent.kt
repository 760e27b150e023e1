@file:JvmName("MyLeadsScanLeadsFabContent")

package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.studymetro.attendee.R

/** Label of the root screen's Scan Lead button (MyLeadsScreensKt.ScanLeadsFab). */
val ScanLeadsFabText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.scan_lead), color = Color.White)
}

/** Icon of the root screen's Scan Lead button. */
val ScanLeadsFabIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_myleads_qr), contentDescription = null, tint = Color.White)
}
