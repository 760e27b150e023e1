/*
 * Hides the software keyboard if a controller is available, then forcibly clears focus. When the
 * controller is null, only the focus is cleared.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.functions.Function0
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class ClearFocusAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        return Unit
    }
}
