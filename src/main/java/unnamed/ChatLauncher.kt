package unnamed

import android.app.Activity
import android.content.Intent
import com.zoho.backstage.activity.ChatActivity
import com.zoho.backstage.model.web.channel.ChatChannel

/**
 * Opens the chat screen for a channel that was just joined: the channel's WMS chat id becomes the
 * session's chat id, which [ChatActivity] reads when it starts, in the opening screen's portal
 * and event.
 */
object ChatLauncher {
    @JvmStatic
    fun openChat(channel: ChatChannel, activity: Activity) {
        UserSession.setChatId(channel.data.chatId)
        val intent = Intent(activity, ChatActivity::class.java)
        // The chat screen works in the portal and event of the screen that opens it.
        if (activity is BaseActivity) {
            intent.putExtra(BaseActivity.EXTRA_PORTAL_ID, activity.getPortalId())
            intent.putExtra(BaseActivity.EXTRA_EVENT_ID, activity.getEventId())
        }
        activity.startActivity(intent)
    }
}
