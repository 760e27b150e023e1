package com.zoho.backstage.myLeads.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/**
 * Paints the window's status bar (and, when given, its navigation bar) in the given colours after
 * each composition. An unspecified colour leaves that bar as it is.
 */
@JvmName("StatusBarColor_dgg9oW8")
@Composable
fun StatusBarColor(statusBarColor: Color = ThemeColorCompose, navigationBarColor: Color = Color.Unspecified) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            if (statusBarColor.isSpecified) {
                window.statusBarColor = statusBarColor.toArgb()
            }
            if (navigationBarColor.isSpecified) {
                window.navigationBarColor = navigationBarColor.toArgb()
            }
        }
    }
}

/**
 * Material theme of the My Leads screens, with the event's primary colour as primary.
 */
@Composable
fun BackstageApplicationTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = ThemeColorCompose),
        content = content
    )
}
