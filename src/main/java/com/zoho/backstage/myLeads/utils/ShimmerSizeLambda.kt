package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

/**
 * Draw callback that copies the current drawing area size into shared mutable state on every draw
 * pass, so readers see the latest size.
 */
internal class ShimmerSizeLambda(private val size: MutableState<Size>) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        size.value = it.size
    }
}
