package com.zoho.backstage.room.entities.ticket

/**
 * One row of the Attendee table: a ticket the user holds for an event, and whether it has been
 * checked in.
 */
data class AttendeeEntity(
    val id: String,
    val ticketId: String? = null,
    val emailId: String? = null,
    val event: String? = null,
    val isCheckedIn: Boolean = false,
)
