package com.zoho.backstage.myLeads.screens

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton for places that need a callback but no action.
 */
internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
