/*
 * Composable content that renders an ImageVector with the Material (not Material 3) Icon, always
 * labelled "Action Icon" for accessibility services.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

internal class ActionIconImageVectorContent(private val actionIconImageVector: ImageVector) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = actionIconImageVector,
            contentDescription = "Action Icon"
        )
    }
}
