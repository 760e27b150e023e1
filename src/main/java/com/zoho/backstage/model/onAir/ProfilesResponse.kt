package com.zoho.backstage.model.onAir

/**
 * The event's conference profiles.
 */
data class ProfilesResponse(
    val profileMetas: List<ProfileMetas> = emptyList()
)
