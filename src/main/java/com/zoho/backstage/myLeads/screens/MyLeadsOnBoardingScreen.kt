/*
 * Shows a full-screen, vertically centered introduction: a QR image, a title, a welcome message
 * and a full-width button, with the status bar tinted in the theme color. The content is fixed;
 * the only input is the navigation controller, which the button uses to replace this screen with
 * the Overview tab.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.toSp

/**
 * First-visit introduction to lead capture. Its button opens the Overview tab and takes the
 * introduction off the back stack.
 */
@Composable
fun MyLeadsOnBoardingScreen(navController: NavHostController) {
    StatusBarColor(statusBarColor = ThemeColorCompose)
    // The background is applied before the padding, so the padded border is also white.
    // Arrangement.Center together with fillMaxSize centers the whole group vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(dimensionResource(R.dimen.dp_24)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.ic_myleads_qr), contentDescription = null)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        // Font size and letter spacing come from dimension resources converted with toSp, so text
        // sizes share the dimen table used for spacing.
        Text(
            text = stringResource(R.string.lead_capture),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(R.dimen.dp_24).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
        // TextAlign.Center is needed because the column's alignment only centers the text box;
        // without it, a message that wraps would have its lines start-aligned.
        Text(
            text = stringResource(R.string.lead_capture_welcome_message),
            color = Color.Gray,
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(R.dimen.dp_16).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_32)))
        Button(
            onClick = {
                navController.navigate(MyLeadsScreenBottomNav.Overview.route) {
                    // Because inclusive is true, the onboarding entry itself is popped; without
                    // it, pressing back from Overview would reopen this introduction.
                    popUpTo(MyLeadsDestination.OnBoardingScreen.route) { inclusive = true }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose)
        ) {
            Text(text = stringResource(R.string.get_started), color = Color.White)
        }
    }
}
