/*
 * Draws a ring-style pie chart with a label in its center. The drawBehind pass walks the items in
 * list order. It turns each percentage into a sweep angle and draws a stroked arc that starts
 * where the previous arc ended. Percentages are not rescaled, so a total above 100 wraps past the
 * starting point.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.studymetro.attendee.R

@Composable
fun SuperSimplePieChart(
    listOfInput: List<PieChartItem>,
    centerText: String,
) {
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_200))
            .background(Color.Gray)
            .padding(dimensionResource(R.dimen.dp_10))
            .drawBehind {
                // Compose measures angles clockwise from three o'clock, so 270 puts the first
                // slice at twelve o'clock.
                var currentStartAngle = 270F
                // Each percent point becomes 3.6 degrees, so 25 gives a 90-degree sweep.
                listOfInput.forEach { pieChartItem ->
                    val sweepAngle = mapValueToDifferentRange(
                        fromRangeMax = 100F,
                        fromRangeMin = 0F,
                        toRangeMin = 0F,
                        toRangeMax = 360F,
                        value = pieChartItem.percentage
                    )

                    drawArc(
                        color = pieChartItem.color,
                        startAngle = currentStartAngle,
                        sweepAngle = sweepAngle
                    )

                    // Slices of 25 and 50 start at 270 and 360, and the third slice then starts at
                    // 630.
                    currentStartAngle += sweepAngle
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = centerText,
            fontSize = (if (centerText.length > 4) dimensionResource(R.dimen.dp_14) else dimensionResource(R.dimen.dp_20)).toSp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            textAlign = TextAlign.Center
        )
    }
}

// Function to draw individual slices for pie chart
private fun DrawScope.drawArc(
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
    strokeWidth: Float = 50f
) {
    // Shrinks the arc bounds by 16dp and centers them in the padded area, which is 180dp square
    // for this box. That gives 164dp bounds.
    val strokeWidthDp = 16.dp

    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            size.width / 2F - size.minDimension / 2F + strokeWidthDp.toPx() / 2,
            size.height / 2F - size.minDimension / 2F + strokeWidthDp.toPx() / 2
        ),
        size = Size(
            size.minDimension - strokeWidthDp.toPx(),
            size.minDimension - strokeWidthDp.toPx()
        ),
        style = Stroke(width = strokeWidth)
    )
}

/**
 * Linear interpolation; mapping 25 from 0..100 onto 0..360 gives 360 × 25 / 100 + 0 = 90. Equal
 * source bounds divide by zero and give infinity or NaN.
 */
fun mapValueToDifferentRange(
    value: Float,
    fromRangeMin: Float,
    fromRangeMax: Float,
    toRangeMin: Float,
    toRangeMax: Float
): Float {
    return (toRangeMax - toRangeMin) * (value - fromRangeMin) / (fromRangeMax - fromRangeMin) + toRangeMin
}
