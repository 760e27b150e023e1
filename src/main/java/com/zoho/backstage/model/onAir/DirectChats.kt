package com.zoho.backstage.model.onAir

/**
 * A one-to-one chat between the user and another event member.
 */
data class DirectChats(
    val id: String? = null,
    val event: String? = null,
    val chatWith: String? = null,
    val wmsChatId: String? = null,
    val createdBy: String? = null
)
