package unnamed

import android.app.Activity
import android.content.Intent
import com.zoho.backstage.activity.ChatActivity
import com.zoho.backstage.model.web.channel.ChatChannel

/**
 * Opens the chat screen for a channel that was just joined: the channel's WMS chat id becomes the
 * session's chat id, which [ChatActivity] reads when it starts.
 */
object ChatLauncher {
    @JvmStatic
    fun openChat(channel: ChatChannel, activity: Activity) {
        UserSession.setChatId(channel.data.chatId)
        activity.startActivity(Intent(activity, ChatActivity::class.java))
    }
}
