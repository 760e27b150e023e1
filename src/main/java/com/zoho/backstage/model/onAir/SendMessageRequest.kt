package com.zoho.backstage.model.onAir

/**
 * The channel/message request body.
 */
data class SendMessageRequest(
    val channelMessage: ChannelMessage?
)
