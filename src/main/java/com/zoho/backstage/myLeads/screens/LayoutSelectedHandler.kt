/*
 * Callback that switches the screen to the chosen layout and starts the animation, writing both
 * into MutableState holders shared with the screen.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class LayoutSelectedHandler(
    private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts>,
    isAnimationPlaying: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<MyLeadsScanLeadsScreenLayouts, Unit> {
    private val isAnimationPlaying: MutableState<Boolean>
    init{
        this.isAnimationPlaying=(isAnimationPlaying)
    }
    override fun invoke(scannedLayout: MyLeadsScanLeadsScreenLayouts) {
        setSelectedLayout(selectedLayout,scannedLayout)
        // The animation is turned on for every selection, even when the same layout is chosen
        // again.
        setAnimationPlaying(isAnimationPlaying,true)
    }
}
