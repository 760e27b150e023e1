package unnamed

import retrofit2.HttpException
import com.google.gson.Gson

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureCallbacks
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.video.internal.encoder.Encoder
import com.google.gson.JsonObject
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.activity.AttendeesActivity
import com.zoho.backstage.activity.EditProfileActivity
import com.zoho.backstage.activity.PanelistActivity
import com.zoho.backstage.activity.SplashActivity
import com.zoho.backstage.customSection.embed.IFrameWebView
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView
import java.util.Arrays
import org.webrtc.GlUtil
import org.webrtc.VideoFrame

/**
 * A single Runnable that dispatches on taskId. The target must have the type that the matching
 * case casts to, or a ClassCastException is thrown. Any id above 21 or below 0 falls through to
 * the EglVideoRenderer case.
 */
class PendingActionRunnable(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (this.target as Toolbar).showOverflowMenu()
            1 -> (this.target as CameraCaptureCallback).onCaptureCancelled(CaptureConfig.DEFAULT_ID)
            // A capture session's queued task: its type is internal to CameraX and has no public
            // call that runs it, so this branch does nothing.
            2 -> Unit
            3 -> {
                for (callback in (this.target as CameraCaptureCallbacks.ComboCameraCaptureCallback).callbacks) {
                    // Every registered callback receives the same empty result.
                    callback.onCaptureCompleted(CaptureConfig.DEFAULT_ID, CameraCaptureResult.EmptyCameraCaptureResult.create())
                }
            }
            4 -> {
                // CameraX's stream-sharing camera (VirtualCamera, a library copy) posts this when a
                // surface connects; the target is its internal session, which no public call can
                // reach, so this branch does nothing. What it did:
                // (this.target as ScheduledAction).perform()
            }
            5 -> {
                // CameraX VideoCapture's stream refresh (RoomController stands for VideoCapture): the
                // refresh is internal to CameraX, so this branch does nothing. What it did:
                // (this.target as RoomController).refresh()
            }
            6 -> {
                // close() completes the output's close future, as the completer call did.
                (this.target as androidx.camera.core.SurfaceOutput).close()
            }
            7 -> {
                (this.target as Encoder).stop()
            }
            8 -> {
                // Compose's hover-exit resend: the view class (AndroidComposeView), its stored event and
                // its send call are internal/private to Compose and no public call does the same, so
                // this branch does nothing. What it did:
                // val composeView = this.target as AndroidComposeView
                // composeView.hoverExitReceived = false
                // // previousMotionEvent must be non-null and a hover exit, otherwise run throws. The
                // // stored event is then sent again.
                // val lastEvent = composeView.previousMotionEvent!!
                // check(lastEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                // "The ACTION_HOVER_EXIT event was not cleared."
                // }
                // composeView.sendMotionEvent(lastEvent)
            }
            9 -> {
                (this.target as Function0<*>)()
            }
            10 -> {
                (this.target as DrawerLayout).closeDrawers()
            }
            11 -> {
                // Room's invalidation tracker reset on auto-close: its lock, state and statement are
                // internal to Room and no public call does the same, so this branch does nothing.
                // What it did:
                // val tracker = this.target as TableChangeTracker
                // // Locks are taken in the order tracker.lock, then observedTables. Other code that
                // // holds both must use the same order to avoid deadlock.
                // synchronized(tracker.lock) {
                // tracker.initialized = false
                // val observedTables = tracker.observedTables
                // synchronized(observedTables) {
                // // All trigger states are cleared and needsSync is set while both locks are
                // // held, so no sync sees a half-reset state.
                // Arrays.fill(observedTables.triggerStates, false)
                // observedTables.needsSync = true
                // }
                // tracker.cleanupStatement?.close()
                // }
            }
            12 -> {
                // No app class has a listener with onReady() and nothing in the app posts this case:
                // a library lambda whose owner is internal, so this branch does nothing. What it did:
                // (this.target as ScreenController).listener.onReady()
            }
            13 -> {
                val attendeesActivity = this.target as AttendeesActivity
                val colorInt = ContextCompat.getColor(attendeesActivity, R.color.port_gore)
                // Only active attendees are counted. The comparison with true also excludes a null
                // isActive().
                val activeAttendees = attendeesActivity.database.onAirRoomMemberDao().getAllMembers().filter {
                    it.isActive() == true && it.getConfRole() == JoinStatusConstants.attendeeRole
                }
                if (activeAttendees.isNotEmpty()) {
                    attendeesActivity.getBinding().attendeesTitleTv.visibility = View.VISIBLE
                    (attendeesActivity.getString(R.string.attendees) + " (" + activeAttendees.size + ")").also {
                        attendeesActivity.getBinding().attendeesTitleTv.text = it
                    }
                    attendeesActivity.getBinding().activityAttendeesAttendeesRv.visibility = View.VISIBLE
                    attendeesActivity.getBinding().activityAttendeesAttendeesRv.adapter =
                        BoothAdapter(attendeesActivity, activeAttendees, colorInt)
                } else {
                    attendeesActivity.showEmptyState()
                }
            }
            14 -> {
                val editProfileActivity = this.target as EditProfileActivity
                val userProfileEntity = editProfileActivity.userProfile!!
                if (userProfileEntity.hasUserUploadedImage()) {
                    val imageView: TextView = editProfileActivity.getBinding().activityEditProfileDotTv
                    ViewVisibility.show(imageView)
                    val imageView2: TextView = editProfileActivity.getBinding().activityEditProfileDeleteTv
                    ViewVisibility.show(imageView2)
                } else {
                    val imageView: TextView = editProfileActivity.getBinding().activityEditProfileDotTv
                    ViewVisibility.hide(imageView)
                    val imageView2: TextView = editProfileActivity.getBinding().activityEditProfileDeleteTv
                    ViewVisibility.hide(imageView2)
                }
            }
            15 -> {
                val panelistActivity = this.target as PanelistActivity
                val activeMembers: ArrayList<OnAirRoomMemberEntity> =
                    BackstageDatabase.getInstance().onAirRoomMemberDao().getAllMembers().filter {
                        it.isActive() == true
                    } as ArrayList<OnAirRoomMemberEntity>

                val hostMembers = arrayListOf<OnAirRoomMemberEntity>()
                val coHostMembers = arrayListOf<OnAirRoomMemberEntity>()
                val speakerMembers = arrayListOf<OnAirRoomMemberEntity>()
                val otherMembers = arrayListOf<OnAirRoomMemberEntity>()

                activeMembers.forEach {

                    // Members are sorted into lists by comparing their localized role label with
                    // string resources. A label that matches none of them is left out of every
                    // list and every count.
                    val confRole1 = LabelUtils.roleLabel(panelistActivity, it.getProfile(), panelistActivity.getEventId()!!)

                    if (confRole1 == panelistActivity.getString(R.string.host)) {
                        hostMembers.add(it)
                    } else if (confRole1 == LanguageStrings.get("lbl.booth.host")) {
                        hostMembers.add(it)
                    } else if (confRole1 == panelistActivity.getString(R.string.co_host)) {
                        coHostMembers.add(it)
                    } else if (confRole1 == panelistActivity.getString(R.string.speaker)) {
                        speakerMembers.add(it)
                    } else if (confRole1 == panelistActivity.getString(R.string.event_team_member)) {
                        otherMembers.add(it)
                    } else if (confRole1 == panelistActivity.getString(R.string.event_speaker)) {
                        otherMembers.add(it)
                    }


                }

                // This is used to color the name values
                val colorInt = ContextCompat.getColor(panelistActivity, R.color.port_gore)
                // This count always includes otherMembers, even in EXHIBITORS where their section
                // is not shown, and the empty state appears only when it is zero.
                val totalMembers = hostMembers.size + speakerMembers.size + coHostMembers.size + otherMembers.size

                // In EXHIBITORS the title leaves out other members. For example, 2 hosts, 1
                // co-host, 3 speakers and 4 others show 6 there and 10 in every other module.
                if (UserSession.getCurrentModule() == "EXHIBITORS")
                    (("" + panelistActivity.getString(R.string.booth_members)) + " (" + (coHostMembers.size + speakerMembers.size + hostMembers.size) + ")").also {
                        panelistActivity.getBinding().panelistTitleTv.text = it
                    }
                else {
                    (panelistActivity.getString(R.string.panelist) + " (" + (hostMembers.size + speakerMembers.size + coHostMembers.size + otherMembers.size) + ")").also {
                        panelistActivity.getBinding().panelistTitleTv.text = it

                    }
                }

                // Sections are only ever made visible here, so an empty section keeps whatever
                // visibility it already had.
                if (speakerMembers.size > 0) {
                    panelistActivity.getBinding().speakersTitleTv.visibility = View.VISIBLE
                    (panelistActivity.getString(R.string.speakers) + " (" + speakerMembers.size + ")").also {
                        panelistActivity.getBinding().speakersTitleTv.text = it
                    }

                    panelistActivity.getBinding().activityPanelistSpeakersRv.visibility = View.VISIBLE
                    val boothAdapter = BoothAdapter(
                        panelistActivity,
                        speakerMembers,
                        colorInt
                    )
                    panelistActivity.getBinding().activityPanelistSpeakersRv.adapter = boothAdapter

                }
                if (hostMembers.size > 0) {
                    panelistActivity.getBinding().hostsTitleTv.visibility = View.VISIBLE
                    (panelistActivity.getString(R.string.hosts) + " (" + hostMembers.size + ")").also {
                        panelistActivity.getBinding().hostsTitleTv.text = it
                    }
                    if (UserSession.getCurrentModule() == "EXHIBITORS") {
                        // In EXHIBITORS the count-bearing title is replaced with the booth host
                        // label alone.
                        panelistActivity.getBinding().hostsTitleTv.text = LanguageStrings.get("lbl.booth.host").toString()
                    }

                    panelistActivity.getBinding().activityPanelistHostRv.visibility = View.VISIBLE
                    val boothAdapter = BoothAdapter(panelistActivity, hostMembers, colorInt)
                    panelistActivity.getBinding().activityPanelistHostRv.adapter = boothAdapter

                }
                if (UserSession.getCurrentModule() != "EXHIBITORS") {
                    if (otherMembers.size > 0) {
                        panelistActivity.getBinding().teamMembersTitleTv.visibility = View.VISIBLE
                        (panelistActivity.getString(R.string.event_team_members) + " (" + otherMembers.size + ")").also {
                            panelistActivity.getBinding().teamMembersTitleTv.text = it
                        }

                        panelistActivity.getBinding().teamMembersRv.visibility = View.VISIBLE
                        val boothAdapter = BoothAdapter(panelistActivity, otherMembers, colorInt)
                        panelistActivity.getBinding().teamMembersRv.adapter = boothAdapter
                    }
                }
                if (coHostMembers.size > 0) {
                    panelistActivity.getBinding().coHostsTitleTv.visibility = View.VISIBLE
                    (panelistActivity.getString(R.string.co_hosts) + " (" + coHostMembers.size + ")").also {
                        panelistActivity.getBinding().coHostsTitleTv.text = it
                    }
                    panelistActivity.getBinding().coHostsRv.visibility = View.VISIBLE
                    val boothAdapter = BoothAdapter(panelistActivity, coHostMembers, colorInt)
                    panelistActivity.getBinding().coHostsRv.adapter = boothAdapter

                }
                if (totalMembers == 0) {
                    panelistActivity.showEmptyState()
                }

            }
            16 -> {
                val gson = GsonProvider.getGson()
                val throwable = (this.target as Throwable)
                // The target must be an HttpException whose error body is JSON with
                // errors.participant as an array. Gson's JsonArray.getAsString reads that array
                // only when it holds exactly one element.
                val errorBody = (throwable as HttpException).response()?.errorBody()?.string()
                val errorJson = gson.fromJson(errorBody, JsonObject::class.java)
                JoinDialogs.showToast(((errorJson.get("errors")).getAsJsonObject()).get("participant").getAsJsonArray().getAsString().toString())
                // The toast is shown before the error is passed on, so anything thrown while
                // parsing propagates before handleError runs.
                reportError(throwable, throwable)
            }
            17 -> {
                (this.target as SplashActivity.Callback).splashActivity.navigateToNextScreen()
            }
            18 -> IFrameWebView.refresh(this.target as IFrameWebView)
            19 -> {
                val boothActivity = this.target as AvailabilityFragment
                val progressBar: ProgressBar = boothActivity.getBinding().fragmentAvailabilityMeetingPb
                ViewVisibility.hide(progressBar)
                val recyclerView = boothActivity.getBinding().meetingSettingsRv
                val adapterRecycler: RecyclerView.Adapter<*>? = recyclerView.adapter

                adapterRecycler?.notifyDataSetChanged()
                JoinDialogs.showToast(boothActivity.getString((R.string.meeting_setting_updated)))
            }
            20 -> {
                (this.target as PanoramicYoutubeView).player?.play()
            }
            21 -> {
                with(target as AudioDeviceManager) {
                    //Bluetooth sco audio connection is not connected even when we started a Bluetooth SCO audio connection.
                    if (isBluetoothScoRequested && mAudioManager?.isBluetoothScoOn != true) {
                        if (LogConfig.enabled && LogConfig.debugMode) {
                            Log.d(
                                AudioDeviceManager::class.java.simpleName + "-" + System.identityHashCode(this),
                                "Bluetooth SCO audio connection is not connected within the specified time of 5000 ms and hence the Bluetooth SCO audio connection is stopped"
                            )
                        }
                        // After the wait, SCO is switched off, the shared SCO flag is cleared and
                        // the listener receives false under the platform's SCO state action.
                        mStarted = true
                        setBluetoothScoOn(false)
                        BLUETOOTH_SCO_AUDIO_STATE = false
                        stateListener.invoke(
                            "android.media.ACTION_SCO_AUDIO_STATE_UPDATED",
                            false
                        )
                    }
                }
            }
            else -> {

                // WebRTC's EglRenderer drawing a pending frame on its render thread (EglVideoRenderer stands
                // for org.webrtc.EglRenderer): its frame, lock and drawer are private to the library and the
                // build's org.webrtc stand-in draws no media, so this branch does nothing. What it did:
                // with(target as EglVideoRenderer) {
                //     // pendingFrame is read once. run returns without drawing when no frame is
                //     // pending.
                //     val frame: VideoFrame? = pendingFrame
                //     synchronized(frameLock) {
                //         if (frame == null) {
                //             return
                //         }
                //     }

                //     val egl = eglBase
                //     // Drawing needs an EGL surface. Without one, the frame is released and cleared
                //     // so it is not held until the next run.
                //     if (egl != null && egl.hasSurface()) {
                //         try {
                //             frameDrawer.drawFrame(
                //                 frame!!,
                //                 drawer,
                //                 drawMatrix,
                //                 viewportCoordinate(2),
                //                 viewportCoordinate(5),
                //                 viewportWidth.toInt(),
                //                 viewportHeight.toInt()
                //             )
                //         } catch (e: GlUtil.GlOutOfMemoryException) {
                //             // On GL out-of-memory, the error callback is told, and the drawer,
                //             // frameDrawer and framebuffer are released. pendingFrame is left as it
                //             // was.
                //             logError(e)
                //             errorCallback?.onGlOutOfMemory()
                //             drawer?.release()
                //             frameDrawer.release()
                //             bitmapTextureFramebuffer.release()
                //         }
                //     } else {
                //         frame!!.release()
                //         pendingFrame = null
                //     }
                // }
            }
        }
    }
}
