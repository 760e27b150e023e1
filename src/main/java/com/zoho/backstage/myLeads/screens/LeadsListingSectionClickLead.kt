/*
 * Reports a tapped lead as its id and attendee id, sending an empty string when the lead has no
 * attendee id.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads

internal class LeadsListingSectionClickLead(
    private val onClickLead: (String, String) -> Unit,
    private val lead: ExhibitorLeads
) : Function0<Unit> {
    override operator fun invoke(
    ) = onClickLead(
        lead.id,
        lead.attendeeId ?: ""
    )
}
