package com.zoho.backstage.myLeads.events

/**
 * Events the My Leads screens send to MyLeadsViewModel.handleEvent.
 */
sealed class MyLeadsScreenEvent {
    /** Shows or hides the bottom navigation bar. */
    data class SetBottomNavBarVisibility(val bottomBarVisibility: Boolean) : MyLeadsScreenEvent()

    /** Selects the booth member the View Member screen shows. */
    data class ViewMemberIdChange(val newId: String) : MyLeadsScreenEvent()

    /** Selects the lead the View Lead screen shows, with the attendee whose form data it loads. */
    data class ViewLeadIdChange(val newId: String, val attendeeId: String?) : MyLeadsScreenEvent()

    /** Switches the Add Lead screen between adding and editing. */
    data class ChangeIsLeadEdit(val isEdit: Boolean) : MyLeadsScreenEvent()

    /** Forgets the attendee data fetched for the last scanned ticket. */
    data object ResetAttendeeData : MyLeadsScreenEvent()

    /** Shows or hides the scan-leads button. */
    data class SetScanLeadVisibility(val isVisible: Boolean) : MyLeadsScreenEvent()

    /** Leaves scan-only mode. */
    data object ResetScanOnly : MyLeadsScreenEvent()
}
