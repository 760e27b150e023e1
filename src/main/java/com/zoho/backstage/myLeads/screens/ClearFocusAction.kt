package com.zoho.backstage.myLeads.screens

import unnamed.FocusHandler
import kotlin.jvm.functions.Function0
import unnamed.KeyboardController
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class ClearFocusAction(
    private val keyboardController: KeyboardController?,
    private val focusManager: FocusHandler,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * A null keyboard controller skips the hide step, but focus is cleared either way.
     */
    override fun invoke(): Unit {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        return Unit
    }
}
