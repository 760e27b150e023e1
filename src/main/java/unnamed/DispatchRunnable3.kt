/*
 * Runs one of many small deferred actions, chosen by the integer mode and fed the two untyped
 * constructor values, cast to whatever that branch expects. Nothing happens until run is called,
 * so the thread that calls run is the thread that touches cameras, databases and views here. If
 * the value types do not match the mode, the casts throw ClassCastException. The branches cover
 * camera capture results, session and codec events, a delayed profile-install start, event and
 * session-join screen updates, chat messages, HTTP error text and renderer hand-offs. Instances
 * keep no state beyond the three constructor values.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.gson.JsonObject
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.NetworkTablesResponse
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.room.BackstageDatabase

import java.util.Hashtable
import java.util.Random
import java.util.concurrent.CountDownLatch

import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer

import retrofit2.HttpException

/**
 * Runnable that dispatches various events.
 */
class DispatchRunnable3(
    val first: Any?,
    val second: Any?,
    val mode: Int
) : Runnable {
    /**
     * Picks a branch by mode and casts first and second to that branch's types. Any mode value not
     * listed, including numbers skipped in the sequence, falls into the else branch and is treated
     * as a video file renderer.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Listeners whose onCaptureResult returns true are gathered during the loop and
                // removed only afterwards. Removing from a standard collection while iterating
                // over it would throw ConcurrentModificationException.
                val callbacks = first as CaptureHelper.CaptureCallbackSet
                val result = second as TotalCaptureResult
                val completed = HashSet<CaptureHelper.CaptureCallback>()
                for (captureCallback in callbacks.resultListeners) {
                    if (captureCallback.onCaptureResult(result)) {
                        completed.add(captureCallback)
                    }
                }
                // When no listener reported completion, the bulk removal is skipped and the
                // listener set stays as it was.
                if (!completed.isEmpty()) {
                    callbacks.resultListeners.removeAll(completed)
                }
            }

            // Forwards the event unchanged to the controller's listener on the current thread.
            1 -> {
                val controller = first as SessionController
                val event = second as SessionEvent
                controller.listener.onEvent(event)
            }

            // Reports that the capture session is ready through the wrapped state callback.
            2 -> {
                val callback = first as CameraSessionHelper.CameraSessionCallback
                val session = second as CameraCaptureSession
                callback.stateCallback.onReady(session)
            }

            // Wraps the surface in a SurfaceRequest tagged 4 and submits it to the controller.
            3 -> {
                val controller = first as SurfaceController
                val surface = second as Surface
                val defaultMaxSize = RangeConstants.defaultRange
                val request = SurfaceRequest(4, surface)
                controller.submit(request)
            }

            // The reference check makes a stale post harmless. If the controller's token was
            // replaced after this runnable was created, nothing is refreshed. A null token matches
            // only when the current token is also null.
            5 -> {
                val controller = first as RoomController
                val roomToken = second as RoomToken?
                if (controller.currentToken === roomToken) {
                    controller.refresh()
                }
            }

            // The format is wrapped in a FormatCallback tagged 4 and passed to the controller's
            // dispatch.
            6 -> {
                val controller = first as CodecController
                val format = second as MediaFormat
                // Reading from a null config yields null, and the format is still dispatched.
                val format2 = (null as CodecSession.Config?)?.value
                val callbackSet = FormatCallback(format, 4)
                controller.dispatch(callbackSet)
            }

            // Hands the loaded typeface to the waiting callback.
            7 -> {
                val callback = first as FontController.FontCallback
                val typeface = second as Typeface
                callback.onFontRetrieved(typeface)
            }

            // Schedules the profile installer's delayed start on the main looper. On API 28 and
            // later the handler is created asynchronous, so its messages are not held back by
            // synchronization barriers. Older versions use a plain main-looper Handler.
            8 -> {
                val initializer = first as ProfileInstallerInitializer
                val context = second as Context
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Start after 5 seconds plus up to one second of random jitter.
                val random = Random()
                // nextInt(1000) returns 0 to 999, so the delay falls between 5000 and 5999 ms. For
                // example, a draw of 237 posts the task 5237 ms later.
                val delay = random.nextInt(1000.coerceAtLeast(1)) + 5000
                handler.postDelayed(DelayedStartTask(context, 1), delay.toLong())
            }

            // The finally block makes guard.scheduleNext run even when the wrapped runnable
            // throws, so the next queued command is still scheduled. The exception still
            // propagates out of run afterwards.
            9 -> {
                val runnable = first as Runnable
                val guard = second as CommandGuard
                try {
                    runnable.run()
                } finally {
                    guard.scheduleNext()
                }
            }

            // Converts the profile response to an entity and stores it in the database before
            // rebuilding the header. The new adapter and view model are created after the insert.
            10 -> {
                val response = first as UserProfileResponse
                val activity = second as EventActivity
                val entity = response.transform()
                BackstageDatabase.holder.getInstance().userProfileDao().insert(entity)

                // A new adapter is built from the activity's display helper, page history and
                // language callback, replacing whatever the header list showed before.
                activity.getBinding().headerLayout.recyclerView.setAdapter(
                    EventListAdapter(
                        activity,
                        activity.getDisplayHelper(),
                        AdapterLifecycle(activity.pageHistory),
                        activity.getLanguageCallback()
                    )
                )
                activity.getBinding().headerLayout.setViewModel(
                    EventHeaderViewModel(
                        activity,
                        activity.getLanguageCallback()
                    )
                )
            }

            // Opens the given URL from the event activity.
            11 -> {
                val activity = first as EventActivity
                val url = second as String
                JoinDialogs.openLink(activity, url)
            }

            // Settles the join screen once publishing has finished. It hides both progress bars,
            // derives the audio and video states, pushes them to the activity, then updates the
            // session card.
            12 -> {
                val activity = first as SessionJoinActivity
                val callbacks = second as SessionCallbacks?
                ViewVisibility.hide(activity.getBaseBinding().activitySessionJoinAudioPb)
                ViewVisibility.hide(activity.getBaseBinding().activitySessionJoinVideoPb)

                if (callbacks != null) {
                    // With a null callbacks value, audioPublished keeps its earlier value for the
                    // state calculation below. It is cleared only later, after the states have
                    // been pushed.
                    activity.audioPublished = callbacks.isAudioEnabled()
                }

                // Example: mic on and audio enabled gives MIC_PUBLISHED; mic on but not published
                // gives MIC_UNPUBLISHED. Mic off gives MIC_OFF whatever the publish flag says.
                if (activity.micOn) {
                    if (activity.audioPublished) {
                        activity.audioState = JoinStatusConstants.MIC_PUBLISHED
                    } else {
                        activity.audioState = JoinStatusConstants.MIC_UNPUBLISHED
                    }
                } else {
                    activity.audioState = JoinStatusConstants.MIC_OFF
                }

                val table = activity.networkTable
                // videoState becomes -1 when the network table supports video and 0 when it does
                // not. With no table, the previous videoState is kept.
                if (table != null) {
                    if (table.isSupportVideo()) {
                        activity.videoState = -1
                    } else {
                        activity.videoState = 0
                    }
                }

                activity.updateMediaStates(activity.audioState, activity.videoState)

                // The mic icon and the session card are shown only when callbacks exist. In that
                // case the broadcast status layout is hidden.
                if (callbacks != null) {
                    if (callbacks.isAudioEnabled()) {
                        activity.getBaseBinding().sessionCard.micStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_filled, 0, 0, 0)
                    } else {
                        activity.getBaseBinding().sessionCard.micStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0)
                    }
                    ViewVisibility.show(activity.getBaseBinding().sessionCard.itemSessionCardView)
                    ViewVisibility.hide(activity.getBaseBinding().activitySessionJoinBroadcastStatusCl)
                } else {
                    activity.audioPublished = false
                }

                activity.refreshPublishState()
            }

            // Passes the raw message string to the activity's custom-message handler.
            13 -> {
                val activity = first as SessionJoinActivity
                val data = second as String
                activity.wmsCustomMessage(data)
            }

            // Adds a subscriber entry for each listed member id not yet in subscribersMap. Ids
            // with no matching room member are skipped.
            14 -> {
                val list = first as List<String>
                val activity = second as SessionJoinActivity
                if (list.isNotEmpty()) {
                    for (id in list) {
                        val member = activity.roomMembers.find { it.getId() == id }
                        val ruId = member?.getRuId()?.toLong()
                        // A member whose ru id is already a key is skipped, so the same id
                        // repeated in the list adds only one entry.
                        if (member != null && !activity.subscribersMap.containsKey(ruId)) {
                            // If the member has no ru id, ruId is null here and checkNotNull
                            // throws IllegalStateException.
                            checkNotNull(ruId)
                            // Storing null reserves the key before the room user is built. The
                            // key's place in the map is what the adapter is told below.
                            activity.subscribersMap[ruId] = null
                            val subscribeId = ruId
                            val session = activity.audioStreams.find { it.getRoomUserId() == subscribeId }
                            activity.updateRoomUser(
                                RoomUserData(null, subscribeId, session)
                            )
                            // The adapter position is the key's index in the map's key iteration
                            // order, looked up after insertion.
                            val position = activity.subscribersMap.keys.indexOf(ruId)
                            activity.getSubscribersAdapter().notifySubscriberAdded(position)
                        }
                    }
                }
            }

            // Shows the networking drawer entry only when tables exist and networking is not
            // disabled for the user. Otherwise the entry is set to GONE, which is what 8 means for
            // View visibility.
            15 -> {
                val activity = first as SessionJoinActivity
                val networkTables = second as NetworkTablesResponse
                if (networkTables.getNetworkTables().isNotEmpty() && !UserSession.isNetworkingDisabled()) {
                    ViewVisibility.show(activity.getBaseBinding().activitySessionJoinDrawerNetworkTv)
                    activity.getBaseBinding().activitySessionJoinDrawerNetworkTv.setEnabled(true)
                    val list = networkTables.getNetworkTables().mapNotNullTo(ArrayList<NetworkTables>()) {
                        // checkAccess runs on every table before its access flags are read. Only
                        // tables that are open to all or accessible to attendees are kept and
                        // stored.
                        it.checkAccess()
                        if (it.isOpenForAll() || it.isAttendeeAccessable()) {
                            it
                        } else {
                            null
                        }
                    }
                    NetworkTablesStore.setNetworkTables(list)
                    SessionJoinActivity.showNetworkTables(activity)
                } else {
                    activity.getBaseBinding().activitySessionJoinDrawerNetworkTv.setVisibility(8)
                }
            }

            // Drives the video toggle by comparing the view's tag with localized strings, so the
            // tag records the current button state. An unmatched tag does nothing.
            16 -> {
                val view = first as View
                val activity = second as UnifiedSessionJoinActivity
                val tag = view.tag
                val approvedTag = activity.getString(R.string.video_access_approved)
                if (tag == approvedTag) {
                    activity.runOnUiThread(VideoAccessRunnable(activity, 1))
                } else if (tag == activity.getString(R.string.video_muted_with_permission)) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. Only then does video
                    // turn on; otherwise the access runnable is posted, as it is for the approved
                    // tag.
                    val grantResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    if (grantResult == 0) {
                        activity.getBaseBinding().videoToggleIv.setImageResource(R.drawable.ic_video_filled)
                        activity.getBaseBinding().videoToggleIv.setTag(activity.getString(R.string.video_unmuted_with_permission))
                        activity.videoActive = true
                        ViewVisibility.show(activity.getBaseBinding().activitySessionJoinVideoPb)
                        // When audio is already connected, only the video track is updated.
                        // Otherwise both media flags are sent together.
                        if (ConferenceManager.isAudioConnected) {
                            ConferenceManager.updateVideo(activity.videoActive, true)
                        } else {
                            ConferenceManager.updateMedia(activity.micEnabled && activity.audioActive, activity.cameraEnabled && activity.videoActive)
                        }
                    } else {
                        activity.runOnUiThread(VideoAccessRunnable(activity, 1))
                    }
                } else if (tag == activity.getString(R.string.video_unmuted_with_permission)) {
                    activity.getBaseBinding().videoToggleIv.setImageResource(R.drawable.ic_video_mute_filled)
                    activity.getBaseBinding().videoToggleIv.setTag(activity.getString(R.string.video_muted_with_permission))
                    activity.videoActive = false
                    ViewVisibility.show(activity.getBaseBinding().activitySessionJoinVideoPb)
                    if (ConferenceManager.isAudioConnected) {
                        ConferenceManager.updateVideo(activity.videoActive, true)
                    } else {
                        ConferenceManager.updateMedia(activity.audioActive, activity.videoActive)
                    }
                } else if (tag == activity.getString(R.string.video_muted_by_host)) {
                    JoinDialogs.showToast(activity.getString(R.string.video_muted_by_host))
                }
            }

            // Shows the question projector dialog with the message text. A missing "msg" key
            // becomes the string "null", because toString is called on a null value.
            17 -> {
                val activity = first as UnifiedSessionJoinActivity
                val data = second as Hashtable<*, *>
                val message = data["msg"].toString()
                val fragment = QuestionProjectorFragment()
                val bundle = Bundle()
                bundle.putString("question", message)
                activity.refreshPreview()
                fragment.setArguments(bundle)
                fragment.configure()
                // The dialog is shown on the base event activity's fragment manager, not this
                // activity's. checkNotNull throws if that activity is not set.
                val activity2 = PageInterface.baseEventActivity
                checkNotNull(activity2)
                val manager = activity2.getSupportFragmentManager()
                fragment.show(manager, "QuestionProjectorFragment")
                // Keeps a reference to the shown fragment in the activity's sessionList.
                activity.sessionList.add(fragment)
            }

            // Parses a chat payload that carries chid, msg and time fields. The message is
            // appended only when its chid equals the current chat id; messages for other chats are
            // dropped.
            18 -> {
                val response = first as String
                val fragment = second as ChatFragment
                val json = GsonProvider.getGson().fromJson(response, JsonObject::class.java)
                val channelId = json.get("chid").asString
                if (channelId == UserSession.getChatId()) {
                    val messageData = json.get("msg")
                    val message = GsonProvider.getGson().fromJson(messageData, Msg::class.java)
                    message.setTime(json.get("time").asString)
                    fragment.messages.add(message)
                    fragment.updateEmptyState()
                    // The position comes from indexOf after the add, then the list scrolls to the
                    // last index, which is size minus 1.
                    val position = fragment.messages.indexOf(message)
                    fragment.getMessagesAdapter().notifyMessageAdded(position)
                    fragment.getBinding().messagesRecyclerView.scrollToPosition(fragment.messages.size - 1)
                }
            }

            // The empty state is decided by the fragment's completedEvents, not by the list passed
            // in. The progress bar is hidden in both cases.
            19 -> {
                val fragment = first as CompletedPortalEventListFragment
                val list = second as ArrayList<*>
                if (fragment.completedEvents.isEmpty()) {
                    ViewVisibility.show(fragment.getBaseBinding().completedPortalEventList.noResultsAnimation)
                    ViewVisibility.hide(fragment.getBaseBinding().completedPortalEventList.recyclerView)
                    fragment.getBaseBinding().completedPortalEventList.noResultsText.setText(fragment.requireContext().getString(R.string.no_results_found))
                } else {
                    ViewVisibility.hide(fragment.getBaseBinding().completedPortalEventList.noResultsAnimation)
                    ViewVisibility.show(fragment.getBaseBinding().completedPortalEventList.recyclerView)
                    fragment.getBaseBinding().completedPortalEventList.noResultsText.setText("")
                    // Posting to the RecyclerView defers the list hand-off (DispatchRunnable4 mode
                    // 24) until the view's queue runs it.
                    fragment.getBaseBinding().completedPortalEventList.recyclerView.post(DispatchRunnable4(fragment, list, 24))
                }
                ViewVisibility.hide(fragment.getBaseBinding().progressBar)
            }

            // Turns an HTTP failure into a message for the callbacks. The throwable must be an
            // HttpException, or the cast throws.
            20 -> {
                val exception = first as Throwable
                val callbacks = second as ViewCallbacks
                val errorBody = ActivityUtils.getErrorBody(exception as HttpException)
                val jsonObject = errorBody?.let { ActivityUtils.toJsonObject(it) }
                // The message is read from errors.userMeeting[0]. A missing body, errors object or
                // userMeeting array yields null, which is passed on to onError.
                val error = jsonObject?.optJSONObject("errors")?.optJSONArray("userMeeting")?.get(0)
                var errorString = error?.toString()
                // Only a case-sensitive "lbl" substring triggers a LanguageStrings lookup. Other
                // text is passed through unchanged.
                if (errorString != null && errorString.contains("lbl", false)) {
                    errorString = LanguageStrings.get(errorString)
                }
                callbacks.onError(errorString)
            }

            21 -> {
                // Passes the renderer and latch to EglRenderer.d.
                val renderer = first as EglRenderer
                val latch = second as CountDownLatch
                EglRenderer.d(renderer, latch)
            }

            else -> {
                // Passes the file renderer and latch to VideoFileRenderer.c.
                val videoRenderer = first as VideoFileRenderer
                val latch = second as CountDownLatch
                VideoFileRenderer.c(videoRenderer, latch)
            }
        }
    }
}
