package com.zoho.backstage.model.onAir

/**
 * One conference profile in full view.
 */
data class ProfileMetaResponse(
    val profileMetas: ProfileMetas? = null
)
