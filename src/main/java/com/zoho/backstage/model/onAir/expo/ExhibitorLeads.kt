package com.zoho.backstage.model.onAir.expo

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
)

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
