package com.zoho.backstage.model.onAir

/**
 * A session's live status (status 2 = live).
 */
data class Sessions(
    val id: String = "",
    var status: Int = 0,
    val trackId: String? = null
)
