package com.zoho.backstage.model.onAir

/**
 * The user's direct chats (getAllDirectChats).
 */
data class DirectChatsResponse(
    val directChats: List<DirectChats> = emptyList()
)
