/*
 * Dismiss action that hides the software keyboard, if one is available, and forcibly clears focus.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class MyLeadsMembersDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        keyboardController?.hide()
        // Passing force = true clears focus even when the focused element would otherwise keep it.
        focusManager.clearFocus(force = true)
    }
}
