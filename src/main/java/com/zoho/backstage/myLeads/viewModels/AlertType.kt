package com.zoho.backstage.myLeads.viewModels

/**
 * What the scan-result alert reports.
 */
enum class AlertType {
    NO_ALERT,
    LEAD_ADDITION_SUCCESS,
    LEAD_ADDITION_FAIL,
    TICKET_NOT_FOUND
}
