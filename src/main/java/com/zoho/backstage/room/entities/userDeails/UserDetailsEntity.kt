package com.zoho.backstage.room.entities.userDeails

/**
 * One row of the UserDetails table: the signed-in user's account in one event, keyed by
 * [primaryKey] (the event id followed by the portal id), with the profile they have there and
 * the roles that give them more than an attendee's access.
 */
data class UserDetailsEntity(
    val primaryKey: String,
    val userId: String? = null,
    val email: String? = null,
    val userProfile: String? = null,
    val isSpeaker: Boolean = false,
    val isBoothMember: Boolean = false,
    val isTeamMember: Boolean = false,
    val isBoothBuyer: Boolean = false,
) {

    /** True when the user is a speaker, booth member, team member or booth buyer of the event. */
    fun hasPrivileges(): Boolean = isSpeaker || isBoothMember || isTeamMember || isBoothBuyer

    companion object {
        /** The details of the event the user is in now, or null before they are loaded. */
        @JvmField
        var instance: UserDetailsEntity? = null
    }
}
