/*
 * Runs one live room of an event: a session or its rehearsal, a networking table, an exhibitor
 * booth or a one-to-one meeting. onCreate picks the room from the intent extras and records it as
 * UserSession's current module string. onEventReady loads the event, starts background fetches and
 * sends the module's join request, and onConferenceConnected then joins the server-side room.
 * Conference callbacks and the WMS message handlers update the shared media flags, joinDetails and
 * the Room database, and post view work as numbered task objects through runOnUiThread. Leaving
 * goes through leaveCurrentModule, leaveAndFinish or onConferenceDisconnected.
 */
package com.zoho.backstage.activity

import unnamed.JoinDialogs
import unnamed.jsonObjectOf
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import okhttp3.ResponseBody
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import androidx.drawerlayout.widget.DrawerLayout
import com.studymetro.attendee.R
import com.yalantis.ucrop.UCropActivity
import com.zoho.backstage.model.onAir.DirectChats
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant as ExhibitorParticipantModel
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.OnAirRoomRecording
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.model.onAir.Session
import com.zoho.backstage.model.onAir.StageDisplayData
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant
import com.zoho.backstage.model.onAir.meeting.AppointmentSlot
import com.zoho.backstage.model.onAir.meeting.EventUserPreference
import com.zoho.backstage.model.onAir.meeting.MeetingEndedResponse
import com.zoho.backstage.model.onAir.meeting.UserAppointments
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.AppProperty
import com.zoho.backstage.model.web.onAir.Data
import com.zoho.backstage.model.web.onAir.MicAndCameraAccessStatus
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.onAir.SessionMemberJoined
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import com.zoho.eventz.proto.conf.ConfRoomSettings
import org.webrtc.SurfaceViewRenderer
import org.json.JSONException
import org.webrtc.RendererCommon
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Hashtable
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import unnamed.toRequestBody
import unnamed.ActiveScreens
import unnamed.ActivityCallable
import unnamed.ActivityClickListener
import unnamed.ActivitySessionJoinBinding
import unnamed.ApiClient
import unnamed.AppExtensions
import unnamed.GlobalEventHolder
import unnamed.GsonProvider
import unnamed.HandoutErrorIgnorer
import unnamed.HandoutsLoader
import unnamed.AudioRouteManager
import unnamed.AudioStream
import unnamed.AudioStreamUiTask
import unnamed.BaseEventActivity
import unnamed.BoothJoinErrorHandler
import unnamed.BoothJoinSuccessHandler
import unnamed.BoothLeaveConfirmListener
import unnamed.BoundUiTask
import unnamed.ActivityHost
import unnamed.ChatsBottomSheetFragment
import unnamed.ChronometerTicker
import unnamed.ClickPredicate
import io.reactivex.internal.observers.CallbackCompletableObserver
import unnamed.CompressProgressBinding
import unnamed.ConferenceListener
import unnamed.ConferenceSession
import unnamed.ConfirmDialogBinding
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.jakewharton.rxbinding3.view.clicks
import unnamed.ControlsUiTask
import unnamed.DateUtils
import unnamed.DeviceChecks
import unnamed.DialogDismissAction
import unnamed.DismissDialogListener
import unnamed.StageDisplayType
import unnamed.DisplayUiTask
import unnamed.ConsumerWrapper
import unnamed.DrawerUiTask
import unnamed.EditProfileBottomSheet
import unnamed.SessionFeedbackForms
import unnamed.EventLoadResult
import unnamed.cacheOptions
import unnamed.EventRepository
import unnamed.EventSettings
import unnamed.ExhibitorCallbacks
import unnamed.ExhibitorFragment
import unnamed.ExitUiTask
import unnamed.FunctionAdapter
import unnamed.ImageCompressor
import unnamed.JoinResultTask
import com.google.gson.JsonObject
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import org.json.JSONObject
import unnamed.LabelUtils
import unnamed.LanguageStrings
import unnamed.LayoutUiTask
import unnamed.LeaveConfirmListener
import unnamed.LocalPublisher
import unnamed.ChatMessageRegistry
import unnamed.ChatMessageHandler
import unnamed.MediaTrack
import unnamed.MediaSource2
import unnamed.MediaUiTask
import unnamed.MeetingCallbacks
import unnamed.MeetingJoinErrorHandler
import unnamed.MeetingJoinSuccessHandler
import unnamed.MeetingsFragment
import unnamed.MessageUiTask
import unnamed.MicPermissionAction
import unnamed.MicPermissionErrorHandler
import unnamed.ModuleDetailTask
import unnamed.ModuleNavigationCallbacks
import unnamed.MoreFragment
import unnamed.NetworkJoinErrorHandler
import unnamed.NetworkJoinSuccessHandler
import unnamed.NetworkTableCallbacks
import unnamed.NetworkTablesFragment
import unnamed.NetworkTablesUiTask
import unnamed.NoNetworkException
import unnamed.OnAirConstants
import unnamed.OnAirRoomCallbacks
import unnamed.NetworkTablesStore
import unnamed.EventConfSettingsLoader
import unnamed.UserSession
import unnamed.ParticipantChatFragment
import unnamed.ParticipantsFragment
import unnamed.PayloadUiTask
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import unnamed.PermissionRequest
import unnamed.PhotoUploadErrorHandler
import unnamed.PhotoUploadSuccessHandler
import unnamed.OnAirPollsCacher
import unnamed.PollUiTask
import unnamed.ProfileCallbacks
import unnamed.UserProfileHelper
import unnamed.ProfilePhotoUpload
import unnamed.ProfileUiTask
import unnamed.PublisherUiTask
import unnamed.ReactionResultTask
import unnamed.RecordingStateTask
import unnamed.RecordingUiTask
import unnamed.RegistrationUiTask
import unnamed.RemoteMember
import unnamed.RemoteMemberCallbacks
import unnamed.RemoteMembersAdapter
import unnamed.VideoRenderer
import unnamed.RoomDataErrorHandler
import unnamed.RoomDataMapper
import unnamed.LifecycleHelper
import unnamed.RoomRestartTask
import unnamed.ChatClickConsumer
import unnamed.PluginType
import unnamed.RoomUiTask
import unnamed.SessionExpiredException
import unnamed.SessionJoinCallbacks
import unnamed.SessionJoinHandlers
import unnamed.SessionUiTask
import unnamed.SessionsFragment
import unnamed.StatusUiTask
import unnamed.StreamUiTask
import unnamed.Subscriber
import unnamed.ThemeParser
import unnamed.ColorResources
import unnamed.TracksUiTask
import unnamed.UriFiles
import unnamed.ViewStyle
import unnamed.ViewVisibility
import unnamed.ChatCallback
import unnamed.ZonedDate

/**
 * Registers itself as every listener it implements, so conference, chat, navigation, module and
 * profile callbacks all arrive here. Most view changes are not made inline but posted as task
 * objects that take this activity and a number choosing their work.
 */
