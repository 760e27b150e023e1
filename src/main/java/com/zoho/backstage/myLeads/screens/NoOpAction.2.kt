package com.zoho.backstage.myLeads.screens

/**
 * Action that does nothing when invoked; one shared instance serves every caller.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
