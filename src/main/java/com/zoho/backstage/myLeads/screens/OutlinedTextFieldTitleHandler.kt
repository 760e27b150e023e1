package com.zoho.backstage.myLeads.screens

import unnamed.Function1
import unnamed.LambdaBase
import unnamed.Unit

@Suppress("UNUSED_PARAMETER")
internal object OutlinedTextFieldTitleHandler : LambdaBase<Unit>(1), Function1<String, Unit> {
    /**
     * Ignores the entered text, so typing here never changes any state.
     */
    override fun invoke(p1: String): Unit {
        return Unit.a
    }
}
