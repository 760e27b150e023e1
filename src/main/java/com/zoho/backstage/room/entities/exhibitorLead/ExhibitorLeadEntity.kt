package com.zoho.backstage.room.entities.exhibitorLead

/**
 * A lead of an exhibitor's booth as stored: who added it ([boothMember]), for which [exhibitor],
 * its quality, source and role, the ticket or profile it came from and the contact details.
 */
data class ExhibitorLeadEntity(
    val id: String,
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
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val contactNumber: String = "",
    val company: String = "",
    val designation: String = "",
)
