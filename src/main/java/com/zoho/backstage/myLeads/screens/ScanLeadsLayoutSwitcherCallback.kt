package com.zoho.backstage.myLeads.screens

/**
 * Stateless no-op, so one shared object serves any caller that needs a handler.
 */
internal object ScanLeadsLayoutSwitcherCallback : (MyLeadsScanLeadsScreenLayouts) -> Unit {
    override fun invoke(layout: MyLeadsScanLeadsScreenLayouts) {
        // Default handler: ignores the layout change
    }
}
