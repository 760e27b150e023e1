/*
 * Handles the search field's keyboard action by hiding the software keyboard and then clearing
 * focus.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LeadListingSearchBarKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override operator fun invoke(
        keyboardActionScope: KeyboardActionScope
    ) {
        // The controller may be null, in which case only focus is cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
