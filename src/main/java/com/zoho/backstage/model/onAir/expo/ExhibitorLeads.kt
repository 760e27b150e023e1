package com.zoho.backstage.model.onAir.expo

import com.zoho.backstage.room.entities.exhibitorLead.ExhibitorLeadEntity

/**
 * A lead an exhibitor's booth member captured: who added it, its quality, source and role, and
 * the contact details.
 */
data class ExhibitorLeads(
    val id: String = "",
    val boothMember: String? = null,
    val exhibitor: String? = null,
    val leadQuality: Int = 0,
    val leadSource: Int = 0,
    val leadRole: Int = 0,
    val createdTime: String? = null,
    val exhibitorComment: String? = null,
    val siteUserProfile: String? = null,
    val attendeeId: String? = null,
    val ticketId: String? = null,
    val leadInfo: LeadInfo = LeadInfo()
) {
    /** The row this lead is stored as, its contact details flattened into it. */
    fun transform(): ExhibitorLeadEntity = ExhibitorLeadEntity(
        id, boothMember, exhibitor, leadQuality, leadSource, leadRole, createdTime, exhibitorComment,
        siteUserProfile, attendeeId, ticketId, leadInfo.firstName, leadInfo.lastName, leadInfo.email,
        leadInfo.contactNumber, leadInfo.company, leadInfo.designation
    )
}

/**
 * A lead's contact details.
 */
data class LeadInfo(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val contactNumber: String = "",
    val company: String = "",
    val designation: String = ""
) {
    /** Whether the full name, email or company contains [query], ignoring case. */
    fun doesMatchSearchQuery(query: String): Boolean =
        listOf("$firstName $lastName", email, company).any { it.contains(query, ignoreCase = true) }
}
