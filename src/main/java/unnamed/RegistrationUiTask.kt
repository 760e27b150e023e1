package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The session screen's register card. Built as (screen, openAfter, sessionId) it finishes a
 * registration the server accepted: the card says so, and the session opens when [openAfter].
 * Built as (screen, sessionId, join) it offers the session [sessionId]: its title and a button
 * that registers for it (and joins it when [openAfter]).
 */
class RegistrationUiTask private constructor(
    private val activity: UnifiedSessionJoinActivity,
    private val openAfter: Boolean,
    private val sessionId: String,
    private val registered: Boolean
) : Runnable {

    constructor(activity: UnifiedSessionJoinActivity, openAfter: Boolean, sessionId: String) :
        this(activity, openAfter, sessionId, true)

    constructor(activity: UnifiedSessionJoinActivity, sessionId: String, openAfter: Boolean) :
        this(activity, openAfter, sessionId, false)

    override fun run() {
        val binding = activity.baseBinding
        if (registered) {
            binding.activitySessionJoinRegisterBtn.alpha = 1.0f
            ViewVisibility.hide(binding.activitySessionJoinRegisterPb)
            JoinDialogs.showToast(activity.getString(R.string.register_success))
            binding.activitySessionJoinRegisterBtn.text = activity.getString(R.string.registered)
            if (openAfter) {
                activity.openSession(sessionId)
            }
            return
        }
        binding.activitySessionJoinTitleTv.text = activity.database.sessionTranslationDao().getTitle(sessionId)
        binding.activitySessionJoinRegisterBtn.text = activity.getString(R.string.register)
        ViewVisibility.hide(binding.activitySessionJoinBroadcastStatusCl)
        ViewVisibility.show(binding.activitySessionJoinRegisterCl)
        binding.activitySessionJoinRegisterBtn.setOnClickListener {
            ViewVisibility.show(binding.activitySessionJoinRegisterPb)
            binding.activitySessionJoinRegisterBtn.alpha = 0.5f
            activity.registerForSession(sessionId, openAfter)
        }
    }
}
