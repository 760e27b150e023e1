/*
 * Ignores each string passed in, so text edits have no effect.
 */
package com.zoho.backstage.myLeads.utils

internal object CommonKtDropDownMenuTextField11211 : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Ignores text changes
    }
}
