package com.zoho.backstage.model.onAir

/**
 * The direct chat createDirectChat made.
 */
data class CreateDirectChatResponse(
    val directChats: DirectChats? = null
)
