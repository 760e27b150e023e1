/*
 * Composable content that draws a Material 3 icon from the given ImageVector, always labelled
 * "Navigation Icon" for accessibility services.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

internal class NavigationIconContent(private val navigationIcon: ImageVector) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = navigationIcon,
            contentDescription = "Navigation Icon"
        )
    }
}
