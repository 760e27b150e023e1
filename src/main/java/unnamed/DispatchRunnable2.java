/*
 * Runs one of about thirty small deferred actions, chosen by an integer kind, on two objects
 * captured when the task is built, so a single Runnable type can be posted to executors, handlers
 * or the UI thread for very different jobs. The branches cover camera capture and surface
 * callbacks, codec state and listener registries, observer delivery, session-join screen updates,
 * question and poll messages, completed-event list loading, call-state tracking and EGL surface
 * release. No state is kept between runs: each branch casts the two captured objects to the types
 * it expects and works only on them and on shared singletons such as the conference manager, the
 * user session and the tables store. Kind 7 posts a kind 8 instance of this class after it tears
 * down a processor, so those two form a fixed sequence across two executors.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import androidx.fragment.app.DialogFragment;
import kotlin.collections.CollectionsKt;
import org.reactivestreams.Publisher;
import com.google.gson.Gson;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.studymetro.attendee.R;
import com.zoho.backstage.AppShortcuts;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.model.web.channel.ChatChannel;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;
import com.zoho.backstage.view.imageView.ZImageView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

// Runs one of several deferred actions, selected by kind, on the two captured objects.
public final class DispatchRunnable2 implements Runnable {
    /**
     * Chooses the branch in run. Values without a case of their own, such as 14, negatives or
     * anything from 29 up, fall to the default branch, which treats first and second as an EGL
     * surface holder and a completion callback, so a wrong kind shows up as a ClassCastException
     * only when the task executes.
     */
    public final int kind;
    /**
     * Receiver or first argument of the chosen action; its type depends entirely on kind and is
     * cast without checks in run. For kinds 25 and 26 it may legitimately be null: an absent image
     * URL or an absent join response, both of which those branches handle.
     */
    public final Object first;
    /**
     * Second argument of the chosen action, again typed by kind. Several branches reject null here
     * through requireNonNull or Kotlin parameter checks, which throw on the thread that runs the
     * task rather than where it was created.
     */
    public final Object second;

    /**
     * Arguments arrive as first, second, kind, unlike the field order. Since all three fields are
     * final, one instance always repeats the same action if run more than once.
     */
    public DispatchRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends in a return or a throw, so branches never fall through into one another.
        switch (this.kind) {
            case 0: {
                CaptureHelper captureHelper = (CaptureHelper) this.first;
                ImageCallbackHolder.Callback callback = (ImageCallbackHolder.Callback) this.second;
                // The timestamp is read when the task runs, not when it was built, and is fixed
                // before the resolver is made, so the future resolves against that single reading.
                long timestamp = captureHelper.currentTimestamp();
                // The future built from the helper and timestamp is chained so its eventual
                // outcome, success or failure, reaches the captured callback.
                FutureChains.propagate(ImageCallbackHolder.future(new CaptureTimestampResolver(captureHelper, timestamp)), callback);
                return;
            }
            case 1:
                ((CameraCaptureCallbackBase) this.first).onCaptureResult((CaptureResultInfo) this.second);
                return;
            case 2:
                ((TaskScheduler.Entry) this.first).execute();
                return;
            case 3: {
                SessionCallbacks.CameraSessionCallback cameraSessionCallback = (SessionCallbacks.CameraSessionCallback) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                // Reports configuration failure to the inner callback held by the wrapper, passing
                // the same session object it was given.
                cameraSessionCallback.wrappedCallback.onConfigureFailed(cameraCaptureSession);
                return;
            }
            case 4: {
                CameraStateHolder.CameraStateCallback cameraStateCallback = (CameraStateHolder.CameraStateCallback) this.first;
                CameraDevice cameraDevice = (CameraDevice) this.second;
                // Reports the opened device to the inner state callback held by the wrapper.
                cameraStateCallback.wrappedCallback.onOpened(cameraDevice);
                return;
            }
            case 5: {
                StateSource stateSource = (StateSource) this.first;
                StateObservers.Listener listener = (StateObservers.Listener) this.second;
                // A null source throws NullPointerException here, before the listener is told of
                // any change.
                Objects.requireNonNull(stateSource);
                listener.onStateChanged(stateSource);
                return;
            }
            case 6: {
                SurfaceController surfaceController = (SurfaceController) this.first;
                Surface surface = (Surface) this.second;
                Range<Integer> range = RangeConstants.DEFAULT_RANGE;
                // Passes the surface to the controller wrapped in a new action object; the action
                // is created per run, so repeated runs each send their own.
                surfaceController.accept(new SurfaceAction(3, surface));
                return;
            }
            case 7: {
                ProcessorHolder processorHolder = (ProcessorHolder) this.first;
                androidx.camera.core.ImageProxy image = (androidx.camera.core.ImageProxy) this.second;
                // The processor held by the holder is cast to a frame processor; a null processor
                // fails the next check.
                FrameProcessor frameProcessor = (FrameProcessor) processorHolder.processor;
                Objects.requireNonNull(frameProcessor);
                // The thread check runs before any processor state is touched, so closing inputs
                // and clearing requests only proceed if it passes.
                ThreadChecks.checkMainThread();
                // A processor already marked closed is left alone and no kind-8 follow-up is
                // posted, so the callback side is never told about this image.
                if (!frameProcessor.closed) {
                    frameProcessor.closeInputs();
                    frameProcessor.clearRequests();
                    CallbackPair callbackPair = frameProcessor.callbacks;
                    // Inputs are closed and pending requests cleared first, and only then is a
                    // kind-8 task with the same image posted to the callback pair's own executor,
                    // so the callback side runs after teardown and off this thread.
                    callbackPair.getExecutor().execute(new DispatchRunnable2(callbackPair, image, 8));
                    return;
                }
                return;
            }
            case 8: {
                CallbackPair callbackPair = (CallbackPair) this.first;
                androidx.camera.core.ImageProxy image = (androidx.camera.core.ImageProxy) this.second;
                // Both the callback and the image must be non-null; either being null throws
                // NullPointerException on the callback executor.
                Objects.requireNonNull(callbackPair.getCallback());
                Objects.requireNonNull(image);
                return;
            }
            case 9: {
                RoomToken roomToken = (RoomToken) this.first;
                String stackTrace = (String) this.second;
                Size size = RoomToken.DEFAULT_SIZE;
                Objects.requireNonNull(roomToken);
                try {
                    // get blocks this thread until the termination future completes; a normal
                    // completion means the surface ended as expected.
                    roomToken.terminationFuture.get();
                    // decrementAndGet lowers the shared in-use count by one and logs the new value
                    // beside the total; with 3 in use and 5 in all, the log shows 2 and 5. The
                    // count drops only on normal termination.
                    roomToken.logCounts("Surface terminated", RoomToken.USED_COUNT.decrementAndGet(), RoomToken.TOTAL_COUNT.get());
                    return;
                } catch (Exception e) {
                    // Any exception from get, such as an execution failure, cancellation or
                    // interruption, lands here and is logged together with the stack trace text
                    // captured when this task was created.
                    Logger.logError("DeferrableSurface", "Unexpected surface termination for " + roomToken + "\nStack Trace:\n" + stackTrace);
                    // closed and useCount are read under the token's lock, so the message shows a
                    // consistent snapshot; the exception wraps the original cause and leaves run,
                    // so this branch never completes normally on failure.
                    synchronized (roomToken.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", roomToken, Boolean.valueOf(roomToken.closed), Integer.valueOf(roomToken.useCount)), e);
                    }
                }
            }
            case 10: {
                StateObservable.ObserverWrapper observerWrapper = (StateObservable.ObserverWrapper) this.first;
                StateObservable.Result result = (StateObservable.Result) this.second;
                // A wrapper that is no longer active drops the result silently, so observers
                // removed before the task ran get neither value nor error.
                if (observerWrapper.active.get()) {
                    if (result.completedSuccessfully()) {
                        DataObservable.Observer observer = observerWrapper.observer;
                        if (!result.completedSuccessfully()) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        // Delivers the successful value to the wrapped observer; the value may be
                        // null if the result holds a null value.
                        observer.onNewData(result.value);
                        return;
                    } else {
                        // In the failure path the error must be non-null; it is then passed to the
                        // observer's error callback.
                        Objects.requireNonNull(result.error);
                        observerWrapper.observer.onError(result.error);
                        return;
                    }
                }
                return;
            }
            case 11: {
                SurfaceOutputProcessor surfaceOutputProcessor = (SurfaceOutputProcessor) this.first;
                OutputSurface outputSurface = (OutputSurface) this.second;
                // The render surface is obtained with the GL executor and a close callback that
                // captures both this processor and the output, so a later close can find the
                // matching entry.
                Surface renderSurface = outputSurface.getSurface(surfaceOutputProcessor.glExecutor, new OutputCloseCallback(surfaceOutputProcessor, outputSurface));
                GlSurfaceRenderer glSurfaceRenderer = surfaceOutputProcessor.glRenderer;
                // The renderer must already be initialized and this must run on its GL thread;
                // both checks come before either map is changed.
                glSurfaceRenderer.checkInitialized(true);
                glSurfaceRenderer.checkGlThread();
                // A placeholder is added only when the surface has no entry yet, so running this
                // twice for the same surface keeps whatever the renderer already stored.
                if (!glSurfaceRenderer.outputSurfaces.containsKey(renderSurface)) {
                    glSurfaceRenderer.outputSurfaces.put(renderSurface, GlSurfaceRenderer.NO_OUTPUT_SURFACE);
                }
                // Records which render surface belongs to this output; a repeated output replaces
                // its earlier mapping.
                surfaceOutputProcessor.outputs.put(outputSurface, renderSurface);
                return;
            }
            case 12:
                ((SurfaceOutputProcessor) this.first).frameListeners.add((SurfaceOutputProcessor.FrameListener) this.second);
                return;
            case 13: {
                SurfaceRequestSource surfaceRequestSource = (SurfaceRequestSource) this.first;
                AtomicReference controllerRef = (AtomicReference) this.second;
                Objects.requireNonNull(surfaceRequestSource);
                ((SurfaceController) controllerRef.get()).accept(new ProviderResultAction(surfaceRequestSource));
                return;
            }
            case 15:
                ((CodecConfig) this.first).pendingCompleters.remove((ImageCallbackHolder.Callback) this.second);
                return;
            case 16:
                ((CodecConfig) this.first).releaseListeners.remove((ReleaseListener) this.second);
                return;
            case 17: {
                CodecConfig.ObserverRegistry observerRegistry = (CodecConfig.ObserverRegistry) this.first;
                DataObservable.Observer observer = (DataObservable.Observer) this.second;
                Map observers = observerRegistry.observers;
                // A null observer throws before the map is touched; otherwise its entry, keyed by
                // the observer, is removed.
                Objects.requireNonNull(observer);
                observers.remove(observer);
                return;
            }
            case 18: {
                CodecConfig.CodecConfigBuilder codecConfigBuilder = (CodecConfig.CodecConfigBuilder) this.first;
                MediaFormat mediaFormat = (MediaFormat) this.second;
                // Once the builder has been reset, a late output-format change is only logged as a
                // warning and not forwarded.
                if (codecConfigBuilder.reset) {
                    Logger.logWarning(codecConfigBuilder.codec.tag, "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                // The codec state's ordinal picks the handling: 0 returns silently, 7 and 8 return
                // silently, 1 through 6 forward the format, and any other ordinal throws. For
                // example ordinal 4 reaches the forwarding path, while ordinal 9 reaches the
                // default and throws.
                int stateIndex = codecConfigBuilder.codec.state.ordinal();
                if (stateIndex != 0) {
                    if (stateIndex == 7 || stateIndex == 8) {
                        return;
                    }
                    switch (stateIndex) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            CodecController codecController = null;
                            Executor executor = null;
                            // Controller and executor are read together under the codec lock so
                            // they form a consistent pair; the post itself happens outside the
                            // lock, so callback work never runs while holding it.
                            synchronized (codecConfigBuilder.codec.lock) {
                                CodecConfig codecConfig = codecConfigBuilder.codec;
                                codecController = codecConfig.controller;
                                executor = codecConfig.callbackExecutor;
                            }
                            try {
                                // Posts the format change as kind 6 of the other dispatcher, with
                                // the controller as receiver; this branch does not wait for it.
                                executor.execute(new DispatchRunnable3(codecController, mediaFormat, 6));
                                return;
                            } catch (RejectedExecutionException e2) {
                                // A rejected post, for example from a shut-down executor, is
                                // logged and swallowed, so the format change is lost rather than
                                // thrown to the caller.
                                Logger.logException(codecConfigBuilder.codec.tag, "Unable to post to the supplied executor.", e2);
                                return;
                            }
                        default:
                            // Reaching here means an ordinal outside 0 to 8, and the message names
                            // the state for diagnosis.
                            throw new IllegalStateException(new StringBuilder("Unknown state: ").append(LogTags.stateName(codecConfigBuilder.codec.state)).toString());
                    }
                }
                return;
            }
            case 19: {
                ChatChannel chatChannel = (ChatChannel) this.first;
                EventActivity eventActivity = (EventActivity) this.second;
                int defaultInt = EventActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(chatChannel, "$chatData");
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                // Opens the captured chat channel from the event screen.
                ChatLauncher.INSTANCE.openChat(chatChannel, eventActivity);
                return;
            }
            case 20: {
                Hashtable hashtable = (Hashtable) this.first;
                QuestionsActivity questionsActivity = (QuestionsActivity) this.second;
                int defaultInt = QuestionsActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(hashtable, "$message");
                Intrinsics.checkNotNullParameter(questionsActivity, "this$0");
                // The message type comes from the id entry parsed as an int; a missing id matches
                // no branch, while non-numeric text throws NumberFormatException before any list
                // changes.
                String idText = (String) hashtable.get("id");
                Integer messageType = idText != null ? Integer.valueOf(Integer.parseInt(idText)) : null;
                if (messageType != null && messageType.intValue() == JoinStatusConstants.QUESTIONS_LOADED) {
                    ArrayList<OnAirRoomQuestions> questions = questionsActivity.questions;
                    NetworkTablesStore store = NetworkTablesStore.INSTANCE;
                    // Appends the store's questions to the activity list without clearing it, so
                    // whatever the list held already stays in front.
                    questions.addAll(NetworkTablesStore.questions);
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.REPLY_ADDED) {
                    Gson gson = GsonProvider.getGson();
                    String message = (String) hashtable.get("msg");
                    // The msg entry is parsed, the reply object inside it turned to text, and that
                    // text decoded by Gson; with no msg the text is "null" and decoding gives
                    // null.
                    OnAirRoomQnReplies reply = gson.fromJson(String.valueOf(message != null
                            ? ActivityUtils.toJsonObject(message).get("onAirRoomQnReply") : null), OnAirRoomQnReplies.class);
                    questionsActivity.questionReplies.add(reply);
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.REPLY_DELETED) {
                    String message = (String) hashtable.get("msg");
                    String replyId = String.valueOf(message != null ? ActivityUtils.toJsonObject(message).get("id") : null);
                    ArrayList<OnAirRoomQnReplies> replies = questionsActivity.questionReplies;
                    OnAirRoomQnReplies found = null;
                    // Linear search for the first reply whose id equals the extracted id; later
                    // duplicates are left in the list.
                    for (OnAirRoomQnReplies reply : replies) {
                        if (Intrinsics.areEqual(reply.getId(), replyId)) {
                            found = reply;
                            break;
                        }
                    }
                    // Removes the match; when nothing matched, found is null and the list only
                    // changes if it holds a null entry.
                    TypeIntrinsics.asMutableCollection(replies).remove(found);
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.REACTION_ADDED) {
                    Gson gson = GsonProvider.getGson();
                    String message = (String) hashtable.get("msg");
                    OnAirRoomQnReactions reaction = gson.fromJson(String.valueOf(message != null
                            ? ActivityUtils.toJsonObject(message).get("onAirRoomQnReaction") : null), OnAirRoomQnReactions.class);
                    questionsActivity.questionsReactions.add(reaction);
                    // Reaction changes notify the global questions listener when one is set, in
                    // addition to the refresh that runs after every branch.
                    Refreshable questionsListener = GlobalEventHolder.questionsListener;
                    if (questionsListener != null) {
                        questionsListener.onQuestionsChanged();
                    }
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.REACTION_DELETED) {
                    String message = (String) hashtable.get("msg");
                    String reactionId = String.valueOf(message != null ? ActivityUtils.toJsonObject(message).get("id") : null);
                    ArrayList<OnAirRoomQnReactions> reactions = questionsActivity.questionsReactions;
                    OnAirRoomQnReactions found = null;
                    // Same first-match search, here over reactions by id.
                    for (OnAirRoomQnReactions reaction : reactions) {
                        if (Intrinsics.areEqual(reaction.getId(), reactionId)) {
                            found = reaction;
                            break;
                        }
                    }
                    TypeIntrinsics.asMutableCollection(reactions).remove(found);
                    Refreshable questionsListener = GlobalEventHolder.questionsListener;
                    if (questionsListener != null) {
                        questionsListener.onQuestionsChanged();
                    }
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.QUESTION_DELETED) {
                    String message = (String) hashtable.get("msg");
                    String questionId = String.valueOf(message != null ? ActivityUtils.toJsonObject(message).get("id") : null);
                    ArrayList<OnAirRoomQuestions> questions = questionsActivity.questions;
                    OnAirRoomQuestions found = null;
                    // Same first-match search, here over questions by id.
                    for (OnAirRoomQuestions question : questions) {
                        if (Intrinsics.areEqual(question.getId(), questionId)) {
                            found = question;
                            break;
                        }
                    }
                    TypeIntrinsics.asMutableCollection(questions).remove(found);
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.POLL_UPDATED) {
                    Gson gson = GsonProvider.getGson();
                    String message = (String) hashtable.get("msg");
                    OnAirRoomPolls polls = gson.fromJson(String.valueOf(message != null
                            ? ActivityUtils.toJsonObject(message).get("onAirRoomPoll") : null), OnAirRoomPolls.class);
                    NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
                    // A null poll from decoding throws here, before the store is updated or
                    // anything is posted to the UI thread.
                    Intrinsics.checkNotNullExpressionValue(polls, "polls");
                    networkTablesStore.updatePoll(polls);
                    // Posts kind 2 of the three-argument dispatcher to the UI thread with the
                    // poll, the raw message and the activity; this task does not wait for it.
                    questionsActivity.runOnUiThread(new DispatchRunnable8(polls, hashtable, questionsActivity, 2));
                } else if (messageType != null && messageType.intValue() == JoinStatusConstants.QUESTION_UPDATED) {
                    NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
                    Gson gson = GsonProvider.getGson();
                    String message = (String) hashtable.get("msg");
                    Object question = gson.fromJson(String.valueOf(message != null
                            ? ActivityUtils.toJsonObject(message).get("onAirRoomQuestion") : null), OnAirRoomQuestions.class);
                    // A null question from decoding throws here, so the store is never given null.
                    Intrinsics.checkNotNullExpressionValue(question,
                            "gson.fromJson(\n         \u2026                        )");
                    networkTablesStore.addQuestion((OnAirRoomQuestions) question);
                    // Posts kind 13 of another dispatcher to the UI thread with the raw message
                    // and the activity after the store already holds the question.
                    questionsActivity.runOnUiThread(new DeferredActionRunnable(hashtable, questionsActivity, 13));
                }
                // Runs after every branch, including messages with an unknown or missing type, so
                // the screen is refreshed even when nothing changed.
                questionsActivity.refreshQuestions();
                return;
            }
            case 21: {
                Subscriber subscriber = (RemoteSubscriber) this.first;
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.second;
                int defaultInt = SessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(subscriber, "$subscriber");
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                // Only subscribers whose state is Left are handled; any other state leaves
                // everything unchanged.
                if (Intrinsics.areEqual(subscriber.getState(), SubscriberState.Left.INSTANCE)) {
                    // In the SESSIONS module the subscriber's key is removed from the adapter's
                    // map; in other modules the key stays in the activity map with a null value,
                    // so positions of the other entries do not shift.
                    if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS")) {
                        long subscriberId = subscriber.getId();
                        // Looks for the participant with the subscriber's user id; if none is
                        // found, null is passed on in the room user data.
                        Iterator<ParticipantInfo> iterator = sessionJoinActivity.participants.iterator();
                        ParticipantInfo participant = null;
                        while (iterator.hasNext()) {
                            ParticipantInfo next = iterator.next();
                            if (next.getUserId() == subscriber.getId()) {
                                participant = next;
                                break;
                            }
                        }
                        sessionJoinActivity.onUserLeft(new RoomUserData(null, subscriberId, participant));
                        SubscribersAdapter subscribersAdapter = sessionJoinActivity.getSubscribersAdapter();
                        // Only acts when the adapter still holds this subscriber, so a repeated
                        // Left event does nothing here.
                        if (subscribersAdapter.subscribers.containsKey(subscriber.getId())) {
                            Set keys = subscribersAdapter.subscribers.keySet();
                            Intrinsics.checkNotNullExpressionValue(keys, "subscribers.keys");
                            // The position is taken before removal because afterwards the key no
                            // longer exists; with keys 7, 9, 12 and subscriber 9 the index is 1,
                            // and 1 is what the next call receives.
                            int index = CollectionUtils3.indexOf(keys, subscriber.getId());
                            subscribersAdapter.subscribers.remove(Long.valueOf(subscriber.getId()));
                            subscribersAdapter.h(index);
                            int joinMode = subscribersAdapter.joinMode;
                            // The follow-up call with position 0 only happens in join modes 0 or
                            // 2, in SESSIONS, and when exactly one subscriber remains after the
                            // removal.
                            if ((joinMode == 0 || joinMode == 2) && Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS") && subscribersAdapter.subscribers.size() == 1) {
                                subscribersAdapter.e(0);
                            }
                        }
                    } else {
                        long subscriberId = subscriber.getId();
                        Iterator<ParticipantInfo> iterator = sessionJoinActivity.participants.iterator();
                        ParticipantInfo participant = null;
                        while (iterator.hasNext()) {
                            ParticipantInfo next = iterator.next();
                            if (next.getUserId() == subscriber.getId()) {
                                participant = next;
                                break;
                            }
                        }
                        sessionJoinActivity.onUserLeft(new RoomUserData(null, subscriberId, participant));
                        // Keeping the key with a null value leaves the key set unchanged, so the
                        // position looked up next is still the subscriber's slot.
                        sessionJoinActivity.subscribersMap.put(subscriber.getId(), null);
                        RecyclerView.g adapter = sessionJoinActivity.getSubscribersAdapter();
                        Set keys = sessionJoinActivity.subscribersMap.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "subscribers.keys");
                        adapter.e(CollectionUtils3.indexOf(keys, subscriber.getId()));
                    }
                    // Checked after either branch; onNoSubscribers only runs in SESSIONS when the
                    // activity map has no keys at all.
                    if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS") && sessionJoinActivity.subscribersMap.isEmpty()) {
                        sessionJoinActivity.onNoSubscribers();
                    }
                }
                return;
            }
            case 22: {
                UnifiedSessionJoinActivity unifiedSessionJoinActivity = (UnifiedSessionJoinActivity) this.first;
                Publisher publisher = (Publisher) this.second;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$publisher");
                // Both the video and audio progress bars are hidden first, whatever happens next.
                ProgressBar progressBar = unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinVideoPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinVideoPb");
                ViewVisibility.gone(progressBar);
                ProgressBar progressBar2 = unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinAudioPb;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "baseBinding.activitySessionJoinAudioPb");
                ViewVisibility.gone(progressBar2);
                boolean audioOn = unifiedSessionJoinActivity.audioActive;
                // When audio and video are both off, publishing is stopped with both flags false
                // and the branch returns without posting the media runnable or refreshing the UI.
                if (!audioOn) {
                    boolean videoOn = unifiedSessionJoinActivity.videoActive;
                    if (!videoOn) {
                        ConferenceManager.INSTANCE.stopPublishing(audioOn, videoOn);
                        return;
                    }
                }
                boolean videoOn = unifiedSessionJoinActivity.videoActive;
                // Otherwise the current video and audio flags are posted to the UI thread, and the
                // UI is refreshed right away without waiting for that post.
                unifiedSessionJoinActivity.runOnUiThread(new MediaStateRunnable(unifiedSessionJoinActivity, videoOn, audioOn));
                unifiedSessionJoinActivity.refreshUI();
                return;
            }
            case 23: {
                View view = (View) this.first;
                UnifiedSessionJoinActivity unifiedSessionJoinActivity2 = (UnifiedSessionJoinActivity) this.second;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity2, "this$0");
                // The button's tag holds the text of one of several string resources and acts as
                // its state; each branch compares it with the text loaded from resources and some
                // branches swap it to the next state.
                Object tag = view.getTag();
                if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.send_request))) {
                    DialogFragment micRequestFragment = new MicRequestFragment();
                    BaseEventActivity baseEventActivity = GlobalEventHolder.currentActivity;
                    // A current activity must be set when the request dialog is shown; otherwise
                    // this throws.
                    Intrinsics.checkNotNull(baseEventActivity);
                    micRequestFragment.show(baseEventActivity.getSupportFragmentManager(), "MicRequestFragment");
                    return;
                } else if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.mic_access_approved))) {
                    unifiedSessionJoinActivity2.requestRecordAudioPermission();
                    return;
                } else if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.mic_muted_with_permission))) {
                    // A value other than PERMISSION_GRANTED, which is 0, means the record-audio
                    // permission is missing, so it is requested and the mic stays as it is.
                    if (ContextCompat.checkSelfPermission(unifiedSessionJoinActivity2, "android.permission.RECORD_AUDIO") != 0) {
                        unifiedSessionJoinActivity2.requestRecordAudioPermission();
                        return;
                    }
                    // The spinner, icon, tag and audioActive flag are all switched to unmuted
                    // before any media call, so the later calls read audioActive as true.
                    ProgressBar progressBar3 = unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinAudioPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "baseBinding.activitySessionJoinAudioPb");
                    ViewVisibility.visible(progressBar3);
                    unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinSpeakerFab.setImageResource(R.drawable.ic_mic_filled);
                    unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinSpeakerFab.setTag(unifiedSessionJoinActivity2.getString(R.string.mic_unmuted_with_permission));
                    unifiedSessionJoinActivity2.audioActive = true;
                    ConferenceManager conferenceManager = ConferenceManager.INSTANCE;
                    // The media path is chosen in order: an open video connection toggles audio, a
                    // video room updates its media, an existing publisher publishes, and only
                    // otherwise is media initialized from scratch.
                    if (ConferenceManager.isVideoConnected) {
                        conferenceManager.toggleAudio(true);
                        return;
                    } else if (ConferenceManager.roomType == PluginType.VIDEOROOM) {
                        conferenceManager.updateVideoRoomMedia(true, unifiedSessionJoinActivity2.videoActive);
                        return;
                    }
                    MediaPublisher mediaPublisher = ConferenceManager.localPublisher;
                    if (mediaPublisher != null) {
                        mediaPublisher.publish(null, null);
                        return;
                    }
                    // Video is requested at init only when the camera is enabled and video is
                    // active; the mic flag is passed as it is.
                    conferenceManager.initMedia(unifiedSessionJoinActivity2.micEnabled, unifiedSessionJoinActivity2.cameraEnabled && unifiedSessionJoinActivity2.videoActive);
                    return;
                } else if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.mic_unmuted_with_permission))) {
                    // Unmuting in reverse: icon, tag and flag move to muted first, then the
                    // spinner shows while the media call runs.
                    unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinSpeakerFab.setImageResource(R.drawable.ic_mic_mute_filled);
                    unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinSpeakerFab.setTag(unifiedSessionJoinActivity2.getString(R.string.mic_muted_with_permission));
                    unifiedSessionJoinActivity2.audioActive = false;
                    ProgressBar progressBar4 = unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinAudioPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar4, "baseBinding.activitySessionJoinAudioPb");
                    ViewVisibility.visible(progressBar4);
                    ConferenceManager conferenceManager2 = ConferenceManager.INSTANCE;
                    if (ConferenceManager.isVideoConnected) {
                        conferenceManager2.toggleAudio(unifiedSessionJoinActivity2.audioActive);
                        return;
                    } else if (ConferenceManager.roomType == PluginType.VIDEOROOM) {
                        conferenceManager2.updateVideoRoomMedia(unifiedSessionJoinActivity2.audioActive, unifiedSessionJoinActivity2.videoActive);
                        return;
                    } else {
                        // With no open connection and no video room there is nothing to mute, so
                        // the spinner is hidden again and a toast is shown; the tag and flag stay
                        // muted.
                        ViewVisibility.gone(progressBar4);
                        JoinDialogs.showToast("mic not initialised");
                        return;
                    }
                } else if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.sent_request))) {
                    // While a mic request is pending, a tap only shows a waiting message.
                    JoinDialogs.showToast(unifiedSessionJoinActivity2.getString(R.string.waiting_for_host_to_accept_req));
                    return;
                } else if (Intrinsics.areEqual(tag, unifiedSessionJoinActivity2.getString(R.string.mic_muted_by_host))) {
                    JoinDialogs.showToast(unifiedSessionJoinActivity2.getString(R.string.mic_muted_by_host));
                    return;
                } else {
                    // Tags that match none of the known texts are ignored.
                    return;
                }
            }
            case 24: {
                UnifiedSessionJoinActivity unifiedSessionJoinActivity3 = (UnifiedSessionJoinActivity) this.first;
                Session2 session2 = (Session2) this.second;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity3, "this$0");
                Intrinsics.checkNotNullParameter(session2, "$remoteMember");
                // Whether or not the member is known, the map entry is replaced; the adapter is
                // told to update a known member or add a new one.
                if (unifiedSessionJoinActivity3.remoteMembers.containsKey(session2.getMemberId())) {
                    unifiedSessionJoinActivity3.remoteMembers.put(session2.getMemberId(), session2);
                    RemoteMembersAdapter membersAdapter = unifiedSessionJoinActivity3.remoteMembersAdapter;
                    if (membersAdapter != null) {
                        membersAdapter.updateMember(session2);
                    } else {
                        // The adapter field is a Kotlin lateinit property; if it was never set
                        // this throws instead of dereferencing null.
                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                        throw null;
                    }
                } else {
                    unifiedSessionJoinActivity3.remoteMembers.put(session2.getMemberId(), session2);
                    RemoteMembersAdapter membersAdapter2 = unifiedSessionJoinActivity3.remoteMembersAdapter;
                    if (membersAdapter2 != null) {
                        membersAdapter2.addMember(session2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                        throw null;
                    }
                }
                // In SESSIONS the member list is refreshed; in other modules the broadcast status
                // block is hidden instead.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS")) {
                    unifiedSessionJoinActivity3.refreshMembers();
                    return;
                } else {
                    ConstraintLayout constraintLayout = unifiedSessionJoinActivity3.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                    ViewVisibility.gone(constraintLayout);
                    return;
                }
            }
            case 25: {
                String imageUrl = (String) this.first;
                UnifiedSessionJoinActivity unifiedSessionJoinActivity4 = (UnifiedSessionJoinActivity) this.second;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity4, "this$0");
                // A null or empty URL hides the event image and divider and shows the event name
                // text, taken from the database by event id.
                if (imageUrl == null || imageUrl.length() == 0) {
                    ZImageView zImageView = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView, "baseBinding.activitySessionJoinEventIv");
                    ViewVisibility.gone(zImageView);
                    View view2 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinDiv1;
                    Intrinsics.checkNotNullExpressionValue(view2, "baseBinding.activitySessionJoinDiv1");
                    ViewVisibility.gone(view2);
                    TextView textView = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventNameTv;
                    Intrinsics.checkNotNullExpressionValue(textView, "baseBinding.activitySessionJoinEventNameTv");
                    ViewVisibility.visible(textView);
                    unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventNameTv.setText(unifiedSessionJoinActivity4.database.eventDao().getEventName(unifiedSessionJoinActivity4.getEventId()));
                } else {
                    // With a URL, the image is loaded and shown with the divider, and the name
                    // text is hidden, the reverse of the empty case.
                    ZImageView zImageView2 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView2, "baseBinding.activitySessionJoinEventIv");
                    ActivityUtils.loadImage(zImageView2, imageUrl);
                    ZImageView zImageView3 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView3, "baseBinding.activitySessionJoinEventIv");
                    ViewVisibility.visible(zImageView3);
                    View view3 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinDiv1;
                    Intrinsics.checkNotNullExpressionValue(view3, "baseBinding.activitySessionJoinDiv1");
                    ViewVisibility.visible(view3);
                    TextView textView2 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinEventNameTv;
                    Intrinsics.checkNotNullExpressionValue(textView2, "baseBinding.activitySessionJoinEventNameTv");
                    ViewVisibility.gone(textView2);
                }
                // The exhibitor icon is hidden before the module switch; only the EXHIBITORS
                // branch can show it again.
                ZImageView zImageView4 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinExpoIconIv;
                Intrinsics.checkNotNullExpressionValue(zImageView4, "baseBinding.activitySessionJoinExpoIconIv");
                ViewVisibility.gone(zImageView4);
                String moduleType = UserSession.UserPrefsInstance.getCurrentModule();
                if (moduleType != null) {
                    // The hash picks a candidate and equals confirms the match, as Java does for
                    // string switches; a null or unknown module leaves the title unchanged.
                    switch (moduleType.hashCode()) {
                        case -2107260771:
                            if (moduleType.equals("SESSIONS")) {
                                String sessionName = unifiedSessionJoinActivity4.database.sessionDao().getSessionName(unifiedSessionJoinActivity4.sessionId);
                                unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinTitleTv.setText(sessionName);
                                return;
                            }
                            return;
                        case -1860626249:
                            if (moduleType.equals("EXHIBITORS")) {
                                ExhibitorDao exhibitorDao = unifiedSessionJoinActivity4.database.exhibitorDao();
                                String exhibitorId = unifiedSessionJoinActivity4.exhibitorId;
                                // In the EXHIBITORS module the exhibitor id must be set, or this
                                // throws.
                                Intrinsics.checkNotNull(exhibitorId);
                                ExhibitorEntity exhibitor = exhibitorDao.getExhibitor(exhibitorId);
                                // A missing exhibitor row leaves both the icon and the title
                                // untouched.
                                if (exhibitor != null) {
                                    // The logo URL is built only from a non-empty logo resource
                                    // and the event's portal URL, yet the icon is made visible
                                    // even without a logo.
                                    if (exhibitor.getLogoResource().length() > 0) {
                                        String logoUrl = AppConfig.instance.buildImageUrl(exhibitor.getLogoResource(), unifiedSessionJoinActivity4.database.eventDao().getPortalUrl(unifiedSessionJoinActivity4.getEventId()));
                                        unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinExpoIconIv.setImageUrlToView(logoUrl);
                                    }
                                    ZImageView zImageView5 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinExpoIconIv;
                                    Intrinsics.checkNotNullExpressionValue(zImageView5, "baseBinding.activitySessionJoinExpoIconIv");
                                    ViewVisibility.visible(zImageView5);
                                    unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinTitleTv.setText(exhibitor.getName());
                                    return;
                                }
                                return;
                            }
                            return;
                        case 6869748:
                            if (moduleType.equals("NETWORKING")) {
                                TextView textView3 = unifiedSessionJoinActivity4.getBaseBinding().activitySessionJoinTitleTv;
                                NetworkTables networkTables = unifiedSessionJoinActivity4.networkTable;
                                // In NETWORKING the table must be set; its name becomes the title.
                                Intrinsics.checkNotNull(networkTables);
                                textView3.setText(networkTables.getName());
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            case 26: {
                JoinSessionDetailsResponse joinSessionDetailsResponse = (JoinSessionDetailsResponse) this.first;
                UnifiedSessionJoinActivity unifiedSessionJoinActivity5 = (UnifiedSessionJoinActivity) this.second;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity5, "this$0");
                // A null response does nothing at all: no state, database or UI change.
                if (joinSessionDetailsResponse != null) {
                    unifiedSessionJoinActivity5.joinDetails = joinSessionDetailsResponse;
                    // Deleting all rows before inserting leaves the join-details table holding
                    // only this response.
                    unifiedSessionJoinActivity5.database.joinDetailsDao().deleteAll();
                    unifiedSessionJoinActivity5.database.joinDetailsDao().insert(joinSessionDetailsResponse);
                    UserSession userSession = UserSession.UserPrefsInstance;
                    userSession.setInSession(true);
                    unifiedSessionJoinActivity5.isExiting = true;
                    // The room detail string is split on "&": part 0 becomes the room id and part
                    // 1 the status. For "R&S" the room id is "R" and the status "S"; text with no
                    // "&" yields one part and get(1) throws.
                    List rDetParts = StringsKt.split(joinSessionDetailsResponse.getRDet(), new String[]{"&"}, false, 0);
                    userSession.setRoomId((String) rDetParts.get(0));
                    unifiedSessionJoinActivity5.exitWithStatus((String) rDetParts.get(1));
                    String moduleId = joinSessionDetailsResponse.getModuleId();
                    Intrinsics.checkNotNull(moduleId);
                    userSession.setSessionModuleId(moduleId);
                    userSession.setCurrentModule("SESSIONS");
                    // With the session state stored, the join details are saved and the module,
                    // questions, polls, event data and members are requested, and a connection
                    // opened with this activity as a parameter, all before the join status is
                    // checked below.
                    EventRepository.OnAirActions onAirActions = EventRepository.actions;
                    String portalId = unifiedSessionJoinActivity5.getPortalId();
                    JoinSessionDetailsResponse joinSessionDetailsResponse2 = unifiedSessionJoinActivity5.joinDetails;
                    Intrinsics.checkNotNull(joinSessionDetailsResponse2);
                    onAirActions.storeJoinDetails(portalId, joinSessionDetailsResponse2);
                    onAirActions.loadModule(unifiedSessionJoinActivity5.getPortalId(), joinSessionDetailsResponse.getModuleId());
                    onAirActions.loadModuleQuestions(unifiedSessionJoinActivity5.getPortalId(), joinSessionDetailsResponse.getModuleId());
                    onAirActions.connect(unifiedSessionJoinActivity5.getPortalId(), unifiedSessionJoinActivity5.getEventId(), joinSessionDetailsResponse.getModuleId(), unifiedSessionJoinActivity5);
                    onAirActions.loadModuleQuestions(unifiedSessionJoinActivity5.getPortalId(), joinSessionDetailsResponse.getModuleId());
                    onAirActions.loadModulePolls(unifiedSessionJoinActivity5.getPortalId(), joinSessionDetailsResponse.getModuleId());
                    onAirActions.loadEventData(unifiedSessionJoinActivity5.getPortalId(), unifiedSessionJoinActivity5.getEventId());
                    onAirActions.loadEventMembers(unifiedSessionJoinActivity5.getPortalId(), unifiedSessionJoinActivity5.getEventId());
                    // An ended session takes precedence; only otherwise is the status compared
                    // with the joined constant, and any other status goes to handleJoinStatus.
                    if (NetworkTablesStore.INSTANCE.isSessionEnded(unifiedSessionJoinActivity5.getEventId())) {
                        unifiedSessionJoinActivity5.runOnUiThread(new SessionJoinRunnable3(unifiedSessionJoinActivity5, 5));
                    } else if (Intrinsics.areEqual(rDetParts.get(1), JoinStatusConstants.STATUS_JOINED)) {
                        unifiedSessionJoinActivity5.videoState = joinSessionDetailsResponse.getVideoState();
                        unifiedSessionJoinActivity5.audioState = joinSessionDetailsResponse.getAudioState();
                        unifiedSessionJoinActivity5.allowedAccess = joinSessionDetailsResponse.getAllowedAccess();
                        // The owner flag is only ever set here, never cleared, when the audio
                        // state equals the owner constant.
                        if (unifiedSessionJoinActivity5.audioState == JoinStatusConstants.AUDIO_STATE_OWNER) {
                            unifiedSessionJoinActivity5.isOwner = true;
                        }
                        int joinMode = unifiedSessionJoinActivity5.joinMode;
                        // Join modes 0 and 2 hide the speaker and video buttons; other modes apply
                        // the access state instead.
                        if (joinMode == 0 || joinMode == 2) {
                            FloatingActionButton floatingActionButton = unifiedSessionJoinActivity5.getBaseBinding().activitySessionJoinSpeakerFab;
                            Intrinsics.checkNotNullExpressionValue(floatingActionButton, "baseBinding.activitySessionJoinSpeakerFab");
                            ViewVisibility.gone(floatingActionButton);
                            FloatingActionButton floatingActionButton2 = unifiedSessionJoinActivity5.getBaseBinding().activitySessionJoinVideoFab;
                            Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "baseBinding.activitySessionJoinVideoFab");
                            ViewVisibility.gone(floatingActionButton2);
                        } else {
                            unifiedSessionJoinActivity5.applyAccessState();
                        }
                        unifiedSessionJoinActivity5.refreshUI();
                        ConferenceManager conferenceManager3 = ConferenceManager.INSTANCE;
                        Lifecycle lifecycle = unifiedSessionJoinActivity5.getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                        SurfaceViewRenderer surfaceViewRenderer = unifiedSessionJoinActivity5.getBaseBinding().activitySessionJoinUserView.itemSessionCardUserSvr;
                        Intrinsics.checkNotNullExpressionValue(surfaceViewRenderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                        // The room is joined after refreshUI, with this activity passed as several
                        // parameters, the lifecycle and the local video renderer; the result
                        // runnable is then posted to the UI thread.
                        conferenceManager3.joinRoom(unifiedSessionJoinActivity5, lifecycle, unifiedSessionJoinActivity5, unifiedSessionJoinActivity5, joinSessionDetailsResponse, surfaceViewRenderer, unifiedSessionJoinActivity5);
                        unifiedSessionJoinActivity5.runOnUiThread(new SessionJoinResultRunnable(joinSessionDetailsResponse, unifiedSessionJoinActivity5));
                    } else {
                        unifiedSessionJoinActivity5.handleJoinStatus();
                    }
                    int joinMode2 = unifiedSessionJoinActivity5.joinMode;
                    // Modes 0 and 2 subscribe to the module whichever of the three status branches
                    // ran; the module id must be non-null.
                    if (joinMode2 == 0 || joinMode2 == 2) {
                        String portalId2 = unifiedSessionJoinActivity5.getPortalId();
                        JoinSessionDetailsResponse joinSessionDetailsResponse3 = unifiedSessionJoinActivity5.joinDetails;
                        Intrinsics.checkNotNull(joinSessionDetailsResponse3);
                        String moduleId2 = joinSessionDetailsResponse3.getModuleId();
                        Intrinsics.checkNotNull(moduleId2);
                        onAirActions.subscribe(portalId2, moduleId2, unifiedSessionJoinActivity5);
                        return;
                    }
                    return;
                }
                return;
            }
            case 27: {
                CompletedPortalEventListFragment completedPortalEventListFragment = (CompletedPortalEventListFragment) this.first;
                String searchQuery = (String) this.second;
                int defaultFlags = CompletedPortalEventListFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(completedPortalEventListFragment, "this$0");
                PortalEventMetaDao portalEventMetaDao = completedPortalEventListFragment.database.portalEventMetaDao();
                // A null or empty query loads all completed events, while any other text runs the
                // search query instead.
                List<PortalEventMetaEntity> events = (searchQuery == null || searchQuery.length() == 0) ? portalEventMetaDao.getCompletedEvents() : portalEventMetaDao.searchCompletedEvents(searchQuery);
                // pageLimit is set to the number of rows just loaded, in both paths.
                completedPortalEventListFragment.pageLimit = events.size();
                if (searchQuery != null && searchQuery.length() > 0) {
                    // A search bumps the search page and replaces the result list, so repeated
                    // searches do not pile up; the default path bumps the page and appends, so
                    // repeated runs grow the lists.
                    completedPortalEventListFragment.searchPage++;
                    completedPortalEventListFragment.searchResults.clear();
                    completedPortalEventListFragment.searchResults.addAll(events);
                    completedPortalEventListFragment.showSearchResults(completedPortalEventListFragment.searchResults);
                    completedPortalEventListFragment.listener.onResultCountChanged(completedPortalEventListFragment.searchResults.size());
                } else {
                    completedPortalEventListFragment.page++;
                    completedPortalEventListFragment.completedEvents.addAll(events);
                    completedPortalEventListFragment.eventsState.update(CollectionUtils3.copyToList(events));
                    completedPortalEventListFragment.getAdapter().appendItems(CollectionUtils3.copyToList(events));
                    completedPortalEventListFragment.defaultEvents.addAll(events);
                }
                // Loading is allowed again and both spinners are hidden whichever path ran, even
                // when no rows came back.
                completedPortalEventListFragment.canLoadMore = true;
                ProgressBar progressBar5 = completedPortalEventListFragment.getBaseBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar5, "baseBinding.progressBar");
                ViewVisibility.gone(progressBar5);
                ProgressBar progressBar6 = completedPortalEventListFragment.getBaseBinding().completedPortalEventList.viewMore;
                Intrinsics.checkNotNullExpressionValue(progressBar6, "baseBinding.completedPortalEventList.viewMore");
                ViewVisibility.gone(progressBar6);
                // Collects the ids of exactly the events just loaded; for a list,
                // collectionSizeOrDefault returns its size, so 10 is only a fallback capacity.
                ArrayList<String> eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
                for (PortalEventMetaEntity portalEventMetaEntity : events) {
                    eventIds.add(portalEventMetaEntity.getEventId());
                }
                // Shortcut ids for those events come from the portal meta table, then those
                // shortcuts are removed and the events deleted from the event table.
                List<String> shortcutIds = portalEventMetaDao.getShortcutIds(eventIds);
                AppShortcuts.instance.removeShortcuts(shortcutIds);
                completedPortalEventListFragment.database.eventDao().deleteEvents(eventIds);
                return;
            }
            case 28: {
                AudioManager audioManager = (AudioManager) this.first;
                AudioDeviceManager audioDeviceManager = (AudioDeviceManager) this.second;
                Intrinsics.checkNotNullParameter(audioManager, "$this_run");
                Intrinsics.checkNotNullParameter(audioDeviceManager, "this$0");
                // Mode 1 is AudioManager.MODE_RINGTONE and 2 is MODE_IN_CALL; they map to ringing
                // and off-hook, and any other mode leaves the call state unchanged.
                if (audioManager.getMode() == 1) {
                    audioDeviceManager.setCallState(AudioDeviceListener.CallState.CALL_STATE_RINGING);
                    return;
                } else if (audioManager.getMode() == 2) {
                    audioDeviceManager.setCallState(AudioDeviceListener.CallState.CALL_STATE_OFF_HOOK);
                    return;
                } else {
                    return;
                }
            }
            default: {
                EglSurfaceHolder eglSurfaceHolder = (EglSurfaceHolder) this.first;
                Function0 completionCallback = (Function0) this.second;
                Intrinsics.checkNotNullParameter(eglSurfaceHolder, "this$0");
                Intrinsics.checkNotNullParameter(completionCallback, "$completionCallback");
                // When there is no EGL base, only the completion callback runs; otherwise the
                // current context is detached before the surface is released.
                EglBase eglBase = eglSurfaceHolder.eglBase;
                if (eglBase != null) {
                    eglBase.detachCurrent();
                    eglBase.releaseSurface();
                }
                // The completion callback runs in both cases, after any release.
                completionCallback.invoke();
                return;
            }
        }
    }
}
