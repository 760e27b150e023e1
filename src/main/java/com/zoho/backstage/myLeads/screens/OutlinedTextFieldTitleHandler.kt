/*
 * Accepts the new text of a field and ignores it, acting as a no-op Function1 of String.
 */
package com.zoho.backstage.myLeads.screens

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

@Suppress("UNUSED_PARAMETER")
internal object OutlinedTextFieldTitleHandler : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
        return Unit
    }
}
