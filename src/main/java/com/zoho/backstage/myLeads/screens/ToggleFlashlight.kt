/*
 * Flips the shared flashlight flag by reading its current value and writing the opposite.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class ToggleFlashlight(
    private val flashLight: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeFlashLight(flashLight, !readFlashLight(flashLight))
    }
}
