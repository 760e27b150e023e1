/*
 * Flips the shared flashlight state by reading its current value and writing the negation, so true
 * becomes false and false becomes true.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class FlashLightToggleAction(private val isFlashLightOn: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setFlashLightOn(isFlashLightOn,!getFlashLightOn(isFlashLightOn))
    }

}
