package com.zoho.backstage.room.entities.exhibitorMember

import com.zoho.backstage.model.web.expo.BoothMember

/**
 * A member of an exhibitor's booth as stored: the member row [id], the [exhibitor] whose booth it
 * is, the member's [userProfile] in the event, role, status and e-mail.
 */
data class ExhibitorMemberEntity(
    val id: String,
    val exhibitor: String,
    val userProfile: String,
    val role: Int? = null,
    val status: Int? = null,
    val email: String? = null,
) {
    companion object {
        /** The stored row of [member] of [exhibitorId]'s booth. */
        @JvmStatic
        fun of(exhibitorId: String, member: BoothMember): ExhibitorMemberEntity =
            ExhibitorMemberEntity(member.id, exhibitorId, member.userProfile, member.role, member.status, member.email)
    }
}
