/*
 * Composable content that draws a Material 3 icon from a drawable resource id, loaded through
 * painterResource, always labelled "Action Icon" for accessibility.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda

internal class ActionIconDrawableContent(private val actionIconDrawable: Int) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(actionIconDrawable),
            contentDescription = "Action Icon"
        )
    }
}
