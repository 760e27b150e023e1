package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Blank space of the given height; the modifier may still draw on it.
 */
@Composable
fun EmptyComposable(modifier: Modifier = Modifier, height: Dp = 0.dp) {
    Spacer(modifier = modifier.height(height))
}
