/*
 * run picks a case by code and casts first and second to the types that case needs. Cases 22 and
 * 24 take the activity first, while 23, 25 and 26 take it second. A pair in the wrong slots throws
 * ClassCastException when run, and any other code does nothing. Every case touches views, so it
 * has to run on the UI thread.
 */
package unnamed

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * A session-screen update that carries one value besides the screen; [code] says which: 22 the
 * user's publisher started, 23 the mic button was tapped, 24 another member changed, 25 the
 * event's logo (its URL, or null) is known, 26 the rehearsal join was answered.
 */
class BoundUiTask(private val first: Any?, private val second: Any?, private val code: Int) : Runnable {

    override fun run() {
        // There is no else branch: an unknown code is ignored.
        when (code) {
            22 -> {
                val activity = first as UnifiedSessionJoinActivity
                val binding = activity.baseBinding
                // Both media spinners are cleared, whichever of them a pending toggle showed.
                ViewVisibility.hide(binding.activitySessionJoinAudioPb)
                ViewVisibility.hide(binding.activitySessionJoinVideoPb)
                // With both media off nothing is sent any more.
                if (!activity.micOn && !activity.cameraOn) {
                    ConferenceSession.setMedia(false, false)
                }
                activity.updateMediaControls()
            }
            23 -> onMicTapped(first as View, second as UnifiedSessionJoinActivity)
            24 -> {
                val activity = first as UnifiedSessionJoinActivity
                val member = second as RemoteMember
                // Keyed by userId, so a later update replaces the member's earlier entry, and the
                // adapter is given the same object.
                activity.remoteMembers[member.userId()] = member
                activity.remoteMembersAdapter.updateMember(member)
                // Only the sessions module redraws the member layout; in any other module the
                // broadcast status banner is hidden instead.
                if (UserSession.getCurrentModule() == "SESSIONS") {
                    activity.refreshMemberLayout()
                } else {
                    ViewVisibility.hide(activity.baseBinding.activitySessionJoinBroadcastStatusCl)
                }
            }
            25 -> showEventLogo(first as String?, second as UnifiedSessionJoinActivity)
            26 -> {
                val response = first as JoinSessionDetailsResponse?
                val activity = second as UnifiedSessionJoinActivity
                // A rehearsal is joined like the session itself.
                if (response != null) {
                    // The module id and module are set before JoinResultTask runs, so it treats
                    // the rehearsal as a session join. A null response does nothing.
                    UserSession.setSessionModuleId(response.moduleId)
                    UserSession.setCurrentModule("SESSIONS")
                    JoinResultTask(response, activity, 1).run()
                }
            }
        }
    }

    /** The mic button's tag says the step it stands at; a tap takes the next step. */
    private fun onMicTapped(view: View, activity: UnifiedSessionJoinActivity) {
        val binding = activity.baseBinding
        // The tag is compared with localized strings, so it must have been set from the same
        // resources. A tag that matches none of them makes the tap do nothing.
        when (view.tag) {
            activity.getString(R.string.send_request) ->
                MicRequestFragment().show(activity.supportFragmentManager, "MicRequestFragment")
            activity.getString(R.string.mic_access_approved) -> activity.requestMicPermission()
            activity.getString(R.string.mic_muted_with_permission) -> {
                // If the permission was revoked while muted, the tap asks for it again and shows
                // no spinner.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO")
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.requestMicPermission()
                    return
                }
                ViewVisibility.show(binding.activitySessionJoinAudioPb)
                // micOn is set before switchMic because switchMic reads it.
                activity.micOn = true
                switchMic(activity)
            }
            activity.getString(R.string.mic_unmuted_with_permission) -> {
                ViewVisibility.show(binding.activitySessionJoinAudioPb)
                activity.micOn = false
                switchMic(activity)
            }
            activity.getString(R.string.sent_request) ->
                JoinDialogs.showToast(activity.getString(R.string.waiting_for_host_to_accept_req))
            activity.getString(R.string.mic_muted_by_host) ->
                JoinDialogs.showToast(activity.getString(R.string.mic_muted_by_host))
        }
    }

    private fun switchMic(activity: UnifiedSessionJoinActivity) {
        // Video is sent only when it is both allowed and on. For example, with micOn and cameraOn
        // true but videoAllowed false, the call is setMedia(true, false).
        ConferenceSession.setMedia(activity.micOn, activity.videoAllowed && activity.cameraOn)
        activity.audioState = if (activity.micOn) OnAirConstants.MEDIA_ON else OnAirConstants.MEDIA_OFF
        activity.updateMediaState(activity.audioState, activity.videoState)
        // This hides the audio spinner shown before the switch, now that the new state is applied.
        ViewVisibility.hide(activity.baseBinding.activitySessionJoinAudioPb)
        activity.updateMediaControls()
    }

    /** Without a logo the event's name stands in its place; the title names the room. */
    private fun showEventLogo(imageUrl: String?, activity: UnifiedSessionJoinActivity) {
        val binding = activity.baseBinding
        // A null URL and an empty URL both fall back to the event name.
        if (imageUrl.isNullOrEmpty()) {
            ViewVisibility.hide(binding.activitySessionJoinEventIv)
            ViewVisibility.hide(binding.activitySessionJoinDiv1)
            ViewVisibility.show(binding.activitySessionJoinEventNameTv)
            binding.activitySessionJoinEventNameTv.text = activity.database.eventDao().getEventName(activity.getEventId())
        } else {
            Glide.with(activity).load(imageUrl).into(binding.activitySessionJoinEventIv)
            ViewVisibility.show(binding.activitySessionJoinEventIv)
            ViewVisibility.show(binding.activitySessionJoinDiv1)
            ViewVisibility.hide(binding.activitySessionJoinEventNameTv)
        }
        // Only the sessions and networking modules set the title; any other module keeps the title
        // already shown.
        when (UserSession.getCurrentModule()) {
            "SESSIONS" -> binding.activitySessionJoinTitleTv.text =
                activity.database.sessionTranslationDao().getTitle(activity.sessionId)
            "NETWORKING" -> binding.activitySessionJoinTitleTv.text = activity.networkTable?.name
        }
    }
}
