package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/**
 * Graphics-layer block that scales the layer uniformly on both axes by the current scale state
 * when enabled, and keeps it at 1f otherwise; reading state here redraws without recomposition.
 */
internal class ShakeGraphicsLayerLambda(
    private val enabled: Boolean,
    private val scale: State<Float>
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = if (enabled) scale.value else 1f
        graphicsLayer.scaleY = if (enabled) scale.value else 1f
    }
}
