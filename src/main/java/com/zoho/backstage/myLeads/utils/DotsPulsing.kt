/*
 * Draws a three-dot busy indicator in which the dots swell and shrink in turn. One infinite
 * transition supplies a scale for each dot, and each scale starts a little later than the one
 * before it, so the pulse appears to travel along the row.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Busy indicator: three dots of the given size that grow and shrink one after another.
 */
@Composable
fun DotsPulsing(size: Dp, color: Color = Color.White) {
    // All three dots use this one transition, so they share a single clock; only their start
    // offsets differ, and that keeps them in step with each other.
    val transition = rememberInfiniteTransition(label = "DotsPulsing")
    Row(
        horizontalArrangement = Arrangement.spacedBy(size / 4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot scales from 0.3 to 1 over 400 ms and then back. Dot i starts 130·i ms late, so
        // dots 0, 1 and 2 begin at 0, 130 and 260 ms.
        repeat(3) { index ->
            val scale by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 400),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 130),
                ),
                label = "DotsPulsingScale$index",
            )
            // A dot is a third of size and the gap between dots is a quarter of it; for example,
            // size 24.dp gives 8.dp dots 6.dp apart. Scale comes before background, so the circle
            // that is drawn shrinks while its layout slot stays full size.
            Box(
                modifier = Modifier
                    .size(size / 3)
                    .scale(scale)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}
