package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.Neutral99

/**
 * The visual implementation of the custom Snackbar.
 *
 * @param message The text message to display.
 * @param snackbarType The type of the Snackbar, which dictates the colors and icons used.
 * @param yOffset Dimension resource for the upward offset of the Snackbar.
 * @param paddingValues The [PaddingValues] around the Snackbar card.
 */
@Composable
fun CustomSnackbar(
    message: String,
    snackbarType: CustomSnackbarType = CustomSnackbarType.SUCCESS,
    yOffset: Int = R.dimen.dp_0,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = dimensionResource(id = R.dimen.dp_24),
        vertical = dimensionResource(id = R.dimen.dp_0)
        )
) {
    // Determine background color based on the SnackbarType.
    val backgroundColor = when (snackbarType) {
        // Success and error get 20% alpha tints, while warning and info share Neutral99.
        CustomSnackbarType.SUCCESS -> Color.Green.copy(alpha = 0.2f)
        CustomSnackbarType.ERROR -> Color.Red.copy(alpha = 0.2f)
        CustomSnackbarType.WARNING -> Neutral99
        CustomSnackbarType.INFO -> Neutral99
    }

    // Determine icon drawable based on the SnackbarType.
    val iconId = when (snackbarType) {
        // Every type has its own icon, which is the only thing telling warning from info.
        CustomSnackbarType.SUCCESS -> R.drawable.ic_myleads_success_tick
        CustomSnackbarType.ERROR -> R.drawable.ic_myleads_error
        CustomSnackbarType.WARNING -> R.drawable.ic_myleads_warning
        CustomSnackbarType.INFO -> R.drawable.ic_myleads_info
    }

    // Full screen container to handle vertical positioning and background transparency.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Transparent), contentAlignment = Alignment.BottomCenter
    ) {
        // Centred Row, lifted upwards by yOffset.
        Row(
            modifier = Modifier.fillMaxWidth().offset(y = -dimensionResource(id = yOffset)), horizontalArrangement = Arrangement.Center
        ) {
            // As the only weighted child, the card may take up to the whole row width. fill =
            // false lets it shrink to short messages so the row can centre it. paddingValues sit
            // in the card's own modifier, so they act as an outer margin around the card surface.
            ElevatedCard(
                modifier = Modifier.weight(0.8f, fill = false).padding(paddingValues).background(Color.Transparent)
            ) {
                // Content Row containing Icon and Text.
                Row(
                    modifier = Modifier.background(backgroundColor).padding(horizontal = dimensionResource(id = R.dimen.dp_16), vertical = dimensionResource(id = R.dimen.dp_14)), verticalAlignment = Alignment.CenterVertically
                ) {
                    // Status Icon.
                    Image(
                        painter = painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(dimensionResource(id = R.dimen.dp_20))
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_10)))

                    // Message Text.
                    Text(
                        text = message, modifier = Modifier, color = Color.Black, fontSize = dimensionResource(id = R.dimen.dp_16).toSp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 3
                    )
                }
            }
        }
    }
}

/**
 * A helper function to display a [CustomSnackbar] using a [SnackbarHostState].
 *
 * @param key Key for [LaunchedEffect]; the Snackbar is shown again whenever it changes.
 * @param snackbarHostState The host state managing the Snackbar queue and display.
 * @param yOffset Dimension resource for the upward offset of the Snackbar.
 */
@Composable
fun LaunchCustomSnackbar(
    key: Any?,
    snackbarHostState: SnackbarHostState,
    message: String,
    customSnackbarType: CustomSnackbarType = CustomSnackbarType.SUCCESS,
    yOffset: Int = R.dimen.dp_0

) {
    // Show the Snackbar whenever the key changes.
    LaunchedEffect(key) {
        // showSnackbar suspends until the snackbar is dismissed or times out. If the key changes
        // first, the effect is cancelled, which also dismisses the current snackbar. Recomposing
        // with an unchanged key shows nothing, so repeating a message needs a new key.
        snackbarHostState.showSnackbar(
            visuals = CustomSnackbarVisuals(
                null, SnackbarDuration.Short, message, false, customSnackbarType, yOffset
            )
        )
    }
}

/**
 * A [SnackbarHost] that renders each Snackbar as a [CustomSnackbar].
 */
@Composable
fun CustomSnackbarHost(hostState: SnackbarHostState) {
    // The host shows one snackbar at a time and queues later calls.
    SnackbarHost(hostState = hostState) { data ->
        val snackbarCustomVisuals = (data.visuals as? CustomSnackbarVisuals) // Safely cast visuals.

        // The message comes from any visuals. Only the type and offset depend on the visuals being
        // CustomSnackbarVisuals: plain visuals get the SUCCESS style and the dp_0 offset. Only
        // message, type and offset are forwarded, so no action or dismiss button is drawn whatever
        // the visuals carry.
        CustomSnackbar(
            message = data.visuals.message,
            snackbarType = snackbarCustomVisuals?.snackbarType ?: CustomSnackbarType.SUCCESS,
            yOffset = snackbarCustomVisuals?.yOffset ?: R.dimen.dp_0
        )
    }

}

/**
 * Preview function for the [CustomSnackbar] composable.
 */
@Composable
fun CustomSnackbarPreview() {
    // Uses the defaults: the success style with no vertical offset.
    CustomSnackbar(message = "This is a snackbar message message")
}
