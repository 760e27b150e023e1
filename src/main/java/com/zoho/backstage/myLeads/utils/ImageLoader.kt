package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Picture at imageUrl, with the placeholder drawable shown until it has loaded (or when it can't
 * be). While isRefreshing the placeholder stays, and the picture is loaded again afterwards.
 */
@Composable
fun ImageLoader(
    imageUrl: String?,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    placeholderResId: Int,
    icContentDescription: String? = null,
) {
    val bitmap = rememberUrlBitmap(if (isRefreshing) null else imageUrl)
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = icContentDescription,
            contentScale = ContentScale.Fit,
            modifier = modifier
        )
    } else {
        Image(
            painter = painterResource(placeholderResId),
            contentDescription = icContentDescription,
            modifier = modifier
        )
    }
}
