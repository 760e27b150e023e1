/*
 * Does nothing when invoked, serving as a no-op click handler.
 */
package com.zoho.backstage.myLeads.screens

object MyLeadsOverviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
