/*
 * Draws two stacked, full-width actions for the lead listing: a filled Scan Leads button and an
 * outlined Add Lead button. Each button gets a callback object built around the shared
 * NavHostController, so a tap only triggers navigation, and the composable holds no state of its
 * own.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

internal class LeadsListingContent(
    val navController: NavHostController
) {

    /**
     * As an operator invoke, an instance is called like a composable function, as in
     * LeadsListingContent(navController)().
     */
    @Composable
    operator fun invoke() {

        // Stacks the buttons from the top and centres them horizontally, with side padding taken
        // from the dp_24 resource.
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scan Leads navigates with launchSingleTop, so repeated taps while that screen is on
            // top do not stack copies; the theme colour fills this button.
            Button(onClick = NavigateToScanLeads(navController),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose),
                contentPadding = PaddingValues(
                    dimensionResource(id = R.dimen.dp_8),
                    dimensionResource(id = R.dimen.dp_13),
                    dimensionResource(id = R.dimen.dp_8),
                    dimensionResource(id = R.dimen.dp_13)
                ),
                content = { Text(text = "Scan Leads") })

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))

            // Add Lead uses the same shape and padding, but with a transparent fill and a one-dp
            // border in the theme colour.
            Button(onClick = NavigateToAddLeadFromMenu(navController),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                border = BorderStroke(dimensionResource(id = R.dimen.one_dp), ThemeColorCompose),
                contentPadding = PaddingValues(
                    dimensionResource(id = R.dimen.dp_8),
                    dimensionResource(id = R.dimen.dp_13),
                    dimensionResource(id = R.dimen.dp_8),
                    dimensionResource(id = R.dimen.dp_13)
                ),
                content = { Text(text = "Add Lead") })
        }
    }

}
