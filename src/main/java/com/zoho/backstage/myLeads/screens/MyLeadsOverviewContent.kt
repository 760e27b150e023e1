/*
 * Lays out the overview's two main lead actions as a centred row: a filled Scan Leads button and
 * an outlined Add Lead button, with a fixed gap between them. Each button gets a navigation action
 * built from the same NavHostController, so clicking either one only changes the current
 * destination. No state is kept here.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

/**
 * Holds only the NavHostController and passes it to both click actions, so both navigate within
 * the same back stack.
 */
class MyLeadsOverviewContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Scan Leads action navigates with the singleTop option, so repeated taps while
            // that screen is already on top do not stack copies of it.
            Button(
                onClick = MyLeadsOverviewScanLeadsAction(navController),
                modifier = Modifier,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_12)
                )
            ) {
                Text(text = "Scan Leads")
            }
            // The 12 dp gap matches the vertical padding inside each button.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
            // Outlined-style button: white container with a theme-coloured border
            Button(
                onClick = MyLeadsOverviewAddLeadAction(navController),
                modifier = Modifier,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                border = BorderStroke(dimensionResource(R.dimen.one_dp), ThemeColorCompose),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_12)
                )
            ) {
                Text(text = "Add Lead")
            }
        }
    }

}
