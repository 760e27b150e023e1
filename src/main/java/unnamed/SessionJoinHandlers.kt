package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's click handlers (its layout's "handlers"): each control passes its tap to
 * the screen's [callbacks]; the reactions button offers the reactions and sends the one picked.
 */
class SessionJoinHandlers(
    private val activity: UnifiedSessionJoinActivity,
    private val sessionId: String?,
    private val callbacks: SessionJoinCallbacks
) {

    init {
        // The layout's binding is written by hand, without click expressions, so the handlers
        // attach themselves to its views.
        val binding = activity.baseBinding
        binding.activitySessionJoinSpeakerFab.setOnClickListener(::onMicClick)
        binding.activitySessionJoinRequestFab.setOnClickListener(::onMicClick)
        binding.activitySessionJoinVideoFab.setOnClickListener(::onCameraClick)
        binding.activitySessionJoinExitIv.setOnClickListener(::onExitClick)
        binding.activitySessionJoinViewModuleBtn.setOnClickListener(::onModuleDetailClick)
        binding.activitySessionJoinDrawerSessionsTv.setOnClickListener(::onSessionsClick)
        binding.activitySessionJoinDrawerExhibitorsTv.setOnClickListener(::onExhibitorsClick)
        binding.activitySessionJoinDrawerNetworkTablesTv.setOnClickListener(::onNetworkTablesClick)
        binding.activitySessionJoinDrawerMyMeetingsTv.setOnClickListener(::onMeetingsClick)
        binding.activitySessionJoinReactionsFab.setOnClickListener(::onReactionsClick)
    }

    fun onMicClick(view: View) = callbacks.requestMic(view)

    fun onCameraClick(view: View) = callbacks.onUpdateCameraState(view)

    fun onMenuClick(view: View) = callbacks.openNavDrawer(view)

    fun onExitClick(view: View) = callbacks.exitModule(true)

    fun onModuleDetailClick(view: View) = callbacks.moduleBasedShowDetail(view)

    fun onSessionsClick(view: View) = callbacks.showSessions(view)

    fun onExhibitorsClick(view: View) = callbacks.showExhibitors(view)

    fun onNetworkTablesClick(view: View) = callbacks.showNetworkTables(view)

    fun onMeetingsClick(view: View) = callbacks.showMeetings(view)

    /** Reactions go only to a joined session's room. */
    fun onReactionsClick(view: View) {
        if (activity.joinDetails == null || sessionId == null) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.reactions)
            .setItems(REACTIONS) { _, which ->
                activity.postReaction(REACTIONS[which], { JoinDialogs.showToast(R.string.something_went_wrong) }, {})
            }
            .show()
    }

    private companion object {
        val REACTIONS = arrayOf("👏", "❤️", "😂", "😮", "👍", "🎉")
    }
}