class UnifiedSessionJoinActivity : BaseEventActivity(), ConferenceListener, NavigationBarView.OnItemSelectedListener,
    ChatCallback, SessionJoinCallbacks, NetworkTableCallbacks, ExhibitorCallbacks,
    OnAirRoomCallbacks, ProfileCallbacks, RemoteMemberCallbacks, ModuleNavigationCallbacks, ActivityHost,
    MeetingCallbacks {

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity, the main thread; onDestroy drops every callback and message still queued on it.
     */
    var handler = Handler()
    /**
     * Whether the local microphone and camera are on. For non-presenters applyAudioState and
     * applyVideoState overwrite them from the server state; presenters keep their own choice
     * except when access is revoked.
     */
    var micOn = false
    var cameraOn = false
    /**
     * Copied from access messages. allowedAccess picks which of audio and video applyAccessState
     * re-evaluates. audioState and videoState hold a media constant, 0, or -1 as written by
     * onPublisherStarted for media that is not allowed.
     */
    var allowedAccess = 0
    var audioState = 0
    var videoState = 0
    /**
     * Whether the server currently lets this user publish audio or video. pauseMedia and
     * resumeMedia pass a track as active only when both its allowed flag and its on flag are true.
     */
    var audioAllowed = false
    var videoAllowed = false
    /**
     * Presenters keep their own mic and camera choice through the audio and video mappings, and
     * allowed access 0 marks them with a raised hand and revoked access; the next three flags are
     * written by those same mappings.
     */
    var isPresenter = false
    var accessRevoked = false
    var handRaised = false
    var accessRequestPending = false
    /**
     * The user's participant record in the current booth. leaveCurrentModule and
     * onConferenceDisconnected send it back with a new status and need it set in the EXHIBITORS
     * module. A WAITING status makes a LIVE participants message restart the screen.
     */
    var exhibitorParticipant: ExhibitorParticipant? = null
    /**
     * Must be assigned before startTimer runs, which parses it as the session start; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var startTime: String
    /** The WMS client's key (the user's id), under which this screen hears the room's messages. */
    val listenerKey: String = UserSession.getUserId()
    /**
     * The event type from the event table, read in onCreate. Modes 0 and 2 hide the screen-share
     * presenter labels and keep stage questions off screen, and mode 4 ignores stage display
     * messages.
     */
    var eventMode = 0
    var inSession = false
    /**
     * The renderer showing a remote screen share, remembered so exitScreenShareFullScreen can move
     * the same view from the full-screen frame back into its container.
     */
    var screenShareRenderer: SurfaceViewRenderer? = null
    /**
     * Inflated on first use, at the latest by setSupportActionBar in onCreate; rootView and
     * contentView hand out its root.
     */
    val baseBinding: ActivitySessionJoinBinding by lazy {
        ActivitySessionJoinBinding.inflate(LayoutInflater.from(this))
    }
    override val rootView: View by lazy { baseBinding.root }
    /**
     * The room ids from the intent extras. onCreate picks the module from them in the order
     * network table, sessionId, exhibitor id, and otherwise meeting, and onEventReady joins with
     * the same ids.
     */
    var sessionId: String? = null
    var exhibitorId: String? = null
    var meetingId: String? = null
    /**
     * Nullable, so readers compare it with true; sessionBasedWmsMessage reads it with !! when the
     * room restarts.
     */
    var isRehearsal: Boolean? = false
    /**
     * Created in onCreate over remoteMembers and audioStreams; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var remoteMembersAdapter: RemoteMembersAdapter
    var roomMembers = ArrayList<OnAirRoomMemberEntity>()
    /**
     * The response of the current room join. Null means not joined, and most handlers return early
     * or skip work while it is null. Its rDet string is split on "&": part 0 is compared with the
     * room run id and part 1 with room status constants, so it needs at least two parts.
     */
    var joinDetails: JoinSessionDetailsResponse? = null
    var networkTable: NetworkTables? = null
    var audioStreams = ArrayList<AudioStream>()
    var roomUsers = ArrayList<RoomUserData>()
    /**
     * Keyed by the member's user id, so a second join for the same user replaces the entry. As a
     * LinkedHashMap it keeps join order, so a key's index is a stable list position.
     */
    var remoteMembers = LinkedHashMap<Long, RemoteMember>()
    val database = BackstageDatabase.getInstance()
    val requestTag: String = UserSession.requestTag()
    /**
     * Loaded synchronously from the event table in onCreate; onEventReady reads its start and end
     * dates.
     */
    lateinit var event: EventEntity
    /**
     * Filled when the event load succeeds in onEventReady. joinExhibitor reads its first two
     * entries, so by then it must be set and hold at least two dates.
     */
    lateinit var eventDates: ArrayList<ZonedDate>
    /**
     * True while a stage display covers the session; onBackPressed then closes the display instead
     * of leaving the room.
     */
    var showingStageDisplay = false
    val pendingItems = ArrayList<Any?>()
    val queuedItems = ArrayList<Any?>()
    val retainedItems = ArrayList<Any?>()
    /**
     * Path of the photo taken with the camera, read from shared preferences when request 123
     * returns. cropImage deletes that file once the crop screen has started and clears the field.
     */
    var photoPath: String? = null
    /**
     * Assigned in cropImage before the close-icon clicks are observed.
     */
    lateinit var compressImageAndUploadProgressBinding: CompressProgressBinding

    companion object {
        /** The placeholder int that the screen's merged callbacks read before their work; always 0. */
        const val DEFAULT_INT = 0
        /**
         * Fetches the event's room data. Success passes the response to RoomDataMapper inside the
         * chain and failure goes to RoomDataErrorHandler. The empty callbacks in subscribe keep
         * RxJava from routing the error to its global handler once doOnError has run.
         */
        @JvmStatic
        fun loadRoomData(activity: UnifiedSessionJoinActivity) {
            val request = ApiClient.service().eventRoomData(activity.getPortalId()!!, activity.getEventId()!!, UserSession.getAuthToken())
                .doOnSuccess { RoomDataMapper.INSTANCE(it) }
            val onError = RoomDataErrorHandler(activity)
            activity.disposables.add(request.doOnError { onError(it) }.subscribe({ }, { }))
        }

        /**
         * Subscribes the activity to the event's room in every case, then joins the table only
         * when networkTable is set.
         */
        @JvmStatic
        fun joinNetworkTable(activity: UnifiedSessionJoinActivity) {
            EventRepository.subscribeRoom(activity.getPortalId()!!, activity.getEventId()!!, activity)
            if (activity.networkTable != null) {
                activity.audioStreams.clear()
                // Clearing the exhibitor id before storing the table id leaves the networking room
                // as the only current room in UserSession.
                UserSession.setExhibitorId(null)
                UserSession.setNetworkTableId(activity.networkTable!!.id)
                // The join asks for both audio and video as MEDIA_OFF, so the user enters the
                // table with mic and camera off.
                val mediaState = OnAirConstants.MEDIA_OFF
                val request = ApiClient.service().joinNetworkTable(
                    activity.getPortalId()!!, activity.networkTable!!.id, mediaState, mediaState, UserSession.getAuthToken()
                )
                val onJoined = NetworkJoinSuccessHandler(activity)
                val onFailed = NetworkJoinErrorHandler(activity)
                activity.disposables.add(
                    request.doOnSuccess { onJoined(it) }.doOnError { onFailed(it) }.subscribe({ }, { })
                )
            }
        }

        @JvmStatic
        fun applyTheme(activity: UnifiedSessionJoinActivity) {
            // Runs on the calling thread because it reads the database directly; without branding
            // the task gets a null theme.
            val brandingJson = activity.database.brandingDao().getBranding(activity.getEventId()!!)
            val theme = if (brandingJson != null) {
                ThemeParser.parse(brandingJson, activity.database.eventDao().getById(activity.getEventId()))
            } else {
                null
            }
            activity.runOnUiThread(BoundUiTask(theme, activity, 25))
        }
    }

    /**
     * Each attempt posts its success to BoundUiTask on the main thread. The failure branch below
     * may call this method again, so an outage produces one new request every 3 seconds until the
     * status check stops it.
     */
    fun startRehearsalJoin() {
        val request = ApiClient.service().joinSessionRehearsal(getPortalId()!!, sessionId!!, UserSession.getAuthToken())
            .doOnSuccess { response ->
                runOnUiThread(BoundUiTask(response, this, 26))
            }
            .doOnError {
                // A failed join is retried only while the module is SESSIONS and the stored
                // session status is not "3". Each failure starts a new request 3 seconds later
                // (cancelled with the screen). Status "3" ends the session display instead.
                if (UserSession.getCurrentModule() == "SESSIONS") {
                    // A session missing from the store gives null, and null.toString() is "null",
                    // which is not "3", so the retries continue.
                    val sessions = NetworkTablesStore.getSession(sessionId!!)
                    if (sessions?.status.toString() != "3") {
                        disposables.add(Completable.timer(3, TimeUnit.SECONDS).subscribe { startRehearsalJoin() })
                    } else {
                        UserSession.setLive(false)
                        inSession = false
                        showSessionStatus(OnAirConstants.STATUS_ENDED)
                    }
                }
            }
        // The real work is in doOnSuccess and doOnError; the empty subscribe callbacks only keep
        // errors from reaching RxJava's global handler.
        disposables.add(request.subscribe({ }, { }))
    }

    /**
     * The map is updated before the adapter so both agree. refreshMemberLayout only redraws
     * outside networking, after a join and while in session.
     */
    override fun onRemoteMemberJoined(remoteMember: RemoteMember) {
        remoteMembers[remoteMember.userId()] = remoteMember
        remoteMembersAdapter.updateMember(remoteMember)
        refreshMemberLayout()
    }

    /**
     * Does nothing when no fragment carries the tag. The removal is committed asynchronously, so
     * the fragment can still be found until the transaction runs.
     */
    fun removeFragmentByTag(tag: String) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Parses a raw room message with org.json; a missing key makes get throw JSONException, which
     * is not caught here. Member events keep the room member table in step, and access events
     * update this user's media state.
     */
    override fun onWmsMessage(dr: String?, message: String?) {
        if (message != null) {
            val json = JSONObject(message)
            if (json.get("event") == OnAirConstants.MEMBER_EVENT) {
                if (json.get("status") == OnAirConstants.STATUS_MEMBER_LEFT) {
                    // The user field must be a string holding a number: the cast fails on other
                    // types and toLong throws on non-numeric text.
                    val user = json.get("user") as String
                    database.onAirRoomMemberDao().deleteByUser(user.toLong())
                    // Outside sessions the stage view and this screen's member display are
                    // refreshed at once.
                    if (UserSession.getCurrentModule() != "SESSIONS") {
                        ActiveScreens.stageView?.refresh()
                        runOnUiThread(MessageUiTask(this, user, 0))
                    }
                } else if (json.get("status") == OnAirConstants.STATUS_MEMBER_JOINED) {
                    val property = GsonProvider.getGson().fromJson(json.get("appProperty").toString(), AppProperty::class.java)
                    val entity = database.onAirRoomMemberDao().findByUser(json.get("user").toString().toLong())
                    // A new row is written only when neither the user id nor the app property's id
                    // is already in the table, so repeated join messages add no duplicates.
                    if ((entity ?: database.onAirRoomMemberDao().findById(property.id)) == null) {
                        val member = OnAirRoomMemberEntity(
                            property.id, property.pId, null, null, null, false, null,
                            json.get("user").toString(), property.role, false,
                            UserSession.getRoomRun().toString(), true
                        )
                        // Role 0 also adds the profile to the store's speakers, and a fetch of the
                        // member's profile meta is started.
                        if (member.confRole == 0) {
                            NetworkTablesStore.addSpeaker(member.profile)
                        }
                        database.onAirRoomMemberDao().insert(member)
                        EventRepository.fetchProfileMeta(member.profile)
                    }
                }
            } else if (json.get("event") == OnAirConstants.ACCESS_EVENT) {
                val status = GsonProvider.getGson().fromJson(json.get("message").toString(), MicAndCameraAccessStatus::class.java)
                // Only access messages for this user's ruId are applied, and only once joinDetails is set.
                val details = joinDetails
                if (details != null && status.msg.ruId == details.ruId) {
                    audioState = status.msg.audioState
                    videoState = status.msg.videoState
                    // A networking table without video forces videoState to 0, which
                    // applyVideoState treats as video not allowed, whatever the server sent.
                    if (UserSession.getCurrentModule() == "NETWORKING") {
                        val table = networkTable
                        if (table != null && !table.isSupportVideo) {
                            videoState = 0
                        }
                    }
                    allowedAccess = status.msg.allowedAccess
                    applyAccessState()
                }
            }
        }
    }

    /**
     * Shows a remote screen share or video only while part 1 of rDet is the LIVE status. The first
     * track that is not audio, or that comes from a screen source, is rendered; a list holding
     * only microphone tracks does nothing.
     */
    override fun onRemoteTracksAdded(remoteMember: RemoteMember, list: List<MediaTrack>) {
        val details = joinDetails
        if (details != null && details.rDet.split("&")[1] == OnAirConstants.STATUS_LIVE) {
            val track = list.firstOrNull { it.type !is MediaTrack.Type.Audio || it.source is MediaSource2.ScreenSource }
            if (track != null) {
                val member = database.onAirRoomMemberDao().findByUser(remoteMember.userId())
                if (member != null) {
                    // Role label and colour come from the member's profile; confRole 10 hides the
                    // role badge but keeps the presenter name.
                    val role = LabelUtils.roleLabel(this, member.profile, getEventId()!!)
                    val roleColor = LabelUtils.roleColor(this, role)
                    if (member.confRole != 10) {
                        ViewVisibility.show(baseBinding.activitySessionJoinScreenShareRoleTv)
                    } else {
                        ViewVisibility.hide(baseBinding.activitySessionJoinScreenShareRoleTv)
                    }
                    ViewVisibility.show(baseBinding.activitySessionJoinScreenSharePresenterDiv)
                    ViewVisibility.show(baseBinding.activitySessionJoinScreenSharePresenterTv)
                    baseBinding.activitySessionJoinScreenShareRoleTv.text = role
                    ViewStyle.setBackgroundTint(baseBinding.activitySessionJoinScreenShareRoleTv, roleColor)
                    val metas = database.profileMetasDao().getByProfile(member.profile)
                    // Builds "<name> " followed by the localized is_presenting text.
                    baseBinding.activitySessionJoinScreenSharePresenterTv.text = TextUtils.concat(
                        TextUtils.concat(metas?.name, " "),
                        getString(R.string.is_presenting)
                    )
                } else {
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenShareRoleTv)
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenSharePresenterTv)
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenSharePresenterDiv)
                }
                // Event modes 0 and 2 hide the three presenter labels again, whatever the member
                // lookup showed.
                val mode = eventMode
                if (mode == 0 || mode == 2) {
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenShareRoleTv)
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenSharePresenterTv)
                    ViewVisibility.hide(baseBinding.activitySessionJoinScreenSharePresenterDiv)
                }
                // The old frame is cleared first so the previous share isn't shown before the new
                // track renders; aspect-fit keeps the whole shared screen visible.
                baseBinding.activitySessionJoinScreenShareSvr.clearImage()
                ViewVisibility.show(baseBinding.activitySessionJoinScreenShareCl)
                baseBinding.activitySessionJoinScreenShareSvr.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                // Kept so exitScreenShareFullScreen can move this same view.
                screenShareRenderer = baseBinding.activitySessionJoinScreenShareSvr
                remoteMember.renderVideo(track, VideoRenderer(baseBinding.activitySessionJoinScreenShareSvr))
                ViewVisibility.show(baseBinding.activitySessionJoinScreenShareSvr)
                refreshScreenShareLayout()
            }
        }
    }

    /**
     * Mirrors onRemoteTracksAdded: the share view is torn down only when the removed tracks
     * include a non-audio or screen-source track.
     */
    override fun onRemoteTracksRemoved(remoteMember: RemoteMember, mediaTracks: List<MediaTrack>) {
        if (mediaTracks.firstOrNull { it.type !is MediaTrack.Type.Audio || it.source is MediaSource2.ScreenSource } == null) {
            return
        }
        baseBinding.activitySessionJoinScreenShareSvr.clearImage()
        ViewVisibility.hide(baseBinding.activitySessionJoinScreenShareCl)
        // A visible frame layout means the share is in full screen; it leaves full screen before
        // the layout refresh.
        if (baseBinding.activitySessionJoinFrameLayout.visibility == View.VISIBLE) {
            exitScreenShareFullScreen()
        }
        refreshScreenShareLayout()
    }

    fun exitScreenShareFullScreen() {
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        requestedOrientation = 1
        ViewVisibility.hide(baseBinding.activitySessionJoinFrameLayout)
        ViewVisibility.show(baseBinding.activitySessionJoinLayout)
        // The renderer must leave the frame layout before it is added to the container, since
        // addView throws IllegalStateException for a view that still has a parent.
        baseBinding.activitySessionJoinFrameLayout.removeView(screenShareRenderer)
        baseBinding.activitySessionJoinScreenShareContainer.addView(screenShareRenderer)
    }

    /**
     * Joins the live session. Any exception thrown inside doOnSuccess, such as one from a null
     * moduleId, becomes an error signal that reaches the doOnError below, so the failure task also
     * covers a broken success step.
     */
    fun startSessionJoin() {
        val request = ApiClient.service()
            .joinSession(getPortalId()!!, sessionId!!, getEventId()!!, UserSession.getUserId(), UserSession.getAuthToken())
            .doOnSuccess { response ->
                UserSession.setSessionModuleId(response.moduleId!!)
                // The session module id and module name are stored before the room and session
                // subscriptions; the conf-settings filter in eventBasedChatMessages compares
                // against that module id.
                UserSession.setCurrentModule("SESSIONS")
                disposables.add(SessionFeedbackForms.load(getPortalId()!!, getEventId()!!, sessionId!!))
                EventRepository.subscribeRoom(getPortalId()!!, getEventId()!!, this)
                EventRepository.subscribeSession(getPortalId()!!, getEventId()!!, this)
                // The polls and handouts requests are not added to disposables, so their results
                // reach OnAirPollsCacher and HandoutsLoader even after the screen closes. A
                // handouts failure goes to HandoutErrorIgnorer and a polls failure is dropped.
                ApiClient.service().getSessionRoomPolls(getPortalId(), sessionId, UserSession.getAuthToken()).subscribe({ OnAirPollsCacher(it) }, { })
                ApiClient.service().getSessionHandouts(getPortalId(), sessionId, UserSession.getAuthToken())
                    .subscribe({ HandoutsLoader(getPortalId()!!, getEventId()!!)(it) }, { HandoutErrorIgnorer(it) })
                // JoinResultTask receives the response on the main thread after the background
                // work above has been started.
                runOnUiThread(JoinResultTask(response, this, 1))
            }
            .doOnError {
                runOnUiThread(SessionUiTask(this, 4))
            }
        disposables.add(request.subscribe({ }, { }))
    }

    /**
     * A start notice opens the session only on a screen with no session id (null or empty) whose
     * module is the string "null", the value onCreate stores when no room was chosen.
     */
    override fun onSessionStarted(sessionId: String) {
        val current = this.sessionId
        if (current != null && current != "") {
            return
        }
        if (UserSession.getCurrentModule() == "null") {
            openSession(sessionId)
        }
    }

    fun showSessionStatus(status: String) {
        // A Ref box hands the task a mutable holder. In networking the shown status is always
        // LIVE, while the raw status is passed separately.
        val displayStatus = Ref.ObjectRef<String>()
        displayStatus.element = status
        if (UserSession.getCurrentModule() == "NETWORKING") {
            displayStatus.element = OnAirConstants.STATUS_LIVE
        }
        runOnUiThread(StatusUiTask(this, displayStatus, status, 7))
    }

    /**
     * Sets the chronometer base so it shows time since the session start. Example: a start 90
     * seconds ago gives elapsed 90000 ms and a base of elapsedRealtime minus 90000, so the display
     * starts at 01:30.
     */
    fun startTimer() {
        baseBinding.activitySessionJoinChronometer.setOnChronometerTickListener(ChronometerTicker(this))
        val timeZone: Lazy<TimeZone> = lazy { TimeZone.getDefault() }
        val now = Date().time
        val sessionStart = DateUtils.parse(startTime, null)
        timeZone.value
        val elapsed = now - sessionStart.toEpochMillis()
        baseBinding.activitySessionJoinChronometer.base = SystemClock.elapsedRealtime() - elapsed
        baseBinding.activitySessionJoinChronometer.start()
    }

    /**
     * Hosts keep the room open when the session ends, and embedded screens only clear inSession;
     * everyone else gets the room-ended UI task.
     */
    fun handleSessionEnded() {
        if (UserSession.isHost()) {
            return
        }
        if (UserSession.isEmbedded()) {
            inSession = false
            return
        }
        runOnUiThread(RoomUiTask(this, 3))
    }

    fun updateMediaState(audio: Int, video: Int) {
        // Nothing is sent before a join has succeeded, nor by a closed screen (its conference's
        // last track change comes after the next screen took the current module). Server replies
        // and errors are ignored, and modules other than these three send nothing.
        if (joinDetails == null || isDestroyed) {
            return
        }
        // Networking needs networkTable set, exhibitors need the exhibitor id and room run in
        // UserSession, and sessions need the module id from joinDetails; each !! throws otherwise.
        when (UserSession.getCurrentModule()) {
            "NETWORKING" -> {
                val request = ApiClient.service()
                    .toggleNetworkTableStreamState(getPortalId()!!, networkTable!!.id, audio, video, UserSession.getAuthToken())
                    .doOnSuccess { }
                    .doOnError { }
                disposables.add(request.subscribe({ }, { }))
            }
            "EXHIBITORS" -> {
                val request = ApiClient.service()
                    .toggleExhibitorStreamState(
                        getPortalId()!!, UserSession.getExhibitorId()!!, UserSession.getRoomRun()!!, audio, video, UserSession.getAuthToken()
                    )
                    .doOnSuccess { }
                    .doOnError { }
                disposables.add(request.subscribe({ }, { }))
            }
            "SESSIONS" -> {
                val request = ApiClient.service()
                    .toggleSessionRoomStreamState(getPortalId()!!, joinDetails!!.moduleId!!, audio, video, UserSession.getAuthToken())
                    .doOnSuccess { }
                    .doOnError { }
                disposables.add(request.subscribe({ }, { }))
            }
        }
    }

    /**
     * Maps videoState to the video flags. 0 disallows video and hides the camera-off view.
     * MEDIA_REQUESTED and MEDIA_OFF allow video but keep a non-presenter's camera off.
     * MEDIA_REVOKED turns every camera off, and MEDIA_ON turns a non-presenter's camera on. Any
     * other value, such as -1, changes no flag but still refreshes the controls.
     */
    fun applyVideoState() {
        val state = videoState
        if (state == 0) {
            videoAllowed = false
            cameraOn = if (isPresenter) cameraOn else false
            baseBinding.activitySessionJoinCameraOffView.visibility = View.GONE
        } else if (state == OnAirConstants.MEDIA_REQUESTED) {
            videoAllowed = true
            cameraOn = if (isPresenter) cameraOn else false
        } else if (state == OnAirConstants.MEDIA_OFF) {
            videoAllowed = true
            cameraOn = if (isPresenter) cameraOn else false
        } else if (state == OnAirConstants.MEDIA_REVOKED) {
            videoAllowed = false
            cameraOn = false
            // Unlike applyAudioState, a video revoke marks accessRevoked only for presenters; for
            // others the flag keeps its value.
            accessRevoked = if (!isPresenter) accessRevoked else true
        } else if (state == OnAirConstants.MEDIA_ON) {
            videoAllowed = true
            cameraOn = if (isPresenter) cameraOn else true
        }
        updateMediaControls()
    }

    /**
     * Called once the event context is ready. The load result arrives on the main thread and the
     * loader shows on subscribe. The success step derives eventDates before the observer runs, and
     * joinExhibitor needs those dates.
     */
    override fun onEventReady(savedInstanceState: Bundle?) {
        val loaded = EventRepository(this, cacheOptions()).load().observeOn(AndroidSchedulers.mainThread())
        val request = loaded.doOnSubscribe { showLoader() }
            .doOnSuccess {
                // eventDates lists the days from the event's start date to its end date.
                eventDates = DateUtils.daysBetween(
                    DateUtils.parse(event.startDate, null),
                    DateUtils.parse(event.endDate, null)
                )
                runOnUiThread(LayoutUiTask(this, 6))
            }
        // On success the cached event data is cleared and every event-wide fetch and subscription
        // is started; then the room named by the ids is joined.
        val observer = ConsumerSingleObserver<EventLoadResult>({ result ->
            EventRepository.clearCache()
            EventRepository.fetchEventDetails(getPortalId()!!, getEventId()!!, requestTag, this)
            EventRepository.fetchSessions(getPortalId()!!, getEventId()!!)
            EventRepository.subscribeEvent(getEventId()!!, getPortalId()!!, this)
            EventRepository.fetchSessionRegistrations(getPortalId()!!, getEventId()!!)
            EventRepository.fetchTracks(getPortalId()!!, getEventId()!!)
            EventRepository.fetchSpeakers(getPortalId()!!, getEventId()!!)
            EventRepository.fetchActiveMembers(getPortalId()!!, getEventId()!!)
            EventRepository.fetchExhibitors(getPortalId()!!, getEventId()!!)
            EventRepository.fetchUserProfile(this, getEventId()!!, getPortalId()!!)
            EventRepository.fetchUserPreferences(getPortalId()!!, getEventId()!!)
            EventRepository.subscribeChat(getPortalId()!!, getEventId()!!, this)
            EventRepository.fetchNetworkTables(getPortalId()!!, getEventId()!!)
            // With no room id at all, the module home is shown and nothing is joined.
            if (sessionId == null && networkTable == null && exhibitorId == null && meetingId == null) {
                showModuleHome()
            } else {
                // Event and portal ids are taken from the loaded site data before any join call
                // uses them.
                setEventId(result.siteData.event.id)
                setPortalId(result.siteData.portal.id)
                when (UserSession.getCurrentModule()) {
                    "SESSIONS" -> {
                        EventRepository.fetchSessionJoinInfo(getPortalId()!!, getEventId()!!, UserSession.getUserId(), sessionId!!)
                        val session = database.sessionDao().getSession(sessionId!!, getEventId()!!)
                        // Only sessions of a live type are joined; a missing session or a type in
                        // NON_LIVE_SESSION_TYPES shows the module home instead.
                        if (session != null && !OnAirConstants.NON_LIVE_SESSION_TYPES.contains(session.sessionType)) {
                            if (isRehearsal == true) {
                                startRehearsalJoin()
                            } else {
                                startSessionJoin()
                            }
                        } else {
                            showModuleHome()
                        }
                    }
                    "EXHIBITORS" -> joinExhibitor(exhibitorId!!)
                    "NETWORKING" -> joinNetworkTable(this)
                    "ONE-ONE_MEETING" -> {
                        // Meetings subscribe to room messages even without a meeting id. Before
                        // the join, audio streams and the other room ids are cleared and the
                        // meeting id is stored.
                        EventRepository.subscribeRoom(getPortalId()!!, getEventId()!!, this)
                        if (meetingId != null) {
                            audioStreams.clear()
                            UserSession.setExhibitorId(null)
                            UserSession.setNetworkTableId(null)
                            UserSession.setMeetingId(meetingId)
                            val meetingRequest = ApiClient.service().joinUserMeeting(getPortalId()!!, meetingId!!, UserSession.getAuthToken(), false)
                            val onJoined = MeetingJoinSuccessHandler(this)
                            val onFailed = MeetingJoinErrorHandler(this)
                            disposables.add(
                                meetingRequest.doOnSuccess { onJoined(it) }.doOnError { onFailed(it) }.subscribe({ }, { })
                            )
                        }
                    }
                }
            }
        }, { error: Throwable ->
            exitEvent(null)
            // After exitEvent, the error is also given to DeviceChecks.handleApiError.
            if (!DeviceChecks.handleApiError(this, error) && error !is SessionExpiredException && error !is NoNetworkException) {
            }
        })
        // subscribeWith returns the same observer, which is kept in disposables with the screen's
        // other requests.
        request.subscribeWith(observer)
        disposables.add(observer)
    }

    /**
     * Handles event-wide WMS messages keyed by their numeric "id"; an id that isn't an integer
     * makes toInt throw NumberFormatException. After the per-id work, most messages are also tried
     * as a direct chat.
     */
    @Throws(IOException::class, JSONException::class)
    override fun eventBasedChatMessages(hashtable: Hashtable<String, String>) {
        val id = hashtable["id"]?.toInt()
        when (id) {
            // Id 0 does no work in this when; such a message still reaches the direct-chat parse
            // below.
            0 -> database.directChatDao()
            // Appointment messages need "msg", and the !! throws without it. The appointment is
            // stored and the open appointments panel, if any, is updated.
            OnAirConstants.WMS_USER_APPOINTMENT -> {
                val msg = hashtable["msg"]!!
                val appointments = GsonProvider.getGson().fromJson(
                    JSONObject(msg).get("userAppointment").toString(),
                    UserAppointments::class.java
                )
                database.userAppointmentDao().insert(appointments)
                ActiveScreens.appointmentsPanel?.update(appointments)
            }
            // New and updated slots take the same path: the slot is transformed and written with
            // insert.
            OnAirConstants.WMS_APPOINTMENT_SLOT -> {
                val msg = hashtable["msg"]!!
                val slot = GsonProvider.getGson().fromJson(
                    JSONObject(msg).get("appointmentSlot").toString(),
                    AppointmentSlot::class.java
                )
                database.appointmentSlotDao().insert(slot.transform())
            }
            OnAirConstants.WMS_APPOINTMENT_SLOT_UPDATED -> {
                val msg = hashtable["msg"]!!
                val slot = GsonProvider.getGson().fromJson(
                    JSONObject(msg).get("appointmentSlot").toString(),
                    AppointmentSlot::class.java
                )
                database.appointmentSlotDao().insert(slot.transform())
            }
            OnAirConstants.WMS_CONF_SETTINGS -> {
                val confSetting = GsonProvider.getGson().fromJson(hashtable["msg"], JsonObject::class.java)
                // A message with siteEngagementProto updates the event-wide settings and needs
                // NetworkTablesStore.confSetting to be set already. Any other message is a room
                // setting, handled below.
                if (confSetting.get("siteEngagementProto") != null) {
                    // The !! throws if the settings were not loaded before this message. Both
                    // proto strings are replaced and then pushed into the preference settings.
                    val setting = NetworkTablesStore.confSetting!!
                    setting.confProtoStr = confSetting.get("protoJson").asString
                    setting.siteEngagementProtoStr = confSetting.get("siteEngagementProto").asString
                    NetworkTablesStore.confSetting = setting
                    OnAirPreferenceSettings.updateSiteEngagement(setting.siteEngagementProtoStr)
                    OnAirPreferenceSettings.updateConfSettings(setting.confProtoStr)
                    // Controls are redrawn only for a joined room.
                    if (joinDetails != null) {
                        runOnUiThread(ControlsUiTask(this, 3))
                    }
                    ActiveScreens.displayPanel?.refreshSettings()
                } else {
                    // Settings meant for another room are ignored
                    when (UserSession.getCurrentModule()) {
                        "NETWORKING" -> if (UserSession.getNetworkTableId() != confSetting.get("networkTable").asString) return
                        "EXHIBITORS" -> if (UserSession.getExhibitorId() != confSetting.get("exhibitor").asString) return
                        "SESSIONS" -> if (UserSession.getSessionModuleId() != confSetting.get("session").asString) return
                    }
                    // A mismatch above returns from the whole method, so that message also skips
                    // the direct-chat parse. Modules not listed, such as a one-to-one meeting,
                    // accept every room setting.
                    val protoJson = confSetting.get("protoJson")
                    // A JSON null proto resets the background to the built-in default with no
                    // image.
                    if (protoJson is JsonNull) {
                        NetworkTablesStore.builtInBackground = ConfRoomSettings.DEFAULT_BUILTINBACKGROUND
                        NetworkTablesStore.backgroundImageId = null
                    } else {
                        // The proto arrives Base64 encoded (flag 0 is Base64.DEFAULT) and is
                        // decoded with the ConfRoomSettings adapter. With no built-in background,
                        // the image id comes from the background image and the built-in value is
                        // left as it was; otherwise the image id is cleared.
                        val bytes = Base64.decode(confSetting.get("protoJson").asString, 0)
                        val settings = ConfRoomSettings.ADAPTER.decode(bytes)
                        val builtInBackground = settings.builtInBackground
                        if (builtInBackground == null) {
                            NetworkTablesStore.backgroundImageId = settings.background.image.dbId
                        } else {
                            NetworkTablesStore.backgroundImageId = null
                            NetworkTablesStore.builtInBackground = builtInBackground
                        }
                    }
                    // Posts the layout task that redraws the background from the store values just
                    // set.
                    refreshBackground()
                }
            }
            // Profile messages go to sessionPublishProfile and skip the direct-chat step below.
            OnAirConstants.WMS_PROFILE_PUBLISHED -> sessionPublishProfile(hashtable)
            OnAirConstants.WMS_USER_PREFERENCE -> {
                val preference = GsonProvider.getGson().fromJson(hashtable["msg"], EventUserPreference::class.java)
                database.eventUserPreferenceDao().insert(preference.transform())
                ActiveScreens.preferenceScreen?.reload()
            }
            OnAirConstants.WMS_MEETING_ENDED -> {
                // Needs joinDetails. The room ends only when the message's room run id equals part
                // 0 of rDet and its status is ENDED.
                val response = GsonProvider.getGson().fromJson(hashtable["msg"], MeetingEndedResponse::class.java)
                val roomRunId = joinDetails!!.rDet.split("&")[0]
                if (response.onAirRoomRun.id == roomRunId && response.onAirRoomRun.status == OnAirConstants.STATUS_ENDED) {
                    onSessionEnded()
                }
            }
        }
        // Every message except profile and preference messages is also parsed as a direct chat.
        // It is stored only when the parse yields an id.
        if (id == OnAirConstants.WMS_PROFILE_PUBLISHED || id == OnAirConstants.WMS_USER_PREFERENCE) {
            return
        }
        // Gson returns null for a null "msg" string, so the null-safe id check also covers a
        // missing msg.
        val chats = GsonProvider.getGson().fromJson(hashtable["msg"], DirectChats::class.java)
        if (chats?.id != null) {
            database.directChatDao().insert(chats)
        }
    }

    /**
     * Handles booth messages. Among ids other than the participants id, only 0 ends the room. A
     * participants message is checked only on its first entry's status.
     */
    override fun exhibitorBasedWmsMessage(hashtable: Hashtable<String, String>) {
        val message = GsonProvider.getGson().fromJson(hashtable["msg"], JsonObject::class.java)
        val id = hashtable["id"]?.toInt()
        if (id != OnAirConstants.WMS_EXHIBITOR_PARTICIPANTS) {
            if (id != null && id == 0) {
                onSessionEnded()
            }
        } else if (message.get("exhibitorParticipants").asJsonArray.get(0).asJsonObject.get("status").asString == OnAirConstants.STATUS_LIVE) {
            // A waiting participant whose booth turns LIVE reopens this screen on the booth:
            // finish, then the same intent again. The session data carries the exhibitor id, and
            // an empty networkTable extra replaces any table left in the intent.
            if (exhibitorParticipant?.status == OnAirConstants.STATUS_WAITING) {
                finish()
                val data = Data()
                data.exhibitorId = exhibitorId
                val bundle = Bundle()
                intent.putExtra("networkTable", "")
                bundle.putParcelable("session", data)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Marks the room as ended locally: UserSession goes not live, part 1 of rDet is rewritten to
     * ENDED, the join details are stored again and the ended status is shown. Example: parts
     * ["run", LIVE, "x"] become "run&" + ENDED + "&x&". Each part gets a trailing "&", so the
     * result ends with one.
     */
    override fun onSessionEnded() {
        UserSession.setLive(false)
        val details = joinDetails
        if (details != null) {
            // The second part of the room details holds the room status
            var roomDetails = ""
            details.rDet.split("&").forEachIndexed { index, part ->
                roomDetails = if (index == 1) {
                    roomDetails + OnAirConstants.STATUS_ENDED + "&"
                } else {
                    roomDetails + part + "&"
                }
            }
            // The session module id becomes the string "null", the same sentinel onCreate uses for
            // no module, so conf settings for the old session no longer match.
            UserSession.setSessionModuleId("null")
            joinDetails!!.rDet = roomDetails
            database.joinDetailsDao().insert(joinDetails!!)
            showSessionStatus(OnAirConstants.STATUS_ENDED)
            ActiveScreens.displayPanel?.showItem(null)
        } else {
            showSessionStatus(OnAirConstants.STATUS_ENDED)
        }
    }

    /**
     * Replaces the first entry with the same userId in place, keeping its position; a new user is
     * appended.
     */
    fun upsertRoomUser(data: RoomUserData) {
        val existing = roomUsers.firstOrNull { it.userId == data.userId }
        if (existing != null) {
            roomUsers[roomUsers.indexOf(existing)] = data
        } else {
            roomUsers.add(data)
        }
    }

    /**
     * Same mapping as applyVideoState but for audio, except that MEDIA_REVOKED marks accessRevoked
     * for every user and state 0 touches no view.
     */
    fun applyAudioState() {
        val state = audioState
        if (state == 0) {
            audioAllowed = false
            micOn = if (isPresenter) micOn else false
        } else if (state == OnAirConstants.MEDIA_REQUESTED) {
            audioAllowed = true
            micOn = if (isPresenter) micOn else false
        } else if (state == OnAirConstants.MEDIA_OFF) {
            audioAllowed = true
            micOn = if (isPresenter) micOn else false
        } else if (state == OnAirConstants.MEDIA_REVOKED) {
            audioAllowed = false
            micOn = false
            accessRevoked = true
        } else if (state == OnAirConstants.MEDIA_ON) {
            audioAllowed = true
            micOn = if (isPresenter) micOn else true
        }
        updateMediaControls()
    }

    /**
     * Restarts the screen on another session: the current activity finishes and the same intent
     * starts again. putExtras merges the new "session" data into the intent's existing extras, and
     * the rehearsal flag is carried over.
     */
    override fun openSession(sessionId: String) {
        finish()
        val data = Data()
        data.sessionId = sessionId
        data.isRehearsal = isRehearsal == true
        val bundle = Bundle()
        bundle.putParcelable("session", data)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Registers the user with status 0, not attended and not checked in. Success refreshes the
     * registrations and hands openAfter to RegistrationUiTask; failure posts a layout task.
     */
    override fun registerForSession(sessionId: String, openAfter: Boolean) {
        val registration = jsonObjectOf(
            "status" to 0,
            "isAttended" to false,
            "isCheckedIn" to false,
            "event" to getEventId()!!,
            "session" to sessionId
        )
        val body = jsonObjectOf("sessionRegistration" to registration)
        disposables.add(ApiClient.service().postSessionRegistrations(getPortalId()!!, body.toRequestBody(), UserSession.getAuthToken())
            .doOnSuccess {
                EventRepository.fetchSessionRegistrations(getPortalId()!!, getEventId()!!)
                runOnUiThread(RegistrationUiTask(this, openAfter, sessionId))
            }
            .doOnError {
                runOnUiThread(LayoutUiTask(this, 7))
            }
            .subscribe({ }, { }))
    }

    /**
     * Applies allowedAccess. 0 withdraws both media: a presenter gets handRaised and accessRevoked
     * set, while a non-presenter gets accessRevoked copied from handRaised and a pending request.
     * Example: a listener with a raised hand ends with accessRevoked true and accessRequestPending
     * true. An unknown value changes nothing and redraws nothing.
     */
    fun applyAccessState() {
        val access = allowedAccess
        if (access == 0) {
            val presenter = isPresenter
            val raised = if (presenter) true else handRaised
            handRaised = raised
            accessRevoked = if (presenter) true else raised
            audioAllowed = false
            videoAllowed = false
            accessRequestPending = if (presenter) accessRequestPending else true
            updateMediaControls()
        } else if (access == OnAirConstants.ACCESS_AUDIO) {
            // The allowed flag set here is recomputed by applyAudioState from audioState. Example:
            // ACCESS_AUDIO with audioState 0 leaves audioAllowed false. The video branch works the
            // same way.
            audioAllowed = true
            applyAudioState()
        } else if (access == OnAirConstants.ACCESS_VIDEO) {
            videoAllowed = true
            applyVideoState()
        } else if (access == OnAirConstants.ACCESS_AUDIO_VIDEO) {
            // Both mappings set their own allowed flags from audioState and videoState, and each
            // redraws the controls.
            applyAudioState()
            applyVideoState()
        }
    }

    /**
     * Streams that arrive before a join are ignored; audioStreams itself is not changed here.
     */
    override fun onAudioStreamAdded(stream: AudioStream) {
        if (joinDetails == null) {
            return
        }
        runOnUiThread(AudioStreamUiTask(this, stream, 22))
    }

    fun refreshMemberLayout() {
        if (UserSession.getCurrentModule() != "NETWORKING" && joinDetails != null && UserSession.isInSession()) {
            runOnUiThread(LayoutUiTask(this, 1))
        }
    }

    /**
     * Handles the bottom navigation. Every item plays the slide-in transition afterwards, and the
     * method always returns true, so the tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_chat -> {
                // Opening the chat clears the unread badge that wmsCustomMessage sets.
                baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).isVisible = false
                if (UserSession.getCurrentModule() == "ONE-ONE_MEETING") {
                    // In a one-to-one meeting the chat partner is the other side. If the user
                    // doesn't own the appointment slot, the slot owner's profile is used;
                    // otherwise the appointment's user profile is. The appointment, slot and
                    // profile must all be in the database, or a !! throws.
                    val user = UserProfileHelper.getUserProfile(getPortalId()!!, getEventId()!!, database.userProfileDao())!!
                    val appointments = database.userAppointmentDao().getById(meetingId!!)
                    val slots = database.appointmentSlotDao().getById(appointments!!.appointmentSlot)
                    val metas = if (user.id != slots!!.userProfile) {
                        database.profileMetasDao().getByProfile(slots.userProfile!!)
                    } else {
                        database.profileMetasDao().getByProfile(appointments.userProfile)
                    }
                    val chatFragment = ParticipantChatFragment()
                    val bundle = Bundle()
                    bundle.putString("profileId", metas!!.id)
                    chatFragment.arguments = bundle
                    // Shown with the fragment manager of GlobalEventHolder.currentActivity, which
                    // must be set.
                    chatFragment.show(GlobalEventHolder.currentActivity!!.supportFragmentManager, "ParticipantChatFragment")
                } else {
                    ChatsBottomSheetFragment().show(supportFragmentManager, "ChatsFragment")
                }
            }
            R.id.menu_info -> {
                ActiveScreens.boothHost = this
                val intent = Intent(this, BoothInfoActivity::class.java)
                intent.putExtra("exhibitorId", exhibitorId)
                startActivity(intent)
            }
            R.id.menu_more -> {
                // The More sheet is for sessions; other modules get the profile editor instead.
                if (UserSession.getCurrentModule() == "SESSIONS") {
                    ActiveScreens.roomHost = this
                    MoreFragment().show(supportFragmentManager, "MoreFragment")
                } else {
                    EditProfileBottomSheet().show(supportFragmentManager, "EditProfileFragment")
                }
            }
            R.id.menu_panelist -> {
                if (UserSession.getCurrentModule() == "SESSIONS") {
                    // Session panelists open as an activity whose result comes back under
                    // REQUEST_ROOM_MODULE; other modules show the participants sheet.
                    startActivityForResult(Intent(this, PanelistActivity::class.java).putExtra(EXTRA_EVENT_ID, getEventId()).putExtra(EXTRA_PORTAL_ID, getPortalId()), OnAirConstants.REQUEST_ROOM_MODULE)
                } else {
                    ActiveScreens.roomHost = this
                    ParticipantsFragment().show(supportFragmentManager, "ParticipantsFragment")
                }
            }
            R.id.menu_polls -> {
                val polls = Intent(this, PollsActivity::class.java)
                    .putExtra(EXTRA_PORTAL_ID, getPortalId()).putExtra(EXTRA_EVENT_ID, getEventId())
                startActivityForResult(polls, OnAirConstants.REQUEST_ROOM_MODULE)
            }
            R.id.menu_questions -> {
                baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_questions).isVisible = false
                startActivityForResult(Intent(this, QuestionsActivity::class.java), OnAirConstants.REQUEST_QUESTIONS)
            }
        }
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
        return true
    }

    /**
     * Joins a booth. A user not yet recorded as a member of the booth starts a membership fetch
     * first; the join does not wait for it.
     */
    fun joinExhibitor(exhibitorId: String) {
        val user = UserProfileHelper.getUserProfile(getPortalId()!!, getEventId()!!, database.userProfileDao())!!
        if (database.exhibitorMemberDao().find(exhibitorId, user.id) == null) {
            EventRepository.fetchExhibitorMembership(getPortalId()!!, getEventId()!!, exhibitorId)
        }
        val dates = eventDates
        var isLiveDay = false
        // isLiveDay is true only when DateUtils.compareRange of the event's first two dates and
        // the current time in the event's time zone returns 1. The flag goes both to the join
        // request and to the success handler.
        if (DateUtils.compareRange(dates[0], eventDates[1], ZonedDate.now(EventSettings.get().timeZoneId)) == 1) {
            isLiveDay = true
        }
        val request = ApiClient.service().joinExhibitorBooth(getPortalId()!!, exhibitorId, UserSession.getAuthToken(), isLiveDay)
        val onJoined = BoothJoinSuccessHandler(this, exhibitorId, isLiveDay)
        val onFailed = BoothJoinErrorHandler(this)
        disposables.add(request.doOnSuccess { onJoined(it) }.doOnError { onFailed(it) }.subscribe({ }, { }))
    }

    /**
     * After the media connection, joins the module's server room with joinDetails; networking,
     * exhibitor and meeting rooms need their ids set. Recording controls and media controls follow
     * only if ConferenceSession still reports connected.
     */
    override fun onConferenceConnected() {
        if (joinDetails != null) {
            runOnUiThread(ControlsUiTask(this, 3))
        }
        if (joinDetails != null) {
            when (UserSession.getCurrentModule()) {
                "SESSIONS" -> {
                    EventRepository.joinSessionRoom(getPortalId()!!, joinDetails!!)
                    runOnUiThread(MediaUiTask(this, 3))
                }
                "EXHIBITORS" -> {
                    EventRepository.joinExhibitorRoom(getPortalId()!!, exhibitorId!!, getEventId()!!, joinDetails!!)
                    ViewVisibility.show(baseBinding.activitySessionJoinModuleView.itemSessionCardView)
                }
                "NETWORKING" -> {
                    EventRepository.joinNetworkRoom(getPortalId()!!, getEventId()!!, networkTable!!, joinDetails!!, this)
                    ViewVisibility.show(baseBinding.activitySessionJoinModuleView.itemSessionCardView)
                }
                "ONE-ONE_MEETING" -> {
                    EventRepository.joinMeetingRoom(getPortalId()!!, meetingId!!, joinDetails!!)
                    ViewVisibility.show(baseBinding.activitySessionJoinModuleView.itemSessionCardView)
                }
            }
            if (ConferenceSession.isConnected) {
                showRecordingControls()
                runOnUiThread(RecordingUiTask(this, false, 1))
                updateMediaControls()
            }
        }
    }

    /**
     * Returns whether the drawer was open and has now been closed.
     */
    fun closeDrawer(): Boolean {
        val layout = baseBinding.activitySessionJoinDrawerLayout as DrawerLayout
        if (layout.isOpen) {
            layout.close()
            return true
        }
        return false
    }

    /**
     * Derives the states reported to the server. audioState starts at -1 and is only read from the
     * publisher in a video room. Example: in a video room with audio allowed and the mic on it is
     * MEDIA_ON, and with audio not allowed it is -1. videoState is MEDIA_ON or MEDIA_OFF when
     * video is allowed, else -1. Both values go to the publisher UI task and to updateMediaState.
     */
    override fun onPublisherStarted(publisher: LocalPublisher) {
        cameraOn = publisher.isVideoOn()
        audioState = -1
        if (ConferenceSession.roomType == PluginType.VIDEOROOM) {
            micOn = publisher.isAudioOn()
            val audioOn = micOn
            audioState = if (audioAllowed) {
                if (audioOn) OnAirConstants.MEDIA_ON else OnAirConstants.MEDIA_OFF
            } else {
                -1
            }
        }
        videoState = if (videoAllowed) {
            if (cameraOn) OnAirConstants.MEDIA_ON else OnAirConstants.MEDIA_OFF
        } else {
            -1
        }
        runOnUiThread(BoundUiTask(this, publisher, 22))
        updateMediaState(audioState, videoState)
    }

    /**
     * Resumes only while connected; each track counts as active only when it is both allowed and
     * switched on.
     */
    override fun resumeMedia() {
        if (ConferenceSession.isConnected) {
            ConferenceSession.resume(audioAllowed && micOn, videoAllowed && cameraOn)
        }
    }

    /**
     * Compresses a picked image under a progress dialog, then starts the uCrop screen on the
     * result. Back and outside taps cannot cancel the dialog, only the close icon can, and
     * doFinally dismisses it on success, failure or cancel.
     */
    fun cropImage(uri: Uri) {
        val dialog = Dialog(this, R.style.myDialogTheme)
        val progressBinding = CompressProgressBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(progressBinding.root)
        compressImageAndUploadProgressBinding = progressBinding
        progressBinding.statusTv.setText(R.string.preparing)
        dialog.setCancelable(false)
        dialog.show()
        // Compression results come back on the main thread, where the dialog and the crop intent
        // are used.
        val compressed = ImageCompressor.compress(this, uri).observeOn(AndroidSchedulers.mainThread())
        val withDialog = compressed.doOnSubscribe { dialog.show() }
        val closeClicks = compressImageAndUploadProgressBinding.closeIcon.clicks()
            .filter(ClickPredicate.INSTANCE)
            .take(5)
        // A close-icon click that passes ClickPredicate cancels the compression. The Single then
        // ends with a CancellationException, which the empty error consumer drops.
        val cancellable = withDialog.takeUntil(closeClicks.toFlowable(io.reactivex.BackpressureStrategy.LATEST))
        val compressSingle = cancellable.doFinally(DialogDismissAction(dialog))
        // uCrop options: the primary colour tints active widgets and the toolbar, the contrast
        // colour tints the toolbar widgets, and the current status bar colour is kept. The crop
        // writes into ImageCompressor.outputDir under the compressed file's name, at a 1:1 aspect
        // ratio. Request code 69 brings the result back to onActivityResult.
        val onCompressed: (Uri) -> Unit = { compressedUri ->
            val primaryColor = ColorResources.getColor("primaryColor", null)
            val options = Bundle()
            options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", primaryColor)
            options.putInt("com.yalantis.ucrop.ToolbarColor", primaryColor)
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ColorResources.getColor("primaryColorContrast", null))
            options.putInt("com.yalantis.ucrop.StatusBarColor", window.statusBarColor)
            val destination = Uri.fromFile(File(ImageCompressor.outputDir, UriFiles.toFile(compressedUri).name))
            val cropIntent = Intent()
            val extras = Bundle()
            extras.putParcelable("com.yalantis.ucrop.InputUri", compressedUri)
            extras.putParcelable("com.yalantis.ucrop.OutputUri", destination)
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
            extras.putAll(options)
            cropIntent.setClass(this, UCropActivity::class.java)
            cropIntent.putExtras(extras)
            startActivityForResult(cropIntent, 69)
            val path = photoPath
            if (path != null) {
                // The camera photo is no longer needed once the crop screen has its compressed
                // copy, so it is deleted and photoPath is cleared.
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
            photoPath = null
        }
        val observer = ConsumerSingleObserver(
            ConsumerWrapper(onCompressed),
            ConsumerWrapper { _: Throwable -> }
        )
        compressSingle.subscribeWith(observer)
        disposables.add(observer)
    }

    /**
     * Chooses the list from the detail label currently shown; a label matching none of the three
     * strings does nothing.
     */
    override fun moduleBasedShowDetail(view: View) {
        val text = baseBinding.activitySessionJoinModuleDetailTv.text
        if (text == getString(R.string.view_sessions)) {
            showSessions(view)
        } else if (text == getString(R.string.view_network_tables)) {
            showNetworkTables(view)
        } else if (text == getString(R.string.view_exhibitors)) {
            showExhibitors(view)
        }
    }

    /**
     * While a room is joined and not ended, leaving needs confirmation in a dialog whose text
     * depends on the module and on booth membership. Outside a room, a user who is not in the
     * exhibitors module and not a booth member gets the booth confirmation from confirmLeaveBooth.
     * Anyone else joins the booth at once.
     */
    override fun requestJoinExhibitor(exhibitorId: String) {
        val user = UserProfileHelper.getUserProfile(getPortalId()!!, getEventId()!!, database.userProfileDao())!!
        val details = joinDetails
        if (details != null && details.rDet.split("&")[1] != OnAirConstants.STATUS_ENDED) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            val dialogView = ConfirmDialogBinding.inflate(LayoutInflater.from(this)).root
            builder.setView(dialogView)
            builder.setCancelable(true)
            val dialog = builder.create()
            // If the inflated view carries no binding, the method returns without showing
            // anything.
            val dialogBinding = DataBindingUtil.getBinding<ConfirmDialogBinding>(dialogView) ?: return
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val message = if (UserSession.getCurrentModule() == "SESSIONS") {
                getString(R.string.leave_session)
            } else if (UserSession.getCurrentModule() != "NETWORKING") {
                if (UserSession.getCurrentModule() == "ONE-ONE_MEETING") {
                    getString(R.string.leave_appointment_meeting)
                } else if (database.exhibitorMemberDao().find(exhibitorId, user.id) != null) {
                    getString(R.string.leave_booth)
                } else {
                    LanguageStrings.get("msg.share.details.modal.desc")
                }
            } else {
                getString(R.string.leave_network)
            }
            dialogBinding.messageTv.text = message
            dialogBinding.yesTv.text = getString(R.string.yes)
            dialogBinding.noTv.text = getString(R.string.no)
            dialogBinding.noTv.setOnClickListener(DismissDialogListener(dialog, 1))
            dialogBinding.yesTv.setOnClickListener(LeaveConfirmListener(dialog, this, exhibitorId, user))
            dialog.show()
        } else if (UserSession.getCurrentModule() != "EXHIBITORS" && database.exhibitorMemberDao().find(exhibitorId, user.id) == null) {
            confirmLeaveBooth(exhibitorId, true)
        } else {
            openBooth(exhibitorId, true)
        }
    }

    /**
     * Leaves for good: join details are deleted, the stage display is removed, the conference is
     * left if connected, and the table and exhibitor ids are cleared. An embedded screen stops
     * there; otherwise the session module id is returned with RESULT_OK and the activity finishes.
     */
    fun leaveAndFinish() {
        UserSession.setLive(false)
        database.joinDetailsDao().deleteAll()
        removeDisplayFragment()
        if (ConferenceSession.isConnected) {
            ConferenceSession.leave()
        }
        UserSession.setNetworkTableId(null)
        UserSession.setExhibitorId(null)
        if (UserSession.isEmbedded()) {
            inSession = false
            return
        }
        val result = Intent()
        result.putExtra(OnAirConstants.EXTRA_SESSION_MODULE_ID, UserSession.getSessionModuleId())
        setResult(RESULT_OK, result)
        finish()
    }

    override fun pauseMedia() {
        ConferenceSession.pause(audioAllowed && micOn, videoAllowed && cameraOn)
    }

    /**
     * Tells the server that the user left the current module's room, then always leaves the
     * conference, even when it is not connected.
     */
    fun leaveCurrentModule() {
        when (UserSession.getCurrentModule()) {
            "SESSIONS" -> {
                EventRepository.leaveSessionRoom(getPortalId()!!, joinDetails!!.id, joinDetails!!.moduleId!!)
            }
            "EXHIBITORS" -> {
                // A participant still waiting ends as ENDED and anyone else as LEFT; the record is
                // sent either way, so exhibitorParticipant must be set.
                if (exhibitorParticipant?.status == OnAirConstants.STATUS_WAITING) {
                    exhibitorParticipant?.status = OnAirConstants.STATUS_ENDED
                } else {
                    exhibitorParticipant?.status = OnAirConstants.STATUS_LEFT
                }
                EventRepository.updateExhibitorParticipant(getPortalId()!!, exhibitorParticipant!!)
                // The booth room is left only when a join produced joinDetails; sessions,
                // networking and meetings need joinDetails set.
                if (joinDetails != null) {
                    EventRepository.leaveExhibitorRoom(
                        getPortalId()!!, joinDetails!!.id, UserSession.getExhibitorId()!!, UserSession.getRoomRun()!!
                    )
                }
            }
            "NETWORKING" -> {
                EventRepository.leaveNetworkRoom(getPortalId()!!, joinDetails!!.id, UserSession.getNetworkTableId().toString())
            }
            "ONE-ONE_MEETING" -> {
                EventRepository.endAppointment(getPortalId()!!, getEventId()!!, meetingId!!)
                EventRepository.leaveMeetingRoom(getPortalId()!!, joinDetails!!.id, meetingId!!)
            }
        }
        ConferenceSession.leave()
    }

    /**
     * Routes results by request code: 123 is a camera photo, 121 a picked image and 69 the uCrop
     * result. Every other OK result also re-registers the chat handlers at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera path is read from shared preferences rather than from the intent and wrapped
        // by the app's FileProvider before cropping. This branch returns early.
        if (resultCode == RESULT_OK && requestCode == 123) {
            val path = GsonProvider.getContext().getSharedPreferences("Preferences", 0).getString("photo_path", null)
            photoPath = path
            if (path != null) {
                val uri = FileProvider.getUriForFile(this, "com.studymetro.attendee.provider", File(path))
                cropImage(uri)
            }
            return
        }
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode != 69) {
                // The picked images come from JoinDialogs.getResultUris; only the first one is
                // cropped.
                if (requestCode == 121) {
                    val uris = JoinDialogs.getResultUris(data)
                    if (uris != null) {
                        val uri = uris.firstOrNull()
                        if (uri != null) {
                            cropImage(uri)
                        }
                    }
                }
            } else {
                val outputUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (outputUri != null) {
                    // Missing size extras read as 0.
                    val width = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
                    val height = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)
                    val user = UserProfileHelper.getUserProfile(getPortalId()!!, getEventId()!!, database.userProfileDao())!!
                    val dialog = Dialog(this, R.style.myDialogTheme)
                    dialog.setCancelable(false)
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.loader_dialog, null))
                    val connection = DeviceChecks.ensureOnline(this, null)
                    // The chain checks connectivity, uploads the cropped photo and then syncs the
                    // profile; its outcome is handled on the main thread. The loader dialog is shown
                    // on subscribe and closed in the finally step, whether the chain succeeds or fails.
                    val upload = connection.flatMapCompletable(
                        ProfilePhotoUpload(this, outputUri, user, width, height)
                    )
                    val profileSync = EventRepository.syncUserProfile(this, getEventId()!!, getPortalId()!!)
                    val uploadThenSync = upload.andThen(profileSync)
                    val withCallback = uploadThenSync.toSingle(ActivityCallable(this, 2)).observeOn(AndroidSchedulers.mainThread())
                    val onSubscribeDialog = ShowDialogAction(dialog)
                    val shown = withCallback.doOnSubscribe { onSubscribeDialog(it) }
                    val finished = shown.doFinally(DialogDismissAction(dialog, 3))
                    val observer = ConsumerSingleObserver(
                        ConsumerWrapper(PhotoUploadSuccessHandler(this)),
                        ConsumerWrapper(PhotoUploadErrorHandler(this))
                    )
                    finished.subscribeWith(observer)
                    disposables.add(observer)
                }
            }
        }
        // Every OK result that reaches here, including returns from the polls, questions and
        // panelist screens, registers the chat handlers again under listenerKey and runs the
        // session UI task.
        if (resultCode == RESULT_OK) {
            ChatMessageRegistry.register(listenerKey, ChatMessageHandler(this))
            LifecycleHelper.register(listenerKey, ChatClickConsumer(this))
            runOnUiThread(SessionUiTask(this, 0))
        }
    }

    /**
     * Back never finishes directly: it closes an open stage display, and otherwise asks to leave
     * the module with confirmation.
     */
    override fun onBackPressed() {
        if (showingStageDisplay) {
            runOnUiThread(MediaUiTask(this, 0))
        } else {
            exitModule(true)
        }
    }

    /**
     * Sets up the screen from the intent. Session flags are reset and the chat handlers are
     * registered before the module is chosen. The binding handlers, adapter and navigation
     * listener are set before the settings and tables load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoader()
        setSupportActionBar(baseBinding.activitySessionJoinToolbar)
        AppExtensions.applyWindowInsets(this, baseBinding.root, false, true)
        UserSession.setRecording(false)
        UserSession.setSessionEndedFlag("")
        UserSession.setScreenSharing(false)
        ChatMessageRegistry.register(listenerKey, ChatMessageHandler(this))
        LifecycleHelper.register(listenerKey, ChatClickConsumer(this))
        UserSession.setChatFilter("")
        UserSession.setActiveTab("null")
        // Marks the conference as not connected, so callbacks that check isConnected treat this
        // room as not yet connected.
        ConferenceSession.isConnected = false
        val recordingLabel = LanguageStrings.get("lbl.rec")
        // Read on the main thread; onEventReady later uses its dates.
        event = database.eventDao().getById(getEventId()!!)
        baseBinding.activitySessionJoinRecordingTv.text = recordingLabel
        // The intent must carry extras; the !! throws otherwise.
        val extras = intent.extras!!
        val session = extras.getParcelable<Data>("session")
        val table = intent.getParcelableExtra<NetworkTables>("networkTable")
        networkTable = if (table == null) null else table
        exhibitorId = session?.exhibitorId
        meetingId = session?.meetingId
        UserSession.setExhibitorId(null)
        UserSession.setMeetingId(null)
        // The chat of the room opened before is not this room's: the chats sheet joins this one's.
        UserSession.setChatId(null)
        eventMode = database.eventDao().getEventType(getEventId()!!)
        // With no session, table or meeting, every room id in UserSession is cleared. An exhibitor
        // id alone still selects the EXHIBITORS module and highlights its drawer item; otherwise
        // the module home shows.
        if (session?.sessionId == null && networkTable == null && meetingId == null) {
            UserSession.setSessionId("null")
            UserSession.setCurrentModule("null")
            UserSession.setNetworkTableId(null)
            UserSession.setMeetingId(null)
            UserSession.setExhibitorId(null)
            UserSession.setLive(false)
            inSession = false
            if (exhibitorId != null) {
                UserSession.setNetworkTableId(null)
                UserSession.setExhibitorId(null)
                baseBinding.activitySessionJoinDrawerExhibitorsTv.setTextColor(getColor(R.color.cornflower_blue))
                // compoundDrawables[0] is the left drawable, which must exist; its icon is tinted
                // with SRC_IN to match the text.
                baseBinding.activitySessionJoinDrawerExhibitorsTv.compoundDrawables[0].setColorFilter(
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                )
                UserSession.setCurrentModule("EXHIBITORS")
            } else {
                showModuleHome()
            }
        } else {
            sessionId = session?.sessionId
            isRehearsal = session?.isRehearsal
            // exhibitorId is taken from the session data again, so it drives the branch below the
            // same way it did the outer check.
            val sessionExhibitorId = if (session != null) session.exhibitorId else null
            exhibitorId = sessionExhibitorId
            // A network table wins over a session id, and a session id over an exhibitor id. With
            // none of these, a meeting id was present, so the last branch selects a one-to-one
            // meeting.
            if (networkTable != null) {
                UserSession.setExhibitorId(null)
                baseBinding.activitySessionJoinDrawerNetworkTablesTv.setTextColor(getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerNetworkTablesTv.compoundDrawables[0].setColorFilter(
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                )
                UserSession.setCurrentModule("NETWORKING")
                networkTable!!.supports()
                networkTable!!.checkAccess()
                baseBinding.activitySessionJoinTitleTv.text = networkTable!!.name
            } else if (sessionId != null) {
                UserSession.setExhibitorId(null)
                UserSession.setNetworkTableId(null)
                baseBinding.activitySessionJoinDrawerSessionsTv.setTextColor(getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerSessionsTv.compoundDrawables[0].setColorFilter(
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                )
                UserSession.setCurrentModule("SESSIONS")
                val id = sessionId
                if (id != null) {
                    UserSession.setSessionId(id)
                    val title = database.sessionTranslationDao().getTitle(sessionId)
                    baseBinding.activitySessionJoinTitleTv.text = title
                    // The room member list starts from every row in the member table.
                    roomMembers.addAll(database.onAirRoomMemberDao().getAll())
                }
                if (UserSession.isHost()) {
                    EventRepository.fetchBackstageData(getPortalId()!!, getEventId()!!)
                }
            } else if (sessionExhibitorId != null) {
                UserSession.setSessionId("null")
                UserSession.setCurrentModule("null")
                UserSession.setNetworkTableId(null)
                baseBinding.activitySessionJoinDrawerExhibitorsTv.setTextColor(getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerExhibitorsTv.compoundDrawables[0].setColorFilter(
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                )
                UserSession.setCurrentModule("EXHIBITORS")
                // Booth rooms use the booth menu in the bottom navigation.
                baseBinding.activitySessionJoinBnv.menu.clear()
                baseBinding.activitySessionJoinBnv.inflateMenu(R.menu.booth_menu)
            } else {
                // The module is first reset to "null" and then set, so the final value is
                // ONE-ONE_MEETING.
                UserSession.setSessionId("null")
                UserSession.setCurrentModule("null")
                UserSession.setNetworkTableId(null)
                UserSession.setCurrentModule("ONE-ONE_MEETING")
                baseBinding.activitySessionJoinDrawerMyMeetingsTv.setTextColor(getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerMyMeetingsTv.compoundDrawables[0].setColorFilter(
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                )
            }
            // The exit icon is hidden only for sessions.
            if (UserSession.getCurrentModule() == "SESSIONS") {
                ViewVisibility.hide(baseBinding.activitySessionJoinExitIv)
            } else {
                ViewVisibility.show(baseBinding.activitySessionJoinExitIv)
            }
        }
        baseBinding.setHandlers(SessionJoinHandlers(this, sessionId, this))
        ActiveScreens.sessionJoinActivity = this
        baseBinding.activitySessionJoinRemoteMembersRv.layoutManager = LinearLayoutManager(this)
        // The adapter receives remoteMembers and audioStreams, the collections the conference
        // callbacks change.
        remoteMembersAdapter = RemoteMembersAdapter(this, remoteMembers, audioStreams)
        baseBinding.activitySessionJoinRemoteMembersRv.adapter = remoteMembersAdapter
        baseBinding.activitySessionJoinRemoteMembersRv.animation = null
        baseBinding.activitySessionJoinBnv.setOnItemSelectedListener(this)
        NetworkTablesStore.reset()
        OnAirPreferenceSettings.setOnAirSettings()
        EventConfSettingsLoader.load(getPortalId()!!, getEventId()!!)
        loadNetworkTables()
        ViewVisibility.show(baseBinding.activitySessionJoinDrawerExitVirtualSpaceTv)
        baseBinding.activitySessionJoinMenuIv.setOnClickListener(ActivityClickListener(this, 0))
        // Audio routing starts only when it is not yet running and a headset is present at
        // creation.
        if (!AudioRouteManager.isStarted() && DeviceChecks.hasHeadset()) {
            AudioRouteManager.start()
        }
    }

    /**
     * The super call is wrapped so that the conference release and the listener removal below
     * still run if it throws.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Exception) {
        }
        // A still-connected conference is released and then reported through
        // onConferenceDisconnected, which sends the module's server-side leave.
        if (ConferenceSession.isConnected) {
            ConferenceSession.release(false, false)
            onConferenceDisconnected()
        }
        handler.removeCallbacksAndMessages(null)
        // The screen no longer hears the WMS messages (EventRepository.subscribeSession put it on the droplet).
        synchronized(UserSession.chatDroplet) { UserSession.chatDroplet.removeAll { it.callback === this } }
    }

    /**
     * A dimmed control (alpha not 1, such as 0.5) ignores taps; the same check guards requestMic
     * and the drawer's list items.
     */
    override fun onUpdateCameraState(v: View) {
        if (v.alpha != 1.0f) {
            return
        }
        runOnUiThread(PayloadUiTask(v, this, 16))
    }

    /**
     * join switches to the EXHIBITORS module and joins the booth; otherwise only the booth info
     * screen opens.
     */
    fun openBooth(exhibitorId: String, join: Boolean) {
        if (join) {
            UserSession.setCurrentModule("EXHIBITORS")
            joinExhibitor(exhibitorId)
        } else {
            ActiveScreens.boothHost = this
            val intent = Intent(this, BoothInfoActivity::class.java)
            intent.putExtra("exhibitorId", exhibitorId)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
        }
    }

    /**
     * Reacts to losing the media connection. With a join, part 1 of rDet decides the step: a
     * non-waiting room that is still connected is left, and otherwise the room is ended locally.
     * The stage display is then closed and the module's server room is left; sessions also run
     * handleSessionEnded.
     */
    override fun onConferenceDisconnected() {
        val details = joinDetails
        if (details != null) {
            if (details.rDet.split("&")[1] != OnAirConstants.STATUS_WAITING) {
                if (ConferenceSession.isConnected) {
                    ConferenceSession.leave()
                } else {
                    onSessionEnded()
                }
            } else {
                onSessionEnded()
            }
            if (showingStageDisplay) {
                runOnUiThread(RoomUiTask(this, 1))
            }
            when (UserSession.getCurrentModule()) {
                "SESSIONS" -> {
                    handleSessionEnded()
                    EventRepository.leaveSessionRoom(getPortalId()!!, joinDetails!!.id, joinDetails!!.moduleId!!)
                }
                "EXHIBITORS" -> {
                    EventRepository.updateExhibitorParticipant(getPortalId()!!, exhibitorParticipant!!)
                    EventRepository.leaveExhibitorRoom(
                        getPortalId()!!, joinDetails!!.id, UserSession.getExhibitorId()!!, UserSession.getRoomRun()!!
                    )
                }
                "NETWORKING" -> {
                    EventRepository.leaveNetworkRoom(getPortalId()!!, joinDetails!!.id, UserSession.getNetworkTableId().toString())
                }
                "ONE-ONE_MEETING" -> {
                    EventRepository.endAppointment(getPortalId()!!, getEventId()!!, meetingId!!)
                    EventRepository.leaveMeetingRoom(getPortalId()!!, joinDetails!!.id, meetingId!!)
                }
            }
        } else if (UserSession.getCurrentModule() == "EXHIBITORS") {
            // Without a join, only a booth participant record is sent, and it must exist.
            EventRepository.updateExhibitorParticipant(getPortalId()!!, exhibitorParticipant!!)
        }
    }

    /**
     * Reloads the event after it is republished. The registration and track fetches start when the
     * load is subscribed, not after it succeeds, and a failed load leaves the event.
     */
    override fun republishedEvent() {
        val loaded = EventRepository(this, cacheOptions()).load().observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<EventLoadResult>({ }, { error: Throwable ->
            exitEvent(null)
            if (!DeviceChecks.handleApiError(this, error) && error !is SessionExpiredException && error !is NoNetworkException) {
            }
        })
        loaded.doOnSubscribe {
            EventRepository.fetchSessionRegistrations(getPortalId()!!, getEventId()!!)
            EventRepository.fetchTracks(getPortalId()!!, getEventId()!!)
        }.subscribeWith(observer)
        disposables.add(observer)
    }

    override fun requestMic(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        runOnUiThread(BoundUiTask(view, this, 23))
    }

    /**
     * Handles session room messages. Nothing runs without an id or once the rDet status is ENDED.
     * Each id then updates the store, the member table or the local access state, and asks the
     * open panels to redraw.
     */
    @Throws(JSONException::class)
    override fun sessionBasedWmsMessage(hashtable: Hashtable<String, String>) {
        if (hashtable["id"] == null) {
            return
        }
        val details = joinDetails
        if (details != null && details.rDet.split("&")[1] != OnAirConstants.STATUS_ENDED) {
            val id = hashtable["id"]?.toInt()
            when (id) {
                // Id 0 restarts the room: a user in the session leaves the conference and joins
                // again as rehearsal or live, and the restart UI task runs in every case.
                0 -> {
                    if (UserSession.isInSession()) {
                        if (ConferenceSession.isConnected) {
                            ConferenceSession.leave()
                        }
                        if (isRehearsal!!) {
                            startRehearsalJoin()
                        } else {
                            startSessionJoin()
                        }
                    }
                    runOnUiThread(RoomRestartTask.INSTANCE)
                }
                OnAirConstants.WMS_MEMBER_JOINED -> {
                    // The whole message map is parsed; the member is marked active and appended to
                    // roomMembers without a duplicate check.
                    val joined = GsonProvider.getGson().fromJson(hashtable.toString(), SessionMemberJoined::class.java)
                    joined.msg.isActive = true
                    roomMembers.add(joined.msg)
                    if (joined.msg.confRole == 0) {
                        NetworkTablesStore.addSpeaker(joined.msg.profile)
                    }
                    database.onAirRoomMemberDao().insert(joined.msg)
                    EventRepository.fetchProfileMeta(joined.msg.profile)
                }
                OnAirConstants.WMS_MEMBER_REMOVED -> {
                    // The removal concerns this user when sId equals the profile in joinDetails.
                    if (hashtable["sId"] == joinDetails!!.profile) {
                        runOnUiThread(SessionUiTask(this, 3))
                    }
                }
                // Updated access is applied at once. A changed-access message below only stores
                // the states, which take effect at the next applyAccessState call.
                OnAirConstants.WMS_ACCESS_UPDATED -> {
                    val status = GsonProvider.getGson().fromJson(hashtable.toString(), MicAndCameraAccessStatus::class.java)
                    if (status.msg.ruId == joinDetails!!.ruId) {
                        audioState = status.msg.audioState
                        videoState = status.msg.videoState
                        allowedAccess = status.msg.allowedAccess
                        applyAccessState()
                    }
                }
                OnAirConstants.WMS_ACCESS_CHANGED -> {
                    val status = GsonProvider.getGson().fromJson(hashtable.toString(), MicAndCameraAccessStatus::class.java)
                    if (status.msg.ruId == joinDetails!!.ruId) {
                        audioState = status.msg.audioState
                        videoState = status.msg.videoState
                        allowedAccess = status.msg.allowedAccess
                    }
                }
                OnAirConstants.WMS_QUESTION_ADDED -> {
                    runOnUiThread(LayoutUiTask(this, 4))
                    val msg = hashtable["msg"]
                    // With no "msg", the string "null" is parsed, which Gson turns into null, so
                    // the store receives null; the reply, reaction and poll branches below behave
                    // the same way.
                    val question = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomQuestion") else null).toString(),
                        OnAirRoomQuestions::class.java
                    )
                    NetworkTablesStore.addQuestion(question)
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                }
                OnAirConstants.WMS_REPLY_ADDED -> {
                    val msg = hashtable["msg"]
                    val replies = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomQnReply") else null).toString(),
                        OnAirRoomQnReplies::class.java
                    )
                    NetworkTablesStore.replies.add(replies)
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                }
                OnAirConstants.WMS_QUESTION_DELETED -> {
                    val msg = hashtable["msg"]
                    NetworkTablesStore.removeQuestion(
                        (if (msg != null) JSONObject(msg).get("id") else null).toString()
                    )
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                }
                OnAirConstants.WMS_REACTION_ADDED -> {
                    val msg = hashtable["msg"]
                    val reactions = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomQnReaction") else null).toString(),
                        OnAirRoomQnReactions::class.java
                    )
                    NetworkTablesStore.addReaction(reactions)
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                    ActiveScreens.qnaBadge?.refresh()
                }
                OnAirConstants.WMS_QUESTION_REMOVED -> {
                    val msg = hashtable["msg"]
                    NetworkTablesStore.removeQuestion(
                        (if (msg != null) JSONObject(msg).get("id") else null).toString()
                    )
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                    ActiveScreens.qnaBadge?.refresh()
                }
                OnAirConstants.WMS_POLL_UPDATED -> {
                    val msg = hashtable["msg"]
                    val polls = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomPoll") else null).toString(),
                        OnAirRoomPolls::class.java
                    )
                    NetworkTablesStore.addPoll(polls)
                    GlobalEventHolder.pollsScreen?.refresh()
                }
                OnAirConstants.WMS_POLL_DELETED -> {
                    val msg = hashtable["msg"]
                    val pollId = (if (msg != null) JSONObject(msg).get("id") else null).toString()
                    NetworkTablesStore.deletePoll(pollId)
                    ActiveScreens.questionsPanel?.sessionBasedWmsMessage(hashtable)
                }
                OnAirConstants.WMS_POLL_PUBLISHED -> {
                    val msg = hashtable["msg"]
                    val polls = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomPoll") else null).toString(),
                        OnAirRoomPolls::class.java
                    )
                    NetworkTablesStore.addPoll(polls)
                    runOnUiThread(PollUiTask(polls, this, hashtable, 6))
                    GlobalEventHolder.pollsScreen?.refresh()
                }
                OnAirConstants.WMS_POLL_RESULT -> {
                    val msg = hashtable["msg"]
                    val result = JSONObject(
                        (if (msg != null) JSONObject(msg).get("onAirRoomPollResult") else null).toString()
                    )
                    // The poll is looked up by the result's poll id. Only a result whose member
                    // equals joinDetails.id marks it answered and stores the submitted form data;
                    // the polls screen refreshes either way.
                    val polls = NetworkTablesStore.findPoll(result.get("onAirRoomPoll").toString())
                    if (polls != null) {
                        if (result.get("member") == joinDetails!!.id) {
                            polls.isPollAnswered = true
                            val formData = result.getJSONObject("formData")
                            polls.formDatas = JsonParser.parseString(formData.toString()).asJsonObject
                            NetworkTablesStore.addPoll(polls)
                        }
                    }
                    GlobalEventHolder.pollsScreen?.refresh()
                }
                OnAirConstants.WMS_RECORDING -> {
                    val msg = hashtable["msg"]
                    // The payload may come wrapped in one pair of square brackets;
                    // removeSurrounding strips them only when both are present. Only a recording
                    // for the current room run changes the UI.
                    val recording = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg.removeSurrounding("[", "]")).get("onAirRoomRecording") else null).toString(),
                        OnAirRoomRecording::class.java
                    )
                    if (recording.roomRun == UserSession.getRoomRun()) {
                        val state = recording.state
                        runOnUiThread(RecordingStateTask(state, this))
                    }
                }
                OnAirConstants.WMS_STAGE_QUESTION -> {
                    val msg = hashtable["msg"]
                    val question = GsonProvider.getGson().fromJson(
                        (if (msg != null) JSONObject(msg).get("onAirRoomQuestion") else null).toString(),
                        OnAirRoomQuestions::class.java
                    )
                    NetworkTablesStore.addQuestion(question)
                    val mode = eventMode
                    // Stage questions are always stored but shown only outside event modes 0 and
                    // 2.
                    if (mode != 0 && mode != 2) {
                        runOnUiThread(PayloadUiTask(this, hashtable, 17))
                    }
                }
                OnAirConstants.WMS_EMOJI -> {
                    // Emojis are dropped unless the screen is resumed; the return leaves the whole
                    // handler.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    val emoji = JSONObject(hashtable["msg"]!!).get("emoji").toString()
                    runOnUiThread(MessageUiTask(this, emoji, 2))
                }
                OnAirConstants.WMS_STAGE_DISPLAY -> {
                    if (eventMode == 4) {
                        return
                    }
                    val data = GsonProvider.getGson().fromJson(
                        JSONObject(hashtable["msg"]!!).get("stageDisplayData").toString(),
                        StageDisplayData::class.java
                    )
                    // A display message with neither a question nor a poll clears the stage. The
                    // flag is set first, so onBackPressed closes the display instead of leaving
                    // the module. A message with both shows both, question first.
                    if (data.question == null && data.poll == null) {
                        showingStageDisplay = true
                        onBackPressed()
                    }
                    data.question?.let { showStageDisplay(it, StageDisplayType.QUESTION) }
                    data.poll?.let { showStageDisplay(it, StageDisplayType.POLL) }
                }
            }
        }
    }

    /**
     * Every published profile is stored; only non-organizers get the UI task for it.
     */
    override fun sessionPublishProfile(hashtable: Hashtable<String, String>) {
        val metas = GsonProvider.getGson().fromJson(hashtable["msg"], ProfileMetas::class.java)
        database.profileMetasDao().insert(metas)
        if (!NetworkTablesStore.isOrganizer(getEventId()!!)) {
            runOnUiThread(ProfileUiTask(this, metas, hashtable, 5))
        }
    }

    /**
     * Dimmed items ignore taps, and the drawer closes before the sheet opens; the other list items
     * below work the same way.
     */
    override fun showExhibitors(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        ActiveScreens.boothHost = this
        closeDrawer()
        ExhibitorFragment().show(supportFragmentManager, "ExhibitorFragment")
    }

    override fun showMeetings(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        closeDrawer()
        ActiveScreens.meetingsHost = this
        MeetingsFragment().show(supportFragmentManager, "MeetingsFragment")
    }

    override fun showNetworkTables(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        closeDrawer()
        // The table list is refreshed before the sheet opens.
        EventRepository.refreshNetworkTables(getPortalId()!!, getEventId()!!)
        NetworkTablesFragment().show(supportFragmentManager, "NetworkTablesFragment")
    }

    override fun showSessions(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        closeDrawer()
        SessionsFragment().show(supportFragmentManager, "SessionsFragment")
    }

    /**
     * Outside networking, the leaving member is removed from the adapter's map at its position
     * before removal. Example: with keys [a, b, c], b leaving gives index 1. In modes 0 and 2
     * during a session, the single remaining item is redrawn. Networking keeps the member and only
     * updates it.
     */
    override fun onRemoteMemberLeft(remoteMember: RemoteMember) {
        if (UserSession.getCurrentModule() != "NETWORKING") {
            val adapter = remoteMembersAdapter
            if (adapter.members.containsKey(remoteMember.userId())) {
                val index = adapter.members.keys.indexOf(remoteMember.userId())
                adapter.members.remove(remoteMember.userId())
                adapter.notifyItemRemoved(index)
                val mode = adapter.eventMode
                if ((mode == 0 || mode == 2) && UserSession.getCurrentModule() == "SESSIONS" && adapter.members.size == 1) {
                    adapter.notifyItemChanged(0)
                }
            }
        } else {
            remoteMembersAdapter.updateMember(remoteMember)
        }
        refreshMemberLayout()
    }

    /**
     * Outside sessions the flag follows the change; a running session keeps the value it was
     * opened with.
     */
    override fun onRehearsalChanged(rehearsal: Boolean) {
        if (UserSession.getCurrentModule() != "SESSIONS") {
            isRehearsal = rehearsal
        }
    }

    /**
     * Loads the network tables and hands them to NetworkTablesUiTask; failures are dropped.
     * networkTableUpdate calls this for every table message.
     */
    fun loadNetworkTables() {
        val request = ApiClient.service().getNetworkTables(getPortalId()!!, getEventId()!!, UserSession.getAuthToken())
            .doOnSuccess { response ->
                runOnUiThread(NetworkTablesUiTask(this, response, 18))
            }
            .doOnError { }
        disposables.add(request.subscribe({ }, { }))
    }

    /**
     * Needs joinDetails. Success hands the response and reaction to ReactionResultTask on the main
     * thread, which gets onSuccess. onFailure is called from doOnError on the thread that reports
     * the error, not on the main thread.
     */
    fun postReaction(reaction: String, onFailure: () -> Unit, onSuccess: () -> Unit) {
        val request = ApiClient.service()
            .postSessionRoomReact(getPortalId()!!, joinDetails!!.moduleId!!, joinDetails!!.id, reaction, UserSession.getAuthToken())
            .doOnSuccess { response ->
                runOnUiThread(ReactionResultTask(response, reaction, this, onSuccess))
            }
            .doOnError { onFailure() }
        disposables.add(request.subscribe({ }, { }))
    }

    override fun onPublisherUpdated(publisher: LocalPublisher) {
        val videoOn = publisher.isVideoOn()
        val audioOn = publisher.isAudioOn()
        runOnUiThread(PublisherUiTask(this, videoOn, audioOn))
    }

    /**
     * Remote member updates reach the UI only while the room is LIVE.
     */
    override fun onRemoteMemberUpdated(remoteMember: RemoteMember) {
        val details = joinDetails
        if (details != null && details.rDet.split("&")[1] == OnAirConstants.STATUS_LIVE) {
            runOnUiThread(BoundUiTask(this, remoteMember, 24))
        }
    }

    /**
     * join false only opens the booth info. join true asks first, with the leave-booth text for
     * members and the share-details text for others, and BoothLeaveConfirmListener gets the join
     * flag.
     */
    fun confirmLeaveBooth(exhibitorId: String, join: Boolean) {
        if (!join) {
            openBooth(exhibitorId, join)
        } else {
            val user = UserProfileHelper.getUserProfile(getPortalId()!!, getEventId()!!, database.userProfileDao())!!
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            val dialogView = ConfirmDialogBinding.inflate(LayoutInflater.from(this)).root
            builder.setView(dialogView)
            builder.setCancelable(true)
            val dialog = builder.create()
            val dialogBinding = DataBindingUtil.getBinding<ConfirmDialogBinding>(dialogView) ?: return
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val message = if (database.exhibitorMemberDao().find(exhibitorId, user.id) != null) {
                getString(R.string.leave_booth)
            } else {
                LanguageStrings.get("msg.share.details.modal.desc")
            }
            dialogBinding.messageTv.text = message
            dialogBinding.yesTv.text = getString(R.string.yes)
            dialogBinding.noTv.text = getString(R.string.no)
            dialogBinding.noTv.setOnClickListener(DismissDialogListener(dialog, 2))
            dialogBinding.yesTv.setOnClickListener(BoothLeaveConfirmListener(dialog, this, exhibitorId, join))
            dialog.show()
        }
    }

    /**
     * Handles custom WMS messages. The raw text first goes to the sessions panel; the chat,
     * active-member and session-status parts are then handled independently, so one message can
     * trigger several of them.
     */
    override fun wmsCustomMessage(message: String) {
        ActiveScreens.sessionsPanel?.onCustomMessage(message)
        val json = GsonProvider.getGson().fromJson(message, JsonObject::class.java)
        if (json.get("msg") != null && json.get("chid") != null) {
            // A message for the open chat is stored with its time and shown. A message for any
            // other chat only raises the badge, which onChatClosed and the chat item clear.
            if (UserSession.getChatId() != null && json.get("chid").asString == UserSession.getChatId()) {
                val msg = GsonProvider.getGson().fromJson(json.get("msg"), Msg::class.java)
                msg.time = json.get("time").asString
                NetworkTablesStore.chatMessages.add(msg)
                ActiveScreens.chatPanel?.onMessage(message)
                runOnUiThread(RoomUiTask(this, 5))
            } else {
                baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).isVisible = true
                ActiveScreens.chatPanel?.onMessage(message)
            }
        }
        if (json.get("module") != null && json.get("module").asString == "room" &&
            json.get("operation").asString == "activeMembers"
        ) {
            EventRepository.fetchActiveMembers(getPortalId()!!, getEventId()!!)
        }
        // Any exception while handling a session status, such as a missing field or a missing
        // session row, is caught and the rest of this part is skipped.
        if (json.get("module") != null && json.get("module").asString == "sessionStatus") {
            try {
                val session = GsonProvider.getGson().fromJson(json.get("data").asJsonObject.get("session"), Session::class.java)
                NetworkTablesStore.updateSessionStatus(session.id, session.status)
                if (UserSession.getCurrentModule() == "SESSIONS" || UserSession.getCurrentModule() == "null") {
                    // Hosts see status 4 as 2 and status 1 as 3, and the store is written again
                    // with the mapped value. Example: 4 is stored as 4, then overwritten with 2.
                    if (UserSession.isHost()) {
                        if (session.status.toString() == "4") {
                            session.status = "2".toInt()
                        } else if (session.status.toString() == "1") {
                            session.status = "3".toInt()
                        }
                        NetworkTablesStore.updateSessionStatus(session.id, session.status)
                    }
                    // Status 3 for the open session ends it here: the ended flag is set to "true",
                    // the end is handled and the conference is left.
                    if (session.status.toString() == "3" && session.id == sessionId) {
                        UserSession.setSessionEndedFlag("true")
                        handleSessionEnded()
                        ConferenceSession.leave()
                    }
                    var trackId: String? = null
                    if (sessionId != null) {
                        val entity = database.sessionDao().findById(sessionId!!)
                        if (entity != null) {
                            trackId = entity.trackId
                        }
                    }
                    // A session that is live in the store but not yet joined goes to the
                    // registration task. Otherwise a status 2 session may replace this one.
                    if (!(NetworkTablesStore.liveSession(session.id) != null && NetworkTablesStore.joinedSession(session.id) == null)) {
                        if (session.status.toString() == "2") {
                            val entity = database.sessionDao().getSession(session.id, getEventId()!!)
                            if (!OnAirConstants.NON_LIVE_SESSION_TYPES.contains(entity!!.sessionType)) {
                                // Read as (trackId set and equal) or trackId null. Example:
                                // current track t1 and new track t2 gives false, while a screen
                                // without a current session accepts any track.
                                if (trackId != null && trackId == session.trackId || trackId == null) {
                                    if (UserSession.isEmbedded()) {
                                        return
                                    }
                                    if (ConferenceSession.isConnected || UserSession.isInSession()) {
                                        // If media is active, the message is posted to the main
                                        // looper 500 ms later, before the screen restarts on the
                                        // new session.
                                        Handler(Looper.getMainLooper()).postDelayed(MessageUiTask(this, message, 1), 500L)
                                    }
                                    finish()
                                    val data = Data()
                                    data.sessionId = session.id
                                    data.isRehearsal = isRehearsal == true
                                    val bundle = Bundle()
                                    bundle.putParcelable("session", data)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            } else {
                                // A session of a non-live type isn't joined; its id is kept and
                                // the module home is shown.
                                sessionId = session.id
                                showModuleHome()
                            }
                        }
                    } else {
                        runOnUiThread(RegistrationUiTask(this, session.id, false))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun openBoothInfo(exhibitorId: String) {
        ActiveScreens.boothHost = this
        val intent = Intent(this, BoothInfoActivity::class.java)
        intent.putExtra("exhibitorId", exhibitorId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
    }

    /**
     * Asks for RECORD_AUDIO, with the result observed on the main thread. A grant runs
     * MicPermissionAction and a denial runs MicPermissionErrorHandler.
     */
    fun requestMicPermission() {
        val permission = Completable.create(PermissionRequest(this, "android.permission.RECORD_AUDIO", true))
            .observeOn(AndroidSchedulers.mainThread())
        val onGranted = MicPermissionAction(this, 2)
        val onDenied = MicPermissionErrorHandler(this)
        val observer = CallbackCompletableObserver({ onDenied(it) }, onGranted)
        permission.subscribeWith(observer)
        disposables.add(observer)
    }

    /**
     * Removes whatever fragment occupies the display container; nothing happens when it is empty.
     */
    fun removeDisplayFragment() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.activity_session_join_display_data_container)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onRoomReady() {
        runOnUiThread(ControlsUiTask(this, 2))
    }

    fun refreshScreenShareLayout() {
        runOnUiThread(ControlsUiTask(this, 0))
    }

    override fun showStageDisplay(displayId: String, type: StageDisplayType) {
        runOnUiThread(DisplayUiTask(this, type, displayId, 4))
    }

    fun hideLoader() {
        runOnUiThread(DrawerUiTask(this, 5))
    }

    override fun showExhibitorDetail(exhibitorId: String) {
        showModuleDetail(null, exhibitorId, null)
    }

    fun showLoader() {
        runOnUiThread(DrawerUiTask(this, 1))
    }

    fun showModuleDetail(table: NetworkTables?, exhibitorId: String?, meetingId: String?) {
        runOnUiThread(ModuleDetailTask(this, table, exhibitorId, meetingId))
    }

    override fun onReconnecting() {
        runOnUiThread(RoomUiTask(this, 2))
    }

    override fun showMeetingDetail(meetingId: String) {
        showModuleDetail(null, null, meetingId)
    }

    override fun contentView(): View {
        return rootView
    }

    override fun onJoinFailed() {
        runOnUiThread(DrawerUiTask(this, 2))
    }

    override fun onRecordingStateChanged(state: Int) {
        runOnUiThread(RecordingStateTask(state, this))
    }

    /**
     * Only removes the stream from the list; the adapter is not notified here.
     */
    override fun onAudioStreamRemoved(audioStream: AudioStream) {
        audioStreams.remove(audioStream)
    }

    override fun onSubscriberAdded(subscriber: Subscriber) {
    }

    override fun onConnectionLost() {
        runOnUiThread(RoomUiTask(this, 0))
    }

    override fun chatChannel(channel: ChatChannel) {
    }

    /** The chats sheet was closed: its messages have been seen, so the chat item loses its badge. */
    override fun onChatClosed() {
        baseBinding.activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).isVisible = false
    }

    override fun onLocalTracks(list: List<MediaTrack>) {
        runOnUiThread(TracksUiTask(this, list, 0))
    }

    override fun eventDetailLoaded(data: SiteCacheData) {
    }

    override fun onAudioStreamChanged(stream: AudioStream) {
        runOnUiThread(StreamUiTask(this, stream, 15))
    }

    override fun onPublisherStopped(publisher: LocalPublisher) {
        runOnUiThread(MediaUiTask(this, 2))
    }

    override fun galleryData(json: String) {
    }

    override fun getSuccess(success: Boolean) {
    }

    override fun onActiveSpeakerChanged(stream: AudioStream) {
        runOnUiThread(SessionUiTask(this, 2))
    }

    fun showModuleHome() {
        runOnUiThread(LayoutUiTask(this, 0))
    }

    override fun joinSession(join: OnAirSessionJoin) {
    }

    /**
     * confirm is passed to ExitUiTask as it stands; onBackPressed passes true.
     */
    override fun exitModule(confirm: Boolean?) {
        runOnUiThread(ExitUiTask(this, confirm, 18))
    }

    override fun networkTableUpdate(hashtable: Hashtable<String, String>) {
        loadNetworkTables()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun openNavDrawer(view: View) {
        runOnUiThread(DrawerUiTask(this, 0))
    }

    override fun showNetworkTableDetail(table: NetworkTables) {
        showModuleDetail(table, null, null)
    }

    fun showRecordingControls() {
        runOnUiThread(DrawerUiTask(this, 4))
    }

    override fun refreshBackground() {
        runOnUiThread(LayoutUiTask(this, 3))
    }

    override fun onSubscriberRemoved(subscriber: Subscriber) {
    }

    /**
     * Every media-flag mapping ends here, so control redraws always happen on the main thread.
     */
    fun updateMediaControls() {
        runOnUiThread(MediaUiTask(this, 1))
    }

    override fun openMyMeetings() {
        showMeetings(baseBinding.activitySessionJoinDrawerMyMeetingsTv)
    }

    /** Shows the screen's video view again, as the older session screen does, before a poll result opens over it. */
    fun refreshPreview() {
        ViewVisibility.show(baseBinding.activitySessionJoinWebrtcView)
    }

    /**
     * Fetches the results of the session poll [pollId]: [onResult] gets the poll id and the
     * results, [onError] a failed request.
     */
    fun showPollResult(pollId: String, onError: (Throwable) -> Unit, onResult: (String, ResponseBody) -> Unit) {
        val request = ApiClient.service()
            .getSessionPollResults(getPortalId()!!, joinDetails!!.moduleId!!, pollId, UserSession.getAuthToken())
        // The request is kept in disposables; both callbacks run on whatever thread the request
        // delivers on.
        disposables.add(request.subscribe({ onResult(pollId, it) }, { onError(it) }))
    }

    /** Closes the stage display: its fragment goes and the session content shows again. */
    fun dismissDisplayData() {
        removeDisplayFragment()
        // Clearing the flag lets back leave the module again.
        showingStageDisplay = false
        baseBinding.activitySessionJoinContent.visibility = View.VISIBLE
    }

    /** A poll or question put on the stage that this screen can't show: the stage display closes. */
    class DisplayDataMissingAction(private val activity: UnifiedSessionJoinActivity) : () -> Unit {
        override fun invoke() {
            activity.dismissDisplayData()
        }
    }

    /** The dialogs this screen opened; a new one closes them first ([prepareDialog]). */
    @JvmField
    val openDialogs = ArrayList<androidx.fragment.app.Fragment>()

    /** A new dialog closes the dialogs opened before it. */
    fun prepareDialog() {
        // Only entries that are dialog fragments are dismissed, with state loss allowed so this
        // also works after onSaveInstanceState. The list is emptied either way.
        for (fragment in openDialogs) {
            (fragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        }
        openDialogs.clear()
    }
}
