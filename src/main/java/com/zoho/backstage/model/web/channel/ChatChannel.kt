package com.zoho.backstage.model.web.channel

/**
 * A chat channel that was just joined, handed to the screen that asked for it
 * ([unnamed.ChatCallback.chatChannel]) so that it opens or binds the chat. The screens that
 * create one leave [type] and [action] empty; the channel itself is in [data].
 */
data class ChatChannel(
    val type: String,
    val action: String,
    val data: ChatData
)

/**
 * The WMS chat of a channel: its chat id ([chatId], the `wmsChatId` of a private channel), the id
 * and name of what it belongs to (an exhibitor, an event or a network table) and whether it is a
 * private chat.
 */
data class ChatData(
    val chatId: String,
    val id: String,
    val name: String,
    val isPrivate: Boolean
)
