/*
 * A shared callback that does nothing, for UI items that need no action.
 */
package com.zoho.backstage.myLeads.screens

object EmptyUiItemCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
