package com.zoho.backstage.model.onAir

/**
 * The private chat channel of a room the user was added to.
 */
data class SessionRoomChatResponse(
    val privateChannel: PrivateChannel = PrivateChannel()
) {
    /** A chat channel and its WMS chat id. */
    data class PrivateChannel(val id: String? = null, val wmsChatId: String = "")
}
