/*
 * Handles a keyboard action from the search field by hiding the software keyboard, if one is
 * available, and then clearing focus.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class BoothMemberSearchBarFocusReset(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        // The controller may be null, and in that case only focus is cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
