/*
 * Provides a do-nothing callback for places that require an action.
 */
package com.zoho.backstage.myLeads.utils

internal object CommonKtAlertDialogComposable1 : Function0<Unit> {
    override fun invoke() {
        // No-op default action
    }
}
