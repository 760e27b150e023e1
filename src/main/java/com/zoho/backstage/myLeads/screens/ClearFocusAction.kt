package com.zoho.backstage.myLeads.screens

import unnamed.FocusHandler
import unnamed.Function0
import unnamed.KeyboardController
import unnamed.LambdaBase
import unnamed.Unit

internal class ClearFocusAction(
    private val keyboardController: KeyboardController?,
    private val focusManager: FocusHandler,
) : LambdaBase<Unit>(0), Function0<Unit> {
    /**
     * A null keyboard controller skips the hide step, but focus is cleared either way.
     */
    override fun invoke(): Unit {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        return Unit.a
    }
}
