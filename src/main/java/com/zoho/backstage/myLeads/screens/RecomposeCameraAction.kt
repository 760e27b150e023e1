/*
 * Clears the camera-recompose flag and then starts the scan animation, writing both shared Compose
 * states in that order.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class RecomposeCameraAction(
    private val shouldRecomposeCamera: MutableState<Boolean>,
    private val isAnimationPlaying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeShouldRecomposeCamera(shouldRecomposeCamera, false)
        writeAnimationPlaying(isAnimationPlaying, true)
    }
}
