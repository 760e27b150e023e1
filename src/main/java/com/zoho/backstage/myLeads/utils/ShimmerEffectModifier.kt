package com.zoho.backstage.myLeads.utils

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * A custom Modifier that applies a shimmering animation effect to any Composable
 * this modifier is applied to. It draws a moving gradient over its drawing area.
 *
 * @return A [Modifier] that applies the shimmer effect.
 */
fun Modifier.shimmerEffect(): Modifier = composed {

    // Last measured size of the component, used to scale the gradient.
    var size by remember { mutableStateOf(IntSize.Zero) }

    // Infinite animation driving the horizontal shine position.
    val transition = rememberInfiniteTransition(label = "")
    // Bounds are ±2 widths, so for a width of 100 the band start sweeps from -200 to 200 every
    // 1000 ms and the one-width gradient enters and leaves fully. Until the first measurement the
    // size is zero, both bounds are 0, and the gradient stays still.
    val animateX by transition.animateFloat(
        initialValue = -2f * size.width,
        targetValue = 2f * size.width,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
        ),
        label = "",
    )

    // Define the brush gradient for the shimmer.
    val brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFB8B5B5),
            Color(0xFF8F8B8B),
            Color(0xFFB8B5B5),
        ),
        start = Offset(animateX, 0f),
        end = Offset(
            animateX + size.width,
            size.height.toFloat(),
        )
    )

    // Draw the gradient and keep the measured size up to date for its scaling.
    this
        .background(brush)
        .onSizeChanged {
            // onSizeChanged reports only after layout and only on a new size; writing the state
            // recomposes the block so the bounds and brush pick up the real width.
            size = it
        }
}
