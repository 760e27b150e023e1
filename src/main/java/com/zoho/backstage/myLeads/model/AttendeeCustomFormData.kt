/*
 * Immutable value type holding an attendee's six required contact strings alongside optional
 * ticket form data.
 */
package com.zoho.backstage.myLeads.model

import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import java.util.ArrayList

/**
 * Only customFormData and ticketId may be omitted; when omitted, customFormData stays null.
 */
data class AttendeeCustomFormData(
    val firstName: String,
    val lastName: String,
    val mobileNumber: String,
    val email: String,
    val companyName: String,
    val designation: String,
    val customFormData: ArrayList<TicketCustomFormData>? = null,
    val ticketId: String = ""
)
