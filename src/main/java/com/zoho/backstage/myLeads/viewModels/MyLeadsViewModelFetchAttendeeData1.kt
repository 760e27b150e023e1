package com.zoho.backstage.myLeads.viewModels

// ─── fetchAttendeeData ────────────────────────────────────────────────────────
/**
 * Looks up attendee data for a ticket id.
 *
 * When isQuickScan is true a single-step `quickScanLead` call handles everything.
 * Otherwise `getFormattedAttendeeFormData` loads the attendee form data.
 *
 * onQuickScan ✓ — callback(success, firstName, lastName, errorMessage)
 * onFetchSuccess ✓ — called when the form data is loaded
 * onFetchFail ✓ — callback(errorMessage)
 */

/** Default quick-scan callback: ignores the result. */
internal val ignoreQuickScanResult: (Boolean, String, String, String?) -> Unit = { _, _, _, _ -> }
