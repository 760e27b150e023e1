/*
 * Zero-argument callback with an empty body; invoking it has no effect.
 */
package com.zoho.backstage.myLeads.utils

internal object MyLeadsTopAppBarNoop : () -> Unit {
    override fun invoke() {}
}
