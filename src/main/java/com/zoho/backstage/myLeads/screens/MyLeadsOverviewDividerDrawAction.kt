/*
 * Draws the node's own content first, then a soft horizontal divider across its vertical middle
 * that fades from white at both ends to the divider colour in the centre. It takes a
 * ContentDrawScope, so it fits where a drawWithContent block is expected.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.zoho.backstage.myLeads.theme.DividerColor

object MyLeadsOverviewDividerDrawAction : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        drawWithContent.drawContent()
        // For a 40 px tall node the line sits at y = 20.
        val lineY = drawWithContent.size.height / 2f
        val startPoint = Offset(0f, lineY)
        val endPoint = Offset(drawWithContent.size.width, lineY)
        // Solid 60% divider colour covers 30% to 70% of the width, fading to white at each end.
        val gradient = Brush.linearGradient(
            colorStops = *arrayOf(
                0.0f to Color.White,
                0.3f to DividerColor.copy(alpha = 0.6f),
                0.7f to DividerColor.copy(alpha = 0.6f),
                1.0f to Color.White
            ),
            start = startPoint,
            end = endPoint,
            tileMode = TileMode.Repeated
        )
        drawWithContent.drawLine(
            brush = gradient,
            start = startPoint,
            end = endPoint,
            strokeWidth = 8f,
            cap = StrokeCap.Butt
        )
    }

}
