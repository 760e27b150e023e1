/*
 * Packs a two-operand action into a Runnable: the constructor fixes two untyped operands and an
 * integer opcode, and run() branches on the opcode, casts both operands to the types that branch
 * expects and performs one action. The branches cover camera and capture-session cleanup,
 * image-processing results, recorder source state, date-input errors, and screens for questions,
 * chat, emoji reactions, session joining and appointments. Instances share no state with each
 * other; each branch works only on its two operands plus singletons such as the user preferences
 * and the room socket. A mismatch between opcode and operand types shows up as a
 * ClassCastException only when run() executes. Opcode 11, negative values and values above 25 all
 * reach the final else branch.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.studymetro.attendee.R
import com.zoho.backstage.activity.ChatActivity
import com.zoho.backstage.activity.QuestionsActivity
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.meeting.UserAppointments
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.Objects
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService

import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

/**
 * Both operands and the opcode are fixed at construction and exposed as plain Java fields, so
 * running the same instance twice repeats the same action on the same objects.
 */
class DispatchRunnable4(
    @JvmField val callerJ: Any?,
    @JvmField val callee: Any?,
    @JvmField val opcode: Int,
) : Runnable {
    /**
     * Apart from the lock in branch 3 and the hand-offs in branches 8 and 21, every step runs on
     * whatever thread invokes run(); branches 17 to 25 touch views, which Android requires on the
     * main thread.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val worker = callerJ as TaskQueue.Worker
                val task = callee as Runnable
                try {
                    // finishTask() sits in finally so the worker is released even when the task
                    // throws; the exception still propagates out of run() afterwards.
                    task.run()
                } finally {
                    worker.finishTask()
                }
            }
            1 -> {
                val helper = callerJ as CaptureHelper
                val callback = callee as CameraCaptureCallbackBase
                val callbackSet = helper.callbackSet
                // The callback is dropped from both the active and the pending collection, so it
                // stops receiving events whichever state it was in; removing an absent entry
                // changes nothing.
                callbackSet.callbacks.remove(callback)
                callbackSet.pendingCallbacks.remove(callback)
            }
            2 -> {
                val surface = callerJ as Surface
                val surfaceTexture = callee as SurfaceTexture
                // The Surface is released first, then the SurfaceTexture it was drawing into.
                surface.release()
                surfaceTexture.release()
            }
            3 -> {
                val session = callerJ as CaptureSessionImpl
                val finishedSession = callee as SyncCaptureSession
                val repository = session.repository
                // Both collections change under one lock so another thread holding it never sees
                // the session in one collection but not the other.
                synchronized(repository.lock) {
                    repository.sessions.remove(session)
                    repository.creatingSessions.remove(session)
                }
                // Bookkeeping runs before any callback, so the session is already unregistered
                // when listeners react; a null stateCallback throws here after onSessionFinished
                // has already run.
                session.onSessionFinished(finishedSession)
                session.stateCallback!!.onClosed(finishedSession)
            }
            4 -> {
                val callback = callerJ as CameraSessionHelper.CameraSessionCallback
                val session = callee as CameraCaptureSession
                // Forwards the active notification to the wrapped state callback with the same
                // session object.
                callback.stateCallback.onActive(session)
            }
            5 -> {
                val callback = callerJ as CameraStateHolder.CameraStateCallback
                val device = callee as CameraDevice
                // Forwards the disconnect to the wrapped device callback unchanged.
                callback.deviceCallback.onDisconnected(device)
            }
            6 -> {
                val callback = callerJ as CameraAvailabilityHolder.CameraAvailabilityCallback
                val cameraId = callee as String
                // Forwards the camera id unchanged to the wrapped availability callback.
                callback.availabilityCallback.onCameraAvailable(cameraId)
            }
            7 -> {
                val image = callerJ as androidx.camera.core.e
                val listener = callee as ImageSource.Listener
                // Hands the image straight to the listener on the current thread.
                listener.onImageAvailable(image)
            }
            8 -> {
                val processingNode = callerJ as ProcessingNode
                val processResult = callee as ProcessingNode.InputPacket
                // The request is captured once so every outcome below, success or failure, is
                // reported against the same request.
                val processRequestListener: ProcessingRequest = processResult.request
                try {
                    // A request with a capture bundle is processed through it; either way the
                    // result is handed back below.
                    val image = if (processResult.request.captureBundle != null) {
                        processingNode.processWithBundle(processResult)
                    } else {
                        processingNode.processToImage(processResult)
                    }
                    // A successful result is handed back through the main-thread executor, so the
                    // listener sees it on that thread and not on the one doing the processing.
                    val executor: ScheduledExecutorService = CameraExecutors.mainThreadExecutor()
                    val resultRunnable = ResultRunnable(processRequestListener, image, 7)
                    (executor as HandlerExecutorService).execute(resultRunnable)
                } catch (processingException: ProcessingException) {
                    // A ProcessingException is reported as is, while OutOfMemoryError and other
                    // RuntimeExceptions are wrapped in a new ProcessingException carrying the
                    // original as cause, so listeners always receive one failure type; any other
                    // Error propagates out of run().
                    ProcessingNode.notifyFailure(processRequestListener, processingException)
                } catch (error: OutOfMemoryError) {
                    ProcessingNode.notifyFailure(processRequestListener, ProcessingException("Processing failed due to low memory.", error))
                } catch (runtimeException2: RuntimeException) {
                    ProcessingNode.notifyFailure(processRequestListener, ProcessingException("Processing failed.", runtimeException2))
                }
            }
            9 -> {
                val callbackPair = callerJ as CallbackPair
                val event = callee as SurfaceOutput.Event
                // Notifies the pair's listener that the surface is ready; no data travels with the
                // call.
                callbackPair.listener.onSurfaceReady()
            }
            10 -> {
                val observable = callerJ as LiveDataObservable<*>
                val completer = callee as FutureAdapter.Completer<Any?>

                // Three outcomes: no value yet completes the future with IllegalStateException, a
                // successful result completes it with its value, and a failed result completes it
                // with its stored error.
                val result = observable.liveData.value as LiveDataObservable.Result<*>?
                if (result == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else if (result.completedSuccessfully()) {
                    if (!result.completedSuccessfully()) {
                        throw IllegalStateException("Result contains an error. Does not contain a value.")
                    }
                    completer.set(result.value)
                } else {
                    // A failed result whose error is null throws a NullPointerException here
                    // instead of completing the future.
                    completer.setException(result.error!!)
                }
            }
            12 -> {
                val recorder = callerJ as Recorder
                val state = callee as VideoOutput.SourceState
                // The new state is stored before the comparison, so the field is updated even when
                // the state repeats.
                val previousState = recorder.videoSourceState
                recorder.videoSourceState = state
                if (previousState != state) {
                    Logger.d("Recorder", "Video source has transitioned to state: $state")
                    // Going INACTIVE triggers onSourceInactive only when no recording is active;
                    // with one active, nothing further happens in this branch.
                    if (state == VideoOutput.SourceState.INACTIVE) {
                        if (recorder.activeRecording == null) {
                            recorder.onSourceInactive()
                        }
                    } else if (state == VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
                        val future: Future<*>? = recorder.sourceStopFuture
                        // cancel(false) returns true only when the pending source stop had not yet
                        // run or been cancelled, so the encoder is restarted only when a stop was
                        // actually aborted; an already finished stop leaves the encoder alone.
                        if (future != null && future.cancel(false)) {
                            val encoder = recorder.videoEncoder
                            if (encoder != null) {
                                Recorder.restartEncoder(encoder)
                            }
                        }
                    }
                } else {
                    Logger.d("Recorder", "Video source transitions to the same state: $state")
                }
            }
            13 -> {
                val update = callerJ as StateUpdate
                val listener = callee as StateStore.Listener
                // Delivers the update to the listener on the current thread.
                listener.onUpdate(update)
            }
            14 -> {
                val entry = callerJ as Map.Entry<*, *>
                // The entry's key is the listener; its value is not read here.
                val event = callee as CameraEvent
                (entry.key as EventRegistry.Listener).onEvent(event)
            }
            15 -> {
                val updater = callerJ as RangeUpdater
                val adjustRangeOnCameraConfig = callee as RangeConstants
                val pendingRange = updater.pendingRange
                // The identity check clears the pending range and its completer only when they
                // belong to this exact request, so a newer request stored in the meantime
                // survives; the subscription is cancelled either way.
                if (pendingRange != null && pendingRange === adjustRangeOnCameraConfig) {
                    updater.pendingRange = null
                    updater.pendingCompleter = null
                }
                val subscription = updater.subscription
                if (subscription != null) {
                    (subscription as SubscriptionHandle).cancel()
                    updater.subscription = null
                }
            }
            16 -> {
                val fragmentName = callerJ as String
                val violation = callee as Violation
                // The violation is logged with the fragment name and then thrown, so it escapes
                // run() and reaches whatever invoked this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            17 -> {
                val watcher = callerJ as com.google.android.material.datepicker.b
                val pattern = callee as String
                val textInputLayout: TextInputLayout = watcher.p
                val dateFormat: DateFormat = watcher.q
                val context: Context = textInputLayout.context
                // The error text has three lines: the invalid-format message, the expected pattern
                // with spaces turned into non-breaking spaces so it cannot wrap mid-pattern, and
                // an example built from today's date in the field's date format.
                textInputLayout.error = TextConcat.concat(
                    context.getString(R.string.mtrl_picker_invalid_format),
                    "\n",
                    String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        pattern.replace(' ', '\u00a0')
                    ),
                    "\n",
                    String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        watcher.b(dateFormat.format(Date(DateUtil.todayCalendar().timeInMillis)))
                    )
                )
                val rangeWatcher = watcher as RangeDateTextWatcher
                // The range state copies the layout's error after it is set above, and only then
                // is the listener told the date is invalid.
                rangeWatcher.rangeState.error = rangeWatcher.inputLayout.error
                rangeWatcher.listener.onInvalidDate()
            }
            18 -> {
                val message = callerJ as Hashtable<String, Any>
                val chatActivity = callee as ChatActivity
                val projectorFragment = QuestionProjectorFragment()
                val bundle = Bundle()
                // Kotlin's toString on a nullable value yields the text null, so a message without
                // a msg key shows that word rather than failing.
                bundle.putString("question", message["msg"].toString())
                projectorFragment.setArguments(bundle)
                // The dialog is configured before show() attaches it to the activity's support
                // fragment manager under the QuestionProjectorFragment tag.
                projectorFragment.configureDialog()
                val supportFragmentManager = chatActivity.supportFragmentManager
                projectorFragment.show(supportFragmentManager, "QuestionProjectorFragment")
            }
            19 -> {
                val questionsActivity = callerJ as QuestionsActivity
                val view = callee as View
                // The typed question is read before the field is cleared, otherwise an empty
                // string would be sent.
                val question = questionsActivity.baseBinding.activityQuestionMsgEt.text.toString()
                questionsActivity.baseBinding.activityQuestionMsgEt.setText("")
                questionsActivity.baseBinding.activityQuestionMsgEt.clearFocus()
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard through the tapped view's window token, and the progress
                // bar below marks the request as in flight.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                val progressBar: ProgressBar = questionsActivity.baseBinding.activityQuestionSendMsgPb
                ViewVisibility.show(progressBar)

                val prefs = UserSession.UserPrefsInstance
                // The body nests a question object (text, status 0, room run and the anonymous
                // flag) under onAirRoomQuestion.
                val questionJson: JSONObject = JsonUtil.jsonObjectOf(
                    ValuePair("question", question),
                    ValuePair("status", 0),
                    ValuePair("roomRun", prefs.getRoomRun()),
                    ValuePair("isAnnon", questionsActivity.baseBinding.activityQuestionAnonCb.isChecked),
                )
                val requestBody = RequestBodies.fromJson(
                    JsonUtil.jsonObjectOf(ValuePair("onAirRoomQuestion", questionJson))
                )

                // The current module picks the endpoint: exhibitors also need the room run in the
                // path, sessions only the module id; a missing module id or room run throws at the
                // !! before any request is built.
                if (prefs.getCurrentModule() == "EXHIBITORS") {
                    val single = ApiClientProvider.api.postExhibitorRoomQuestions(
                        questionsActivity.eventId,
                        prefs.getSessionModuleId()!!,
                        prefs.getRoomRun()!!,
                        requestBody,
                        questionsActivity.apiParams
                    )
                    val mapper = ExhibitorQuestionMapper(ExhibitorQuestionHandler(questionsActivity), 9)
                    Objects.requireNonNull(single)
                    // The mapped request is subscribed immediately and its subscription is added
                    // to the activity's disposables.
                    DisposableUtil.add(questionsActivity.disposables, SingleMap(single, mapper).subscribe())
                } else {
                    val single = ApiClientProvider.api.postSessionQuestion(
                        questionsActivity.eventId,
                        prefs.getSessionModuleId()!!,
                        requestBody,
                        questionsActivity.apiParams
                    )
                    val mapper = SessionQuestionMapper(SessionQuestionHandler(questionsActivity), 6)
                    Objects.requireNonNull(single)
                    DisposableUtil.add(questionsActivity.disposables, SingleMap(single, mapper).subscribe())
                }
            }
            20 -> {
                val sessionActivity = callerJ as SessionJoinActivity
                val emoji = callee as String
                // When reactions are hidden, nothing is created or animated.
                if (!UserSession.UserPrefsInstance.areReactionsHidden()) {
                    val random = RandomSource.Default
                    val anchorX = sessionActivity.baseBinding.activitySessionJoinEmojiAnchor.x
                    val anchorY = sessionActivity.baseBinding.activitySessionJoinEmojiAnchor.y
                    val container: ViewGroup = sessionActivity.baseBinding.activitySessionJoinLayout
                    val emojiView = TextView(sessionActivity)
                    // The view stays invisible while it is added and its path is built, and
                    // becomes visible just before the animation starts.
                    emojiView.visibility = View.INVISIBLE
                    emojiView.x = anchorX
                    emojiView.y = anchorY
                    emojiView.elevation = 100f
                    container.addView(emojiView)

                    // The emoji span is built at size 96 against the new view and set as its text.
                    val emojiSpan: Spannable = EmojiUtil.getSpan(emojiView, TextJoin.join(":", emoji, "!:"), 96, false)
                    emojiView.text = emojiSpan
                    val layout: ConstraintLayout = sessionActivity.baseBinding.activitySessionJoinLayout

                    // curved upward path with a random horizontal sway
                    val originX = random.nextFloat() * 50f + emojiView.x
                    val originY = emojiView.y
                    // Worked example with anchor (100, 500) and every random float 0.5: originX
                    // 125, originY 500, peakY 300, sway 425, endX 100, endY 200, leftX -300, midY
                    // 350, rightX 550.
                    val peakY = emojiView.y - random.nextFloat() * 200f - 100f
                    val sway = random.nextFloat() * 50f + 400f
                    val endX = originX - random.nextFloat() * 50f
                    val endY = originY - peakY
                    val leftX = originX - sway
                    val midY = originY - peakY / 2
                    val rightX = originX + sway
                    // Only the parity of a value from 0 to 99 is used, so the two cases below
                    // cover every draw and pick which side the curve bends toward first.
                    val direction = random.nextInt(100)
                    val animationState = AnimationState()

                    val path = Path()
                    path.moveTo(originX, originY)
                    emojiView.visibility = View.VISIBLE
                    when (direction % 2) {
                        0 -> path.cubicTo(leftX, midY, rightX, midY, endX, endY)
                        1 -> path.cubicTo(rightX, midY, leftX, midY, endX, endY)
                    }

                    // Animates the X and Y properties together along the path, so the view follows
                    // the curve rather than two straight-line tweens.
                    val animator = ObjectAnimator.ofFloat(emojiView, View.X, View.Y, path)
                    animator.duration = random.nextDuration()
                    // The update listener receives the animation state, activity, emoji view and
                    // layout for per-frame work.
                    animator.addUpdateListener(EmojiFlightListener(animationState, sessionActivity, emojiView, layout))
                    animator.start()
                }
            }
            21 -> {
                val joinDetails = callerJ as JoinSessionDetailsResponse?
                val sessionActivity = callee as SessionJoinActivity
                // A null response leaves the activity and preferences untouched.
                if (joinDetails != null) {
                    sessionActivity.joinDetails = joinDetails
                    // Clearing the table before inserting leaves exactly one stored join response.
                    sessionActivity.database.joinDetailsDao().deleteAll()
                    sessionActivity.database.joinDetailsDao().insert(joinDetails)

                    val prefs = UserSession.UserPrefsInstance
                    prefs.setInSession(true)
                    sessionActivity.skipNavigation = true

                    // rDet is split on the ampersand: the first part becomes the room run and the
                    // second the session status, so input "abc&xyz" stores abc and passes xyz;
                    // fewer than two parts throws an index error.
                    val statusParts = TextSplitter.split(joinDetails.rDet, arrayOf("&"))
                    prefs.setRoomRun(statusParts[0])
                    sessionActivity.updateSessionStatus(statusParts[1])
                    val moduleId = joinDetails.moduleId!!
                    prefs.setSessionModuleId(moduleId)
                    prefs.setCurrentModule("SESSIONS")

                    val socket = RoomSocket.shared
                    // The socket calls run in this fixed order before any role-specific setup, and
                    // joinDetails was assigned above so the !! cannot fail here.
                    socket.joinSession(sessionActivity.eventId, sessionActivity.joinDetails!!)
                    socket.subscribeModule(sessionActivity.eventId, joinDetails.moduleId)
                    socket.stopModule(sessionActivity.eventId, joinDetails.moduleId)
                    socket.registerListener(sessionActivity.eventId, sessionActivity.networkTable, joinDetails.moduleId, sessionActivity)
                    socket.stopModule(sessionActivity.eventId, joinDetails.moduleId)
                    socket.closeModule(sessionActivity.eventId, joinDetails.moduleId)
                    socket.sendRoomInvite(sessionActivity.eventId, sessionActivity.networkTable)
                    socket.updateNetworkTable(sessionActivity.eventId, sessionActivity.networkTable)

                    // A restricted network table posts ActivityTask with value 4 to the UI thread
                    // and skips speaker setup entirely.
                    if (NetworkTableUtil.INSTANCE.isRestricted(sessionActivity.networkTable)) {
                        sessionActivity.runOnUiThread(ActivityTask(sessionActivity, 4))
                    } else if (statusParts[1] == JoinStatusConstants.SPEAKER_ROLE) {
                        sessionActivity.videoState = joinDetails.videoState
                        sessionActivity.audioState = joinDetails.audioState
                        sessionActivity.allowedAccess = joinDetails.allowedAccess
                        // Audio access marks the participant as local; any other audio state
                        // leaves isLocal as it was.
                        if (sessionActivity.audioState == JoinStatusConstants.AUDIO_ALLOWED) {
                            sessionActivity.isLocal = true
                        }
                        val roleType = sessionActivity.roleType
                        // Role types 0 and 2 get the speaker and video buttons hidden; every other
                        // role has its access state applied.
                        if (roleType != 0 && roleType != 2) {
                            sessionActivity.applyAccessState()
                        } else {
                            val speakerFab: FloatingActionButton = sessionActivity.baseBinding.activitySessionJoinSpeakerFab
                            ViewVisibility.hide(speakerFab)
                            val videoFab: FloatingActionButton = sessionActivity.baseBinding.activitySessionJoinVideoFab
                            ViewVisibility.hide(videoFab)
                        }

                        sessionActivity.refreshChatView()

                        val lifecycle = sessionActivity.lifecycle
                        val renderer: SurfaceViewRenderer =
                            sessionActivity.baseBinding.activitySessionJoinCardIncludeView.itemSessionCardUserSvr
                        // The activity is passed as context and as two more arguments, together
                        // with its lifecycle, the join response and the card's renderer for local
                        // video.
                        ConferenceManager.startSession(
                            sessionActivity,
                            lifecycle,
                            sessionActivity,
                            sessionActivity,
                            joinDetails,
                            renderer
                        )
                        sessionActivity.runOnUiThread(JoinDetailsTask(joinDetails, sessionActivity))
                    } else {
                        // A status other than the speaker role only refreshes the video layout.
                        sessionActivity.refreshVideoLayout()
                    }

                    val roleType = sessionActivity.roleType
                    // Chat changes are observed for role types 0 and 2 on every non-null response,
                    // including restricted ones; moduleId was already checked at 348, so the !!
                    // cannot throw here.
                    if (roleType == 0 || roleType == 2) {
                        socket.observeChatChanges(
                            sessionActivity.eventId,
                            sessionActivity.joinDetails!!.moduleId!!,
                            sessionActivity
                        )
                    }
                }
            }
            22 -> {
                val unifiedActivity = callerJ as UnifiedSessionJoinActivity
                val micState = callee as MicState?
                val audioProgressBar: ProgressBar = unifiedActivity.baseBinding.activitySessionJoinAudioPb
                // Both audio and video progress bars are hidden first, so the loading state ends
                // whatever follows.
                ViewVisibility.hide(audioProgressBar)
                val videoProgressBar: ProgressBar = unifiedActivity.baseBinding.activitySessionJoinVideoPb
                ViewVisibility.hide(videoProgressBar)
                // A null mic state keeps the earlier isMicOn for the audio decision and only sets
                // it false at the end.
                if (micState != null) {
                    unifiedActivity.isMicOn = micState.isEnabled()
                }
                // Without audio permission the state is unavailable regardless of the mic; with
                // it, the mic decides between on and muted.
                if (unifiedActivity.hasAudioPermission) {
                    if (unifiedActivity.isMicOn) {
                        unifiedActivity.audioState = JoinStatusConstants.AUDIO_ON
                    } else {
                        unifiedActivity.audioState = JoinStatusConstants.AUDIO_MUTED
                    }
                } else {
                    unifiedActivity.audioState = JoinStatusConstants.AUDIO_UNAVAILABLE
                }
                val tables: NetworkTables? = unifiedActivity.networkTables
                if (tables != null) {
                    if (tables.isSupportVideo) {
                        // Video state becomes -1 when the tables support video and 0 otherwise;
                        // with no tables it keeps its previous value.
                        unifiedActivity.videoState = -1
                    } else {
                        unifiedActivity.videoState = 0
                    }
                }
                // Both media states are pushed before the mic icon and card visibility change.
                unifiedActivity.updateMediaState(unifiedActivity.audioState, unifiedActivity.videoState)
                if (micState != null) {
                    // The icon reflects the mic state itself, and a known mic state also shows the
                    // session card and hides the broadcast status layout.
                    if (micState.isEnabled()) {
                        unifiedActivity.baseBinding.activitySessionJoinCardIncludeView.itemSessionCardMicTv
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_filled, 0, 0, 0)
                    } else {
                        unifiedActivity.baseBinding.activitySessionJoinCardIncludeView.itemSessionCardMicTv
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0)
                    }
                    val cardView: ConstraintLayout =
                        unifiedActivity.baseBinding.activitySessionJoinCardIncludeView.itemSessionCardView
                    ViewVisibility.show(cardView)
                    val broadcastStatusLayout: ConstraintLayout =
                        unifiedActivity.baseBinding.activitySessionJoinBroadcastStatusCl
                    ViewVisibility.hide(broadcastStatusLayout)
                } else {
                    unifiedActivity.isMicOn = false
                }
                unifiedActivity.refreshControls()
            }
            23 -> {
                val message = callerJ as String
                val chatFragment = callee as RoomChatFragment
                val json = GsonProvider.getGson().fromJson(message, JsonMap::class.java)
                // Messages whose chid differs from this fragment's chat id are dropped without any
                // UI change.
                if (json["chid"].asString == chatFragment.chatId) {
                    val msg = GsonProvider.getGson().fromJsonTree(json["msg"], Msg::class.java)
                    val time = json["time"].asString
                    // The envelope's time is copied onto the parsed message, since the time sits
                    // beside msg rather than inside it.
                    msg.time = time
                    val inputController = chatFragment.binding.chatInputInclude.inputController
                    if (inputController != null) {
                        val popup = inputController.popup
                        if (popup != null) {
                            // Any open input popup is closed before the list changes.
                            popup.setShowing(false)
                        }
                    }
                    chatFragment.messages.add(msg)
                    val index = chatFragment.messages.indexOf(msg)
                    // The adapter is told about the single inserted position, then the list
                    // scrolls to the last message.
                    chatFragment.messageAdapter.onMessageInserted(index)
                    chatFragment.binding.messagesRecyclerView.scrollToPosition(chatFragment.messages.size - 1)
                }
            }
            24 -> {
                val eventsFragment = callerJ as CompletedPortalEventListFragment
                val eventsList = callee as ArrayList<Any?>
                // The whole list replaces the adapter's events in one call.
                eventsFragment.eventsAdapter.setEvents(eventsList)
            }
            25 -> {
                val appointmentsFragment = callerJ as AppointmentsFragment
                val userAppointment = callee as UserAppointments
                appointmentsFragment.appointments.add(userAppointment)
                // The new appointment is appended, then the list is reloaded for the fragment's
                // currently selected date.
                appointmentsFragment.loadAppointments(appointmentsFragment.appointmentDate)
            }
            else -> VideoSource.b(callerJ as VideoSource, callee as VideoFrame)
        }
    }
}
