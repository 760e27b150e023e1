package com.zoho.backstage.model.onAir

/**
 * A chat message being sent to a channel.
 */
data class ChannelMessage(
    val message: String? = null,
    val senderJid: String? = null,
    val timestamp: Long = 0L,
    val messageId: String? = null,
    val channelId: String? = null,
    val extraProps: ExtraProps? = null
)
