/*
 * Draws round avatars. ProfileImage asks rememberUrlBitmap for the user's picture and, until that
 * picture exists, shows initials on the theme colour. MoreProfileImage draws a grey "+N" overflow
 * marker at the same default size. rememberUrlBitmap keys both its state and its effect on the
 * url. Glide loads the bitmap off the main thread into that state, and the Glide request is
 * released when the url changes or the composable leaves.
 */
package com.zoho.backstage.myLeads.utils

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.Glide
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runInterruptible

/**
 * Round profile picture of a user: the image at userImageUrl once Glide has loaded it, otherwise
 * the user's initials on the theme colour. A non-empty membershipStatus is shown as the
 * description of the picture.
 */
@Composable
fun ProfileImage(
    userProfileId: String,
    userFirstName: String,
    userLastName: String,
    userImageUrl: String?,
    membershipStatus: String,
    modifier: Modifier = Modifier,
    imageSize: Dp = dimensionResource(R.dimen.dp_40),
    contentDescription: String? = null,
) {
    val bitmap = rememberUrlBitmap(userImageUrl)
    // An explicit contentDescription takes precedence. Otherwise membershipStatus is used, and if
    // that is empty, userProfileId.
    val description = contentDescription ?: membershipStatus.ifEmpty { userProfileId }
    Box(
        modifier = modifier
            .size(imageSize)
            .clip(CircleShape)
            .background(ThemeColorCompose),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = description,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(imageSize)
            )
        } else {
            // Takes the first letter of each name, so "ann" and "lee" give "AL". An empty name
            // adds nothing, and with both names empty only the coloured circle shows.
            val initials = (userFirstName.take(1) + userLastName.take(1)).uppercase()
            // The font size is 40% of the circle, so 40.dp gives 16.sp.
            Text(
                text = initials,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                fontSize = (imageSize / 2.5f).toSp
            )
        }
    }
}

/**
 * Round "+N" marker standing for the profile pictures left out of a row.
 */
@Composable
fun MoreProfileImage(remainingCount: Int, modifier: Modifier = Modifier, imageSize: Dp = dimensionResource(R.dimen.dp_40)) {
    Box(
        modifier = modifier
            .size(imageSize)
            .clip(CircleShape)
            .background(Color.LightGray),
        contentAlignment = Alignment.Center
    ) {
        // The font size is a third of the circle; for example, 40.dp gives about 13.3.sp.
        Text(text = "+$remainingCount", color = Color.Black, fontSize = (imageSize / 3f).toSp)
    }
}

/**
 * The bitmap at url, loaded by Glide off the main thread; null while loading, for a blank url,
 * or when loading fails.
 */
@Composable
internal fun rememberUrlBitmap(url: String?): Bitmap? {
    // The application context ties the Glide request to the application's lifecycle rather than to
    // an activity's.
    val context = LocalContext.current.applicationContext
    // Keyed on url, so a new url starts from null and shows the fallback until its own load
    // finishes, instead of keeping the old picture.
    val bitmap = remember(url) { mutableStateOf<Bitmap?>(null) }
    // Restarting on a new url cancels the previous coroutine, which runs the previous finally
    // block.
    LaunchedEffect(url) {
        if (!url.isNullOrBlank()) {
            val target = Glide.with(context).asBitmap().load(url).submit()
            try {
                // get blocks, so it runs on the IO dispatcher and can be interrupted, which lets
                // cancellation stop a load that is in flight. Any failure leaves null.
                bitmap.value = runCatching { runInterruptible(Dispatchers.IO) { target.get() } }.getOrNull()
                // Suspending here holds off the finally block. The Glide target, and with it the
                // bitmap on screen, is cleared only when the url changes or the composable leaves.
                awaitCancellation()
            } finally {
                Glide.with(context).clear(target)
            }
        }
    }
    // Reading the state here means callers recompose once the load sets the bitmap.
    return bitmap.value
}
