package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * A room message the session screen shows; [code]: 0 the member [value] (a user id) left,
 * 1 the session status message [value] reaches the relaunched screen, 2 someone reacted with
 * the emoji [value].
 */
class MessageUiTask(
    private val activity: UnifiedSessionJoinActivity,
    private val value: String,
    private val code: Int
) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                val userId = value.toLongOrNull() ?: return
                activity.remoteMembers.remove(userId)
                activity.roomUsers.removeAll { it.userId == userId }
                activity.refreshMemberLayout()
            }
            // Inferred: the sessions list of the screen now open hears the status change.
            1 -> ActiveScreens.sessionsPanel?.onCustomMessage(value)
            2 -> floatEmoji(value.trim('"'))
        }
    }

    /** The emoji rises from the reactions button and fades out. */
    private fun floatEmoji(emoji: String) {
        val root = activity.window.decorView as ViewGroup
        val view = TextView(activity)
        view.text = emoji
        view.textSize = 28f
        val anchor = activity.baseBinding.activitySessionJoinReactionsFab
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        )
        root.addView(view, params)
        view.translationX = -(root.width - anchor.right).toFloat()
        view.translationY = -(root.height - anchor.top).toFloat()
        view.animate().translationYBy(-EMOJI_RISE).alpha(0f).setDuration(EMOJI_MILLIS)
            .withEndAction { root.removeView(view) }.start()
    }

    private companion object {
        const val EMOJI_RISE = 400f
        const val EMOJI_MILLIS = 2000L
    }
}
