/*
 * Dismisses text input in one callback: it hides the soft keyboard when a controller exists, then
 * clears focus with force, which also releases focus that a node has captured.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAndKeyboard(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : () -> Unit {

    override fun invoke() {

        keyboardController?.hide()
        focusManager.clearFocus(force = true)
    }

}
