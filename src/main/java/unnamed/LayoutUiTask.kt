package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's layout; [code]: 0 shows the module home, 1 fits the member list to the
 * members on stage, 3 draws the room's background, 4 a question was asked, 6 the event is
 * loaded, 7 a registration failed.
 */
class LayoutUiTask(private val activity: UnifiedSessionJoinActivity, private val code: Int) : Runnable {

    override fun run() {
        val binding = activity.baseBinding
        when (code) {
            0 -> {
                activity.hideLoader()
                ViewVisibility.hide(binding.activitySessionJoinHeaderView)
                binding.activitySessionJoinChronometer.stop()
                ViewVisibility.show(binding.activitySessionJoinBroadcastStatusCl)
                val sessionId = activity.sessionId
                // Without a session (or outside the sessions module) nothing is joined here.
                if (sessionId == null || UserSession.getCurrentModule() != "SESSIONS") {
                    activity.joinDetails = null
                    return
                }
                ViewVisibility.show(binding.activitySessionJoinSessionNameTv)
                binding.activitySessionJoinSessionNameTv.text = activity.database.sessionTranslationDao().getTitle(sessionId)
            }
            1 -> {
                if (activity.remoteMembers.isNotEmpty()) {
                    ViewVisibility.hide(binding.activitySessionJoinBroadcastStatusCl)
                    ViewVisibility.show(binding.activitySessionJoinRemoteMembersRv)
                } else {
                    ViewVisibility.hide(binding.activitySessionJoinRemoteMembersRv)
                    ViewVisibility.show(binding.activitySessionJoinBroadcastStatusCl)
                }
                activity.remoteMembersAdapter.notifyDataSetChanged()
            }
            3 -> binding.activitySessionJoinLayout.background = activity.getDrawable(background())
            4 -> binding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_questions).isVisible = true
            // Inferred: the event's days are known, so the screen is ready.
            6 -> activity.hideLoader()
            7 -> {
                binding.activitySessionJoinRegisterBtn.alpha = 1.0f
                ViewVisibility.hide(binding.activitySessionJoinRegisterPb)
                JoinDialogs.showToast(R.string.something_went_wrong)
            }
        }
    }

    /**
     * The room's built-in background, by its number in the room settings (inferred order: app
     * default, cochineal, gorgonzola, indiviolet, mulberry, night blue, north sea); the app
     * default for any other.
     */
    private fun background(): Int =
        BACKGROUNDS.getOrElse(NetworkTablesStore.builtInBackground ?: 0) { R.drawable.onair_appdefault }

    private companion object {
        val BACKGROUNDS = listOf(
            R.drawable.onair_appdefault, R.drawable.onair_cochineal, R.drawable.onair_gorgonzola,
            R.drawable.onair_indiviolet, R.drawable.onair_mulberry, R.drawable.onair_nightblue,
            R.drawable.onair_northsea
        )
    }
}
