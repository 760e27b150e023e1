package com.zoho.backstage.myLeads.states

/**
 * Load status of the My Leads data: still loading, loaded, or failed.
 */
enum class Loading {
    Loading,
    Success,
    Error
}
