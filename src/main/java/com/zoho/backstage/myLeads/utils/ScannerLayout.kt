/*
 * Draws the scanner's viewfinder on a Canvas: four corner brackets in a padded square, plus an
 * optional horizontal scan line. An infinite transition sweeps a value between 0 and 1, and the
 * draw block turns it into the line's height.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R

/**
 * Viewfinder drawn over the camera preview: a square of corner brackets in strokeColor and, while
 * isAnimationPlaying, a scan line sweeping up and down inside it.
 */
@Composable
fun ScannerLayout(isAnimationPlaying: Boolean, strokeColor: Color, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "ScannerLayout")
    // The sweep runs linearly from 0 to 1 over 1500 ms and back again. It keeps running even when
    // isAnimationPlaying is false; in that case only the drawing of the line is skipped.
    val sweep by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "ScannerLine"
    )
    // Resolved outside the Canvas because dimensionResource needs composition; it is turned into
    // pixels inside the draw scope.
    val strokeWidth = dimensionResource(R.dimen.dp_4)
    // The 50dp padding comes before aspectRatio, so the square is the width that remains after
    // padding.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_50))
            .aspectRatio(1f)
    ) {
        val stroke = strokeWidth.toPx()
        // Each bracket arm is a sixth of the shorter side, so a 300px square has 50px arms.
        val arm = size.minDimension / 6
        val w = size.width
        val h = size.height
        // corner brackets: each is two lines meeting at a corner
        listOf(
            Offset(0f, 0f) to Offset(1f, 1f),
            Offset(w, 0f) to Offset(-1f, 1f),
            Offset(0f, h) to Offset(1f, -1f),
            Offset(w, h) to Offset(-1f, -1f),
        ).forEach { (corner, dir) ->
            drawLine(strokeColor, corner, Offset(corner.x + dir.x * arm, corner.y), stroke, StrokeCap.Round)
            // The signs in dir point both arms inward; at the top-right corner, (-1, 1) sends one
            // arm left and the other down.
            drawLine(strokeColor, corner, Offset(corner.x, corner.y + dir.y * arm), stroke, StrokeCap.Round)
        }
        if (isAnimationPlaying) {
            // The line stays one stroke width inside the top and bottom. For h = 300, stroke = 12
            // and sweep = 0.5: y = 12 + 276 × 0.5 = 150.
            val y = stroke + (h - 2 * stroke) * sweep
            // The scan line is half the bracket width and is inset by one stroke at each side.
            drawLine(strokeColor, Offset(stroke, y), Offset(w - stroke, y), stroke / 2)
        }
    }
}
