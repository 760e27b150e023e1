package com.zoho.backstage.room.entities.userDeails

/**
 * One row of the UserDetails table: the signed-in user's account in one event, keyed by
 * [primaryKey] (the event id followed by the portal id), with the profile they have there and
 * whether they hold a ticket for it.
 */
data class UserDetailsEntity(
    val primaryKey: String,
    val userId: String? = null,
    val email: String? = null,
    val userProfile: String? = null,
    val hasTicket: Boolean = false,
) {

    /** True when the user holds a ticket for the event, which gives them its attendee features. */
    fun hasPrivileges(): Boolean = hasTicket

    companion object {
        /** The details of the event the user is in now, or null before they are loaded. */
        @JvmField
        var instance: UserDetailsEntity? = null
    }
}
