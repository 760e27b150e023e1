package com.zoho.backstage.myLeads.screens

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton for places that need a callback but no action.
 * Invoking it does nothing; one shared instance serves every caller.
 */
internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
