package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scroll thumb at the end edge of a lazy list while it can scroll; the thumb's length
 * and offset follow the share of items visible and the first visible item.
 */
fun Modifier.scrollbar(
    state: LazyListState,
    width: Dp = 4.dp,
    color: Color = Color.Gray.copy(alpha = 0.5f),
): Modifier = drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo
    if (total == 0 || visible.isEmpty() || visible.size >= total) return@drawWithContent
    val thumbHeight = size.height * visible.size / total
    val top = size.height * state.firstVisibleItemIndex / total
    val thumbWidth = width.toPx()
    drawRoundRect(
        color = color,
        topLeft = Offset(size.width - thumbWidth, top),
        size = Size(thumbWidth, thumbHeight),
        cornerRadius = CornerRadius(thumbWidth / 2, thumbWidth / 2)
    )
}
