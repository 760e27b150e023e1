/*
 * Callback for when camera recomposition is done: it clears the shouldRecomposeCamera flag and
 * turns isAnimationPlaying on, writing both through MutableState holders shared with the screen.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CameraRecomposeDoneAction(
    private val shouldRecomposeCamera: MutableState<Boolean>,
    isAnimationPlaying: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Assigned in init from the constructor argument of the same name.
     */
    private val isAnimationPlaying: MutableState<Boolean>

    init {
        this.isAnimationPlaying = isAnimationPlaying
    }

    override fun invoke() {
        setShouldRecomposeCamera(shouldRecomposeCamera, false)
        setAnimationPlaying(isAnimationPlaying, true)
    }
}
