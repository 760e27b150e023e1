/*
 * Runs one of many unrelated UI, camera, database and networking actions, chosen by an integer, so
 * that a single Runnable class serves all of them. The constructor pairs an untyped payload with
 * case_id. run() casts the payload to the type its branch expects and then calls into it. A
 * payload of the wrong type is only caught when run() executes, as a ClassCastException. Every
 * case_id without its own branch, including 11, 14 and values above 25, falls through to the final
 * branch, which treats the payload as a CountDownLatch.
 */
package unnamed

import com.google.gson.JsonObject

import retrofit2.HttpException
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.f
import com.studymetro.attendee.R
import com.zoho.backstage.activity.QuestionsActivity
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView
import java.util.concurrent.CountDownLatch

class DispatchRunnable(val payload: Any?, val case_id: Int) : Runnable
{
    override fun run()
    {
        // Runs the pending runnable once, then clears it
        if (case_id == 0)
        {
            // The standalone cast smart-casts the val payload, so the rest of the branch uses it
            // as that type without casting again.
            payload as ComponentActivity.f
            payload.q?.run()
            // With q nulled, a second dispatch of the same payload finds null, and the safe call
            // runs nothing.
            payload.q = null
        }

        else if (case_id == 1)
        {
            payload as Toolbar
            payload.c()
        }

        // Hands every event of the set back to its owner
        else if (case_id == 2)
        {
            payload as LinkedHashSet<*>
            // Each element is cast as it is reached, so a foreign element throws only after the
            // earlier events have already been handled.
            for (sessionEvent in payload) (sessionEvent as SessionEvent).owner().handle(sessionEvent)
        }

        else if (case_id == 3)
        {
            payload as ProcessingSession
            with (payload) {
                // The id is logged before the processor is torn down.
                CameraLogger.debug("ProcessingCaptureSession", "== deInitSession (id=$instanceId)")
                sessionProcessor.deInitSession()
            }
        }

        else if (case_id == 4)
        {
            payload as CallbackHolder
            with (payload) {
                for (listener in callbacks)
                    // A fresh DispatchedEvent is built for each listener, so listeners never share
                    // one event object.
                    listener.onEvent(DispatchedEvent())
            }
        }

        else if (case_id == 5)
        {
            payload as SessionController
            // The controller is passed to its own process method as the argument.
            payload.process(payload)
        }

        else if (case_id == 6)
        {
            payload as f
            payload.a()
        }

        // Refreshes the loader only while it is in state 2
        else if (case_id == 7)
        {
            with (payload as SessionLoader.StateCallback) {
                if (loader.state == 2)
                    loader.refresh(false)
            }
        }

        else if (case_id == 8)
        {
            payload as PlaceholderView
            PlaceholderView.refresh(payload)
        }

        else if (case_id == 9)
        {
            EncoderRegistry.validate(payload)
            throw NullPointerException()
        }

        else if (case_id == 10)
        {
            payload as MultiInstanceInvalidationClient
            // If service is null, nothing is registered and clientId keeps its old value. A
            // RemoteException from registerCallback skips addObserver and only logs a warning.
            try { payload.service?.run { payload.clientId = registerCallback(payload.callback, payload.name); payload.invalidationTracker.addObserver(payload.observer) } }
            catch (e: RemoteException) { Log.w("ROOM", "Cannot register multi-instance invalidation callback", e) }
        }

        else if (case_id == 12)
        {
            payload as ToggleableComponent
            payload.setActive(true)
        }

        else if (case_id == 13)
        {
            payload as PendingJob
            payload.execute()
        }

        else if (case_id == 15)
        {
            payload as ActivityPortalMainBinding
            GlobalEventHolder.requestInputFocus(payload.searchInput)
            GlobalEventHolder.showKeyboard(payload.searchInput)
        }

        else if (case_id == 16)
        {
            payload as QuestionsActivity
            // rDet is split on '&' and its second field is compared with currentRole; for "a&b"
            // the field is "b". A value without '&' has no index 1, and get(1) throws
            // IndexOutOfBoundsException.
            if (payload.sessionDetails().rDet.split("&").get(1) == JoinStatusConstants.currentRole)
            {
                ViewVisibility.show(payload.baseBinding.activityQuestionSendCl)
            } else {
                ViewVisibility.hide(payload.baseBinding.activityQuestionSendCl)
            }

            // An empty question list hides both the list and the tabs and shows the general empty
            // message. Otherwise the empty layout appears only when the filtered list is empty.
            if (payload.questions.isEmpty())
            {
                ViewVisibility.hide(payload.baseBinding.activityQuestionListRv)
                ViewVisibility.hide(payload.baseBinding.activityQuestionsTabLayout)
                payload.baseBinding.emptyLayout.state?.showEmpty?.set(true)
                payload.baseBinding.emptyLayout.state?.emptyMessage?.set(payload.getString(R.string.questions_empty))
            }
            else
            {
                ViewVisibility.show(payload.baseBinding.activityQuestionListRv)
                ViewVisibility.show(payload.baseBinding.activityQuestionsTabLayout)
                payload.baseBinding.emptyLayout.state?.showEmpty?.set(false)
                if (payload.filteredQuestions.isEmpty()) {
                    payload.baseBinding.emptyLayout.state?.showEmpty?.set(true)
                    if (payload.selectedType == payload.getString(R.string.open)) {
                        payload.baseBinding.emptyLayout.state?.emptyMessage?.set(payload.getString(R.string.unansered_questions_empty))
                    } else payload.baseBinding.emptyLayout.state?.emptyMessage?.set(payload.getString(R.string.unansered_questions_empty))
                }
            }
        }

        // Shows the participant error from the HTTP error body, then reports the error
        else if (case_id == 17)
        {
            payload as Throwable
            // The payload must be an HttpException whose error body is JSON with an "errors"
            // object; otherwise a cast or lookup throws before the toast.
            val errorResponse = GsonProvider.getGson().fromJson((payload as HttpException).response()?.errorBody()?.string(), JsonObject::class.java).get("errors").asJsonObject
            // toString() on a JSON string element keeps its quotes, so
            // {"errors":{"participant":["x"]}} shows "x" with the quotes included.
            JoinDialogs.showToast(errorResponse.get("participant").asJsonArray.get(0).toString())
            ErrorReporter.report(payload)
        }

        else if (case_id == 18)
        {
            payload as ChatFragment
            // A non-empty message list hides the empty layout; otherwise updateEmptyText is called
            // instead.
            if (payload.messages.size > 0)
            {
                payload.baseBinding.emptyLayout.state?.showEmpty?.set(false)
            }
            else payload.updateEmptyText()
        }

        else if (case_id == 19)
        {
            payload as QuestionsListFragment
            if (payload.items.isEmpty())
            {
                payload.baseBinding.emptyLayout.state?.showEmpty?.set(true)
            }
            else payload.baseBinding.emptyLayout.state?.showEmpty?.set(false)
        }

        // Lists the active attendees whose profile is known
        else if (case_id == 20)
        {
            payload as ParticipantsFragment
            payload.baseBinding.emptyLayout.state?.emptyDescription?.set(payload.c0(R.string.attendees_empty))
            // A member is kept only when isActive is exactly true (null counts as false), its
            // confRole equals the attendee role, and a profile row exists for it. This costs one
            // hasProfile query per member.
            val results = payload.database.onAirRoomMemberDao().getAllMembers().filter { it.isActive == true && it.confRole == JoinStatusConstants.attendeeRole && payload.database.userProfileDao().hasProfile(it.profile) }
            if (!results.isEmpty())
            {
                // addAll appends, so running this case again on the same fragment adds the same
                // members a second time and raises the count.
                payload.participants.addAll(results)
                // The first tab shows the list size in parentheses; for example, tabTitle
                // "Attendees" with 3 members reads "Attendees (3)".
                payload.baseBinding.tabLayout.getTabAt(0)?.b("${payload.tabTitle} (${payload.participants.size})")
                payload.baseBinding.emptyLayout.state?.showEmpty?.set(false)
                // 0 is View.VISIBLE.
                payload.baseBinding.participantsRv.setVisibility(0)
                payload.baseBinding.participantsRv.adapter = ParticipantAdapter(payload.J0(), false, payload.participants, payload.selectedMembers, payload)
            }
            else payload.showEmptyState()
        }

        else if (case_id == 21)
        {
            payload as String
            JoinDialogs.showToast(payload)
        }

        else if (case_id == 22)
        {
            payload as ProfileCardFragment
            payload.b1()
            val dialog = UserDetailsFragment()
            // The profile id reaches the dialog through its arguments under the key "profileId".
            dialog.N0(Bundle().apply {
                putString("profileId", payload.profileId)
            })
            dialog.a1(payload.G0().supportFragmentManager, "UserDetailsFragment")
        }

        else if (case_id == 23)
        {
            payload as EditProfileBottomSheet
            // userProfile!! throws if the profile is null. A profile with an empty id is not put
            // on the avatar, but refreshProfile still runs.
            payload.userProfile!!.takeIf { it.id.isNotEmpty() }?.let { payload.baseBinding.activityEditProfileAvatarAv.userProfile = it }
            payload.refreshProfile()
        }

        else if (case_id == 24)
        {
            payload as PortalEventsFragment
            ViewVisibility.hide(payload.baseBinding.progressBar)
            ViewVisibility.hide(payload.baseBinding.portalEventList.viewMore)
        }

        else if (case_id == 25)
        {
            payload as PanoramicYoutubeView
            // A null player skips playback.
            payload.player?.play()
        }

        else (payload as CountDownLatch).countDown()
    }
}
