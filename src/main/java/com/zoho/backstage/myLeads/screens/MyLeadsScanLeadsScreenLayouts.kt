package com.zoho.backstage.myLeads.screens

/**
 * The two layouts of the scan screens: the QR scanner, or the form filled in by hand.
 */
enum class MyLeadsScanLeadsScreenLayouts {
    QrScanner,
    FillDetails
}
