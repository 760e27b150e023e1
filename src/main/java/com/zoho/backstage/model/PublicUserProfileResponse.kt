/*
 * A network model for a public user profile, where omitted constructor arguments default to empty
 * strings, false, null or the prospect role. Its transform copies every field, in declaration
 * order, into a PublicUserProfileEntity.
 */
package com.zoho.backstage.model

import com.zoho.backstage.model.networkResponse.NetworkResponseToPOJOMapper
import com.zoho.backstage.room.entities.userDeails.publicUserProfile.PublicUserProfileEntity

data class PublicUserProfileResponse(
    val id: String = "",
    val name: String? = null,
    val avatar: String = "",
    val isIAMProfilePhotoViewPublic: Boolean = false,
    val zuid: String? = null,
    val portal: String = "",
    val event: String = "",
    val role: String = ROLE_PROSPECT
) : NetworkResponseToPOJOMapper<PublicUserProfileEntity> {

    override fun transform(): PublicUserProfileEntity {
        return PublicUserProfileEntity(
            id,
            name,
            avatar,
            isIAMProfilePhotoViewPublic,
            zuid,
            portal,
            event,
            role
        )
    }
    /**
     * These are the role values; a response built without a role uses ROLE_PROSPECT.
     */
    companion object {
        const val ROLE_PROSPECT = "PROSPECT"
        const val ROLE_ATTENDEE = "ATTENDEE"
    }
}
