/*
 * Runs one of many small deferred actions, chosen by an integer code, so a single Runnable type
 * can carry them to an executor, handler or UI thread. The constructor stores the code and two
 * untyped slots. run casts those slots to the types that code expects: usually a receiver in
 * target and a value in argument, though code 16 swaps them and code 17 puts a list in target.
 * Codes 0 to 8 handle camera attach and detach, capture-session and observer callbacks, and
 * encoder errors. Codes 9 to 20 update chat, session-join, event-list and date-picker screens, and
 * any other code attaches a looper.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import kotlin.text.StringsKt;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.AppShortcuts;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.Msg;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.webrtc.SurfaceViewRenderer;

/**
 * run reads the three final fields but never changes them, so posting one instance twice repeats
 * the same action against the same objects.
 */
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 20 each have their own case, and every other value
     * falls to the looper branch.
     */
    public final int kind;
    /**
     * Receiver of the action for most codes. run casts it to the type that code expects, so an
     * object of the wrong type fails with ClassCastException when run executes, not when the
     * runnable is built.
     */
    public final Object target;
    /**
     * Second input to the action. Some branches accept null here: code 11's Boolean, the responses
     * of codes 13 and 14, code 18's query and code 20's title.
     */
    public final Object argument;

    /**
     * General constructor. The parameters come in the order target, argument, then code, which
     * differs from the order of the assignments below.
     */
    public DispatchRunnable5(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        // Each case casts target and argument itself and ends in a return, so no case falls
        // through into the next.
        switch (this.kind) {
            case 0: {
                CameraController camera = (CameraController) this.target;
                String useCaseId = (String) this.argument;
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
                // The use case is marked inactive before the session config is rebuilt, so the
                // rebuild runs after the change is recorded.
                camera.attachState.setUseCaseInactive(useCaseId);
                camera.updateSessionConfig();
                return;
            }
            case 1: {
                CameraController camera = (CameraController) this.target;
                // Only entries still attached are detached. A duplicate or already-detached entry
                // in the list is skipped without error.
                Collection<CameraController.UseCaseInfo> useCaseInfos = (List<CameraController.UseCaseInfo>) this.argument;
                ArrayList<String> detachedIds = new ArrayList<>();
                boolean clearPreviewAspectRatio = false;
                for (CameraController.UseCaseInfo info : useCaseInfos) {
                    if (camera.attachState.isAttached(info.getUseCaseId())) {
                        AttachedUseCases attachState = camera.attachState;
                        String useCaseId = info.getUseCaseId();
                        // The detached entry is removed straight from the attach state's info map,
                        // keyed by use case id.
                        attachState.infoMap.remove(useCaseId);
                        detachedIds.add(info.getUseCaseId());
                        // This compares class identity, so only the exact CameraPreview type sets
                        // the flag and a subclass would not.
                        if (info.getUseCaseType() == CameraPreview.class) {
                            clearPreviewAspectRatio = true;
                        }
                    }
                }
                // When no entry was detached, the whole branch does nothing, not even logging.
                if (!detachedIds.isEmpty()) {
                    camera.debugLog(new StringBuilder("Use cases [").append(TextUtils.join(", ", detachedIds))
                            .append("] now DETACHED for camera").toString(), null);
                    if (clearPreviewAspectRatio) {
                        // The preview aspect ratio is cleared only when a preview was among the
                        // detached use cases.
                        camera.cameraControl.previewAspect.aspectRatio = null;
                    }
                    camera.notifyAttachedAndReady();
                    // With no use case configs left, the ZSL disabled-by-config flag is reset to
                    // false. Otherwise it is recomputed from what remains attached.
                    if (camera.attachState.getAttachedUseCaseConfigs().isEmpty()) {
                        camera.cameraControl.zslControl.disabledByConfig = false;
                    } else {
                        camera.updateZslDisabledState();
                    }
                    // When no session configs remain, the camera itself is closed. Otherwise only
                    // the capture session is rebuilt for the use cases that remain.
                    if (camera.attachState.getAttachedSessionConfigs().isEmpty()) {
                        // The close path releases the control's use count, resets the current
                        // session, deactivates the control and installs a fresh capture session
                        // object before the state switch below decides how to close.
                        camera.cameraControl.decrementUseCount();
                        camera.resetCaptureSession();
                        camera.cameraControl.setActive(false);
                        camera.captureSession = camera.newCaptureSession();
                        camera.debugLog("Closing camera.", null);
                        // How the camera closes depends on the state ordinal. Ordinal 1 requires a
                        // null device and sets state 1. Ordinals 2 and 6 cancel any scheduled
                        // reopen and move to 6. Ordinals 3 and 4 move to 6 and close the device.
                        // Any other ordinal is only logged.
                        int stateOrdinal = EnumOrdinals.ordinal(camera.state);
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                if (stateOrdinal == 3 || stateOrdinal == 4) {
                                    camera.setState(6);
                                    camera.closeCamera();
                                    return;
                                }
                                if (stateOrdinal != 6) {
                                    camera.debugLog(new StringBuilder("close() ignored due to being in state: ")
                                            .append(CameraStates.name(camera.state)).toString(), null);
                                    return;
                                }
                            }
                            // The result of the cancel decides whether finishClose runs. When it
                            // is false, this branch sets state 6 and stops there.
                            boolean canFinish = camera.stateCallback.cancelScheduledReopen();
                            camera.setState(6);
                            if (canFinish) {
                                // checkState fails here if the capture session has not finished
                                // closing.
                                StateChecks.checkState(camera.isSessionCloseComplete(), null);
                                camera.finishClose();
                            }
                        } else {
                            // In ordinal 1 no camera device may be held; checkState fails
                            // otherwise.
                            StateChecks.checkState(camera.cameraDevice == null, null);
                            camera.setState(1);
                        }
                    } else {
                        // Some session configs remain, so the config is rebuilt and the session
                        // reset. A new capture session is opened right away only in state 4.
                        camera.updateSessionConfig();
                        camera.resetCaptureSession();
                        if (camera.state == 4) {
                            camera.openCaptureSession();
                        }
                    }
                }
                return;
            }
            case 2: {
                CaptureSessionCallbacks.Forwarder forwarder = (CaptureSessionCallbacks.Forwarder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.argument;
                // Passes the closed session on to the wrapped callback unchanged.
                forwarder.callback.onClosed(session);
                return;
            }
            case 3:
                ((CameraCallbackRelay) this.target).deliver((CameraCallbacks.Listener) this.argument);
                return;
            case 4: {
                SurfaceRequestState.Listener listener = (SurfaceRequestState.Listener) this.target;
                SurfaceRequestState.TransformInfo info = (SurfaceRequestState.TransformInfo) this.argument;
                listener.onTransformInfoUpdate(info);
                return;
            }
            case 5: {
                FixedValueObservable observable = (FixedValueObservable) this.target;
                DataObservable.Observer observer = (DataObservable.Observer) this.argument;
                // The observer receives the value already held in the observable's result;
                // argument supplies only the observer.
                observer.onNewData(observable.result.value);
                return;
            }
            case 6: {
                LiveValueObservable observable = (LiveValueObservable) this.target;
                LiveValueObservable.Result result = (LiveValueObservable.Result) this.argument;
                // Pushes the given result into the observable's live data.
                observable.liveData.update(result);
                return;
            }
            case 7:
                ((DataObservable.Observer) this.target).onNewData((StateSnapshot) this.argument);
                return;
            case 8: {
                MediaEncoder.EncoderCallback callback = (MediaEncoder.EncoderCallback) this.target;
                // The codec error is held as a Throwable, since the handler needs only its message
                // and the throwable itself.
                Throwable error = (MediaCodec.CodecException) this.argument;
                // Codec errors are acted on only in state ordinals 1 to 6, where they go to
                // handleEncoderError with error code 1 and the codec's message. Ordinals 0, 7 and
                // 8 drop the error. Any other ordinal throws IllegalStateException naming the
                // state.
                switch (EnumOrdinals.ordinal(callback.this$0.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        MediaEncoder encoder = callback.this$0;
                        encoder.handleEncoderError(1, error.getMessage(), error);
                        break;
                    }
                    default:
                        throw new IllegalStateException(new StringBuilder("Unknown state: ")
                                .append(EncoderStates.name(callback.this$0.state)).toString());
                }
                return;
            }
            case 9: {
                String message = (String) this.argument;
                ChatActivity activity = (ChatActivity) this.target;
                // message is raw JSON text for one chat event and is parsed with the shared Gson
                // instance.
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                JsonObject json = GsonProvider.getGson().fromJson(message, JsonObject.class);
                // Events without a msg member are ignored entirely.
                if (json.get("msg") != null) {
                    UserSession session = UserSession.INSTANCE;
                    // Only events for the chat currently open in the user session are shown. When
                    // a chat id is set, chid must be present, because getAsString is called on it
                    // directly.
                    if (session.getChatId() != null
                            && Intrinsics.areEqual(json.get("chid").getAsString(), session.getChatId())) {
                        // The message body is built from the msg subtree of the same JSON object.
                        Msg msg = GsonProvider.getGson().fromJsonTree(json.get("msg"), Msg.class);
                        Intrinsics.checkNotNullExpressionValue(msg, "chatsResponse");
                        // The same Msg object goes into both the shared store and the activity
                        // list, so the time set below is visible through both.
                        NetworkTablesStore.chatMessages.add(msg);
                        // time must be present; a missing member makes this call throw
                        // NullPointerException.
                        String time = json.get("time").getAsString();
                        Intrinsics.checkNotNullExpressionValue(time, "it[\"time\"].asString");
                        msg.setTime(time);
                        activity.chatMessages.add(msg);
                        // The empty-state view is refreshed after the add, so it reflects the now
                        // non-empty list.
                        activity.refreshEmptyState();
                        // The index is looked up after the add. indexOf returns the first element
                        // equal to msg, so an equal earlier message would yield that earlier
                        // index.
                        int index = activity.chatMessages.indexOf(msg);
                        activity.getChatAdapter().f(index);
                        // Scrolls to index size minus one, the message just appended.
                        activity.getBinding().chatRecyclerView.smoothScrollToPosition(activity.chatMessages.size() - 1);
                    }
                }
                return;
            }
            case 10: {
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.target;
                // argument lists every media track reported for this join, and several tracks can
                // share one stream id.
                List<MediaTrack> mediaTracks = (List<MediaTrack>) this.argument;
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                Intrinsics.checkNotNullParameter(mediaTracks, "$mediaTracks");
                ProgressBar audioProgress = sessionJoinActivity.getBaseBinding().activitySessionJoinAudioPb;
                Intrinsics.checkNotNullExpressionValue(audioProgress, "baseBinding.activitySessionJoinAudioPb");
                // Both media progress bars are hidden whatever the tracks turn out to hold.
                ViewVisibility.gone(audioProgress);
                ProgressBar videoProgress = sessionJoinActivity.getBaseBinding().activitySessionJoinVideoPb;
                Intrinsics.checkNotNullExpressionValue(videoProgress, "baseBinding.activitySessionJoinVideoPb");
                ViewVisibility.gone(videoProgress);
                // Keep one feed per stream id, then read the audio/video flags of every feed of that stream
                HashSet<Object> seenStreamIds = new HashSet<>();
                ArrayList<MediaTrack> distinctFeeds = new ArrayList<>();
                for (MediaTrack feed : mediaTracks) {
                    // HashSet.add returns false for a stream id already seen, so only the first
                    // track of each id is kept here.
                    if (seenStreamIds.add(feed.streamId)) {
                        distinctFeeds.add(feed);
                    }
                }
                // For each distinct stream, every track with that id is scanned again, so the
                // flags end up set by the last audio and last video track of the last stream
                // processed. Example: tracks [A audio on, A video off, B audio off] leave
                // audioPublished false and publisherHasVideo false.
                for (MediaTrack distinctFeed : distinctFeeds) {
                    ArrayList<MediaTrack> sameStreamFeeds = new ArrayList<>();
                    for (MediaTrack feed : mediaTracks) {
                        if (Intrinsics.areEqual(feed.streamId, distinctFeed.streamId)) {
                            sameStreamFeeds.add(feed);
                        }
                    }
                    for (MediaTrack feed : sameStreamFeeds) {
                        MediaTrack.Type type = feed.type;
                        // Audio and video are told apart by the type's subclass. A track of any
                        // other type changes neither flag.
                        if (type instanceof MediaTrack.Type.Audio) {
                            sessionJoinActivity.audioPublished = type.getValue();
                            continue;
                        }
                        if (type instanceof MediaTrack.Type.Video) {
                            sessionJoinActivity.publisherHasVideo = type.getValue();
                        }
                    }
                }
                // Mic off gives STATE_NONE; mic on gives STATE_ON or STATE_OFF depending on
                // whether audio is published. Video follows the same rule using cameraOn, except
                // that its off value is -1.
                sessionJoinActivity.audioState = sessionJoinActivity.micOn
                        ? (sessionJoinActivity.audioPublished ? JoinStatusConstants.STATE_ON : JoinStatusConstants.STATE_OFF)
                        : JoinStatusConstants.STATE_NONE;
                sessionJoinActivity.videoState = sessionJoinActivity.cameraOn
                        ? (sessionJoinActivity.publisherHasVideo ? JoinStatusConstants.STATE_ON : JoinStatusConstants.STATE_OFF)
                        : -1;
                // A set network table that does not support video overrides the video state just
                // computed with 0. A table that supports video keeps the computed state.
                NetworkTables networkTable = sessionJoinActivity.networkTable;
                if (networkTable != null) {
                    if (!networkTable.isSupportVideo()) {
                        sessionJoinActivity.videoState = 0;
                    }
                }
                // Both states are applied only after the network-table override above, so a table
                // without video applies 0 here.
                sessionJoinActivity.updateMediaStates(sessionJoinActivity.audioState, sessionJoinActivity.videoState);
                // The name label shows a filled mic when audio is published and a muted mic
                // otherwise.
                if (sessionJoinActivity.audioPublished) {
                    sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardNameTv
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_filled, 0, 0, 0);
                } else {
                    sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardNameTv
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0);
                }
                // The attendee card is shown and the broadcast status block is hidden.
                ConstraintLayout cardView = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "baseBinding.activitySess\u2026eView.itemSessionCardView");
                ViewVisibility.visible(cardView);
                ConstraintLayout broadcastStatus = sessionJoinActivity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(broadcastStatus, "baseBinding.activitySessionJoinBroadcastStatusCl");
                ViewVisibility.gone(broadcastStatus);
                // With video, the avatar becomes invisible and the renderer visible; without
                // video, the reverse. Invisible rather than gone keeps each view's layout space.
                if (sessionJoinActivity.publisherHasVideo) {
                    AvatarView avatarView = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv;
                    Intrinsics.checkNotNullExpressionValue(avatarView, "baseBinding.activitySess\u2026deeView.itemSessionCardAv");
                    ViewVisibility.invisible(avatarView);
                    SurfaceViewRenderer renderer = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    ViewVisibility.visible(renderer);
                } else {
                    AvatarView avatarView = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv;
                    Intrinsics.checkNotNullExpressionValue(avatarView, "baseBinding.activitySess\u2026deeView.itemSessionCardAv");
                    ViewVisibility.visible(avatarView);
                    SurfaceViewRenderer renderer = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    ViewVisibility.invisible(renderer);
                }
                sessionJoinActivity.refreshPublishState();
                boolean audioPublished = sessionJoinActivity.audioPublished;
                // When neither audio nor video is published, streaming stops and the branch
                // returns before refreshChatView. Both flags are false at this call.
                if (!audioPublished) {
                    boolean publisherHasVideo = sessionJoinActivity.publisherHasVideo;
                    if (!publisherHasVideo) {
                        ConferenceManager.INSTANCE.stopStreaming(audioPublished, publisherHasVideo);
                        return;
                    }
                }
                sessionJoinActivity.refreshChatView();
                return;
            }
            case 11: {
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.target;
                // May be null. areEqual against Boolean.TRUE treats null the same as false.
                Boolean exitVirtualSpace = (Boolean) this.argument;
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                // When join details exist, the user confirms through a dialog. Without them, the
                // exit runs at once in the else branch below.
                if (sessionJoinActivity.joinDetails != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(sessionJoinActivity);
                    View root = ExitMeetingDialogBinding.inflate(ContextExtensions.layoutInflater(sessionJoinActivity)).getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).root");
                    // The inflated root is set on the builder, so DataBindingUtil.getBinding(root)
                    // below finds the binding that inflated it.
                    dialogBuilder.setView(root);
                    dialogBuilder.a.m = true;
                    AlertDialog dialog = dialogBuilder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialogBuilder.create()");
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The window background is made transparent only when the dialog has a
                        // window.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    String message;
                    // The warning about leaving the virtual space is shown when exit is requested
                    // and navigation is not skipped. Otherwise the current module decides:
                    // SESSIONS gives leave_session, NETWORKING gives leave_network, and EXHIBITORS
                    // with an exhibitor id gives the booth text. Anything else, including
                    // EXHIBITORS without an id, gives leave_appointment_meeting.
                    if (Intrinsics.areEqual(exitVirtualSpace, Boolean.TRUE) && !sessionJoinActivity.skipNavigation) {
                        message = LanguageStrings.get("msg.exit.virtual.space.warning.description");
                    } else {
                        UserSession session = UserSession.INSTANCE;
                        if (Intrinsics.areEqual(session.getCurrentModule(), "SESSIONS")) {
                            message = sessionJoinActivity.getString(R.string.leave_session);
                        } else if (!Intrinsics.areEqual(session.getCurrentModule(), "NETWORKING")) {
                            message = Intrinsics.areEqual(session.getCurrentModule(), "EXHIBITORS") && sessionJoinActivity.exhibitorId != null
                                    ? sessionJoinActivity.getBoothLeaveText()
                                    : sessionJoinActivity.getString(R.string.leave_appointment_meeting);
                        } else {
                            message = sessionJoinActivity.getString(R.string.leave_network);
                        }
                    }
                    // The binding may be null, so every view access below is guarded.
                    ExitMeetingDialogBinding binding = (ExitMeetingDialogBinding) DataBindingUtil.getBinding(root);
                    TextView titleView = binding != null ? binding.titleText : null;
                    if (titleView != null) {
                        titleView.setText(message);
                    }
                    TextView exitView = binding != null ? binding.exitButton : null;
                    if (exitView != null) {
                        exitView.setText(sessionJoinActivity.getString(R.string.exit));
                    }
                    // exitButton is read both as a TextView and as an AppTextView, so setText and
                    // setAllCaps both reach the same view.
                    AppTextView exitCapsView = binding != null ? binding.exitButton : null;
                    if (exitCapsView != null) {
                        exitCapsView.setAllCaps(true);
                    }
                    TextView cancelView = binding != null ? binding.cancelButton : null;
                    if (cancelView != null) {
                        cancelView.setText(sessionJoinActivity.getString(R.string.cancel));
                    }
                    ZTextView cancelCapsView = binding != null ? binding.cancelButton : null;
                    if (cancelCapsView != null) {
                        cancelCapsView.setAllCaps(true);
                    }
                    if (binding != null) {
                        ZTextView cancelButton = binding.cancelButton;
                        if (cancelButton != null) {
                            // Cancel only dismisses the dialog.
                            cancelButton.setOnClickListener(new ClickDismisser(dialog, 1));
                        }
                    }
                    if (binding != null) {
                        ZTextView exitButton = binding.exitButton;
                        if (exitButton != null) {
                            // Exit passes the activity, the exit flag and the dialog to the exit
                            // listener.
                            exitButton.setOnClickListener(new DialogExitListener(sessionJoinActivity, exitVirtualSpace, dialog, 0));
                        }
                    }
                    dialog.show();
                } else {
                    // Without join details, departure is first recorded for the current module,
                    // and then the exit runs.
                    UserSession session = UserSession.INSTANCE;
                    if (Intrinsics.areEqual(session.getCurrentModule(), "EXHIBITORS")) {
                        ExhibitorParticipant participant = sessionJoinActivity.exhibitorParticipant;
                        // For exhibitors, an existing participant is marked left and sent with the
                        // event key. A null participant skips this step.
                        if (participant != null) {
                            participant.setStatus(JoinStatusConstants.STATUS_LEFT);
                            EventRepository.OnAirActions actions = EventRepository.actions;
                            String eventKey = sessionJoinActivity.getEventKey();
                            ExhibitorParticipant exhibitorParticipant = sessionJoinActivity.exhibitorParticipant;
                            Intrinsics.checkNotNull(exhibitorParticipant);
                            actions.updateExhibitorParticipant(eventKey, exhibitorParticipant);
                        }
                    } else if (Intrinsics.areEqual(session.getCurrentModule(), "ONE-ONE_MEETING") && sessionJoinActivity.meetingId != null) {
                        EventRepository.OnAirActions actions = EventRepository.actions;
                        String eventKey = sessionJoinActivity.getEventKey();
                        String roomKey = sessionJoinActivity.getRoomKey();
                        String meetingId = sessionJoinActivity.meetingId;
                        Intrinsics.checkNotNull(meetingId);
                        actions.updateAppointment(eventKey, roomKey, meetingId);
                    }
                    // TRUE exits the session; false or null updates the session status to left.
                    if (Intrinsics.areEqual(exitVirtualSpace, Boolean.TRUE)) {
                        sessionJoinActivity.exitSession();
                    } else {
                        sessionJoinActivity.updateSessionStatus(JoinStatusConstants.STATUS_LEFT);
                    }
                }
                return;
            }
            case 12: {
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.target;
                SessionCallbacks audioStream = (SessionCallbacks) this.argument;
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                Intrinsics.checkNotNullParameter(audioStream, "$audioStream");
                // Every incoming audio stream is kept in the list, including the user's own.
                sessionJoinActivity.audioStreams.add(audioStream);
                // The stream timestamp, written in decimal, is compared with the user's ruId to
                // recognise the user's own stream, which is not added as a remote member. With no
                // join details the comparison is against null and never matches.
                String streamUserId = String.valueOf(audioStream.getTimestamp());
                JoinSessionDetailsResponse joinDetails = sessionJoinActivity.joinDetails;
                if (!Intrinsics.areEqual(streamUserId, joinDetails != null ? joinDetails.getRuId() : null)) {
                    // A known subscriber has its room user and card updated in place. An unknown
                    // one gets a placeholder entry and a newly inserted item.
                    if (sessionJoinActivity.subscribersMap.containsKey(audioStream.getTimestamp())) {
                        sessionJoinActivity.updateRoomUser(new RoomUserData(
                                (Subscriber) kotlin.collections.MapsKt.getValue(sessionJoinActivity.subscribersMap, Long.valueOf(audioStream.getTimestamp())),
                                audioStream.getTimestamp(), audioStream));
                        SessionCardAdapter adapter = sessionJoinActivity.getSubscribersAdapter();
                        ArrayList<SessionCallbacks> audioStreams = sessionJoinActivity.audioStreams;
                        Intrinsics.checkNotNullParameter(audioStreams, "audioStreamList");
                        // The adapter's audio list is refilled from the activity list rather than
                        // sharing it.
                        adapter.audioStreamList.clear();
                        adapter.audioStreamList.addAll(audioStreams);
                        Object match = null;
                        // Finds the first bound card whose member ruId, parsed as a long, equals
                        // the stream timestamp. An ruId that is not a decimal long makes parseLong
                        // throw NumberFormatException.
                        for (Object candidate : adapter.boundCards) {
                            OnAirRoomMemberEntity member = ((SessionCard) candidate).member;
                            String ruId;
                            if (member != null && (ruId = member.getRuId()) != null && Long.parseLong(ruId) == audioStream.getTimestamp()) {
                                match = candidate;
                                break;
                            }
                        }
                        SessionCard card = (SessionCard) match;
                        if (card != null) {
                            // count is set to the adapter's current subscriber count.
                            card.count = adapter.subscribers.size();
                            card.stream = audioStream;
                            ObservableValue<Drawable> iconLiveData = card.iconLiveData;
                            MediaStreamInfo mediaStream = card.mediaStream;
                            Drawable drawable;
                            // The icon is a filled mic when the card's media stream reports active
                            // audio or, failing that, when the stream has audio enabled. Otherwise
                            // it is a muted mic.
                            if (mediaStream == null || !mediaStream.isAudioActive()) {
                                SessionCallbacks stream = card.stream;
                                if (stream == null || !stream.isAudioEnabled()) {
                                    drawable = DrawableUtils.getDrawable(card.context, R.drawable.ic_mic_mute_filled);
                                } else {
                                    drawable = DrawableUtils.getDrawable(card.context, R.drawable.ic_mic_filled);
                                }
                            } else {
                                drawable = DrawableUtils.getDrawable(card.context, R.drawable.ic_mic_filled);
                            }
                            iconLiveData.set(drawable);
                            SessionCallbacks stream = card.stream;
                            Intrinsics.checkNotNull(stream);
                            // The state listener is attached last, after the card's stream and
                            // icon are set.
                            stream.setStateListener(new SessionCardStreamListener(card));
                        }
                        return;
                    }
                    // A null subscriber reserves the key. The insert position is the index of that
                    // key in subscribersMap's key iteration order.
                    sessionJoinActivity.subscribersMap.put(audioStream.getTimestamp(), null);
                    sessionJoinActivity.updateRoomUser(new RoomUserData(null, audioStream.getTimestamp(), audioStream));
                    Set subscriberKeys = sessionJoinActivity.subscribersMap.keySet();
                    Intrinsics.checkNotNullExpressionValue(subscriberKeys, "subscribers.keys");
                    int position = CollectionsKt.indexOf(subscriberKeys, audioStream.getTimestamp());
                    sessionJoinActivity.getSubscribersAdapter().notifyItemInserted(position);
                }
                return;
            }
            case 13: {
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.target;
                JoinSessionDetailsResponse details = (JoinSessionDetailsResponse) this.argument;
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                // The session views are refreshed even for a null response; the rest runs only
                // when details arrived.
                sessionJoinActivity.refreshSessionViews();
                if (details != null) {
                    // The details are stored first, so they are in place before prepareSessionUi
                    // and the calls that follow.
                    sessionJoinActivity.joinDetails = details;
                    SessionJoinActivity.prepareSessionUi(sessionJoinActivity);
                    EventRepository.OnAirActions actions = EventRepository.actions;
                    String eventKey = sessionJoinActivity.getEventKey();
                    String meetingId = sessionJoinActivity.meetingId;
                    // meetingId must be set here; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(meetingId);
                    actions.syncSession(eventKey, meetingId);
                    sessionJoinActivity.database.eventDao().refreshSessionViews();
                    sessionJoinActivity.database.eventDao().setDetails(details);
                    // The room id is the text before the first '&' in RDet. For "r1&x=2" it is
                    // "r1", and with no '&' the whole string is used.
                    List parts = StringsKt.split(details.getRDet(), new String[]{"&"}, false, 0);
                    UserSession.INSTANCE.setRoomId((String) parts.get(0));
                    // The local session starts with default media states, access granted and
                    // nothing published.
                    sessionJoinActivity.audioState = JoinStatusConstants.STATE_DEFAULT_AUDIO;
                    sessionJoinActivity.videoState = JoinStatusConstants.STATE_DEFAULT_VIDEO;
                    sessionJoinActivity.allowedAccess = JoinStatusConstants.ACCESS_GRANTED;
                    sessionJoinActivity.audioPublished = false;
                    sessionJoinActivity.publisherHasVideo = false;
                    sessionJoinActivity.isLocal = true;
                    MenuItem panelistItem = sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_panelist);
                    String participantsLabel = LanguageStrings.get("lbl.event.participants");
                    String panelistTitle = null;
                    if (participantsLabel != null) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        // Locale.ROOT keeps the uppercase mapping the same whatever the device
                        // locale is. A null label leaves the title null.
                        panelistTitle = participantsLabel.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(panelistTitle, "this as java.lang.String).toUpperCase(locale)");
                    }
                    panelistItem.setTitle(panelistTitle);
                    // The questions, polls and more tabs are hidden for this join.
                    sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_polls).setVisible(false);
                    sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more).setVisible(false);
                    Lifecycle lifecycle = sessionJoinActivity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    SurfaceViewRenderer renderer = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    // The session is started with the activity passed in three roles and the
                    // card's renderer for video.
                    ConferenceManager.startSession(sessionJoinActivity, lifecycle, sessionJoinActivity, sessionJoinActivity, details, renderer);
                    FloatingActionButton reactionsFab = sessionJoinActivity.getBaseBinding().activitySessionJoinReactionsFab;
                    Intrinsics.checkNotNullExpressionValue(reactionsFab, "baseBinding.activitySessionJoinReactionsFab");
                    ViewVisibility.gone(reactionsFab);
                    sessionJoinActivity.onSessionJoined();
                }
                return;
            }
            case 14: {
                SessionJoinActivity sessionJoinActivity = (SessionJoinActivity) this.target;
                NetworkTableJoinResponse response = (NetworkTableJoinResponse) this.argument;
                Intrinsics.checkNotNullParameter(sessionJoinActivity, "this$0");
                // As in code 13, the views are refreshed before the null check on the response.
                sessionJoinActivity.refreshSessionViews();
                if (response != null) {
                    JoinSessionDetailsResponse joinDetail = response.getJoinDetail();
                    sessionJoinActivity.joinDetails = response.getJoinDetail();
                    SessionJoinActivity.prepareSessionUi(sessionJoinActivity);
                    sessionJoinActivity.database.eventDao().refreshSessionViews();
                    sessionJoinActivity.database.eventDao().setDetails(joinDetail);
                    // The room id is taken the same way as in code 13: the text before the first
                    // '&'.
                    List parts = StringsKt.split(joinDetail.getRDet(), new String[]{"&"}, false, 0);
                    UserSession session = UserSession.INSTANCE;
                    session.setRoomId((String) parts.get(0));
                    // Audio state and access come from the join response, unlike code 13, which
                    // uses defaults.
                    sessionJoinActivity.audioState = joinDetail.getAudioState();
                    sessionJoinActivity.allowedAccess = joinDetail.getAllowedAccess();
                    sessionJoinActivity.audioPublished = false;
                    sessionJoinActivity.publisherHasVideo = false;
                    sessionJoinActivity.isLocal = true;
                    MenuItem chatItem = sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_chat);
                    NetworkTables table = sessionJoinActivity.networkTable;
                    // networkTable must be set for this branch; each checkNotNull below throws if
                    // it is null.
                    Intrinsics.checkNotNull(table);
                    // The chat tab is visible when the table supports chat or direct chat is
                    // enabled in the preferences.
                    chatItem.setVisible(table.isSupportChat() || OnAirPreferenceSettings.INSTANCE.getIsDirectChatEnabled());
                    MenuItem pollsItem = sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_polls);
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    pollsItem.setVisible(table.isSupportPolls());
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    // The camera is allowed only for tables that support video. Without video, the
                    // state is forced to 0 and the video button is hidden; with video, the state
                    // comes from the response.
                    sessionJoinActivity.cameraOn = table.isSupportVideo();
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    if (!table.isSupportVideo()) {
                        sessionJoinActivity.videoState = 0;
                        FloatingActionButton videoFab = sessionJoinActivity.getBaseBinding().activitySessionJoinVideoFab;
                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                        ViewVisibility.gone(videoFab);
                    } else {
                        sessionJoinActivity.videoState = joinDetail.getVideoState();
                    }
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    // The chat subscription and the poll fetch each run only when the table
                    // supports them. The poll fetch uses the join details id.
                    if (table.isSupportChat()) {
                        EventRepository.OnAirActions actions = EventRepository.actions;
                        String chatEventKey = sessionJoinActivity.getEventKey();
                        String roomKey = sessionJoinActivity.getRoomKey();
                        NetworkTables chatTable = sessionJoinActivity.networkTable;
                        Intrinsics.checkNotNull(chatTable);
                        actions.subscribeTableChat(chatEventKey, roomKey, chatTable.getId(), sessionJoinActivity);
                    }
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    if (table.isSupportPolls()) {
                        EventRepository.OnAirActions actions = EventRepository.actions;
                        String pollEventKey = sessionJoinActivity.getEventKey();
                        NetworkTables pollTable = sessionJoinActivity.networkTable;
                        Intrinsics.checkNotNull(pollTable);
                        String pollTableId = pollTable.getId();
                        JoinSessionDetailsResponse details = sessionJoinActivity.joinDetails;
                        Intrinsics.checkNotNull(details);
                        actions.fetchTablePolls(pollEventKey, pollTableId, details.getId());
                    }
                    OnAirPreferenceSettings settings = OnAirPreferenceSettings.INSTANCE;
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    // The table's chat and poll flags are also saved to the shared preference
                    // settings.
                    settings.setAllowChat(table.isSupportChat());
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    settings.setAllowPolls(table.isSupportPolls());
                    MenuItem panelistItem = sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_panelist);
                    String participants = sessionJoinActivity.getString(R.string.participants);
                    Intrinsics.checkNotNullExpressionValue(participants, "getString(R.string.participants)");
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    // Uppercased with Locale.ROOT, as in code 13.
                    String panelistTitle = participants.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(panelistTitle, "this as java.lang.String).toUpperCase(locale)");
                    panelistItem.setTitle(panelistTitle);
                    sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    MenuItem moreItem = sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more);
                    String editProfile = sessionJoinActivity.getString(R.string.edit_profile);
                    Intrinsics.checkNotNullExpressionValue(editProfile, "getString(R.string.edit_profile)");
                    String moreTitle = editProfile.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(moreTitle, "this as java.lang.String).toUpperCase(locale)");
                    // The more tab is relabelled with the edit-profile text and given a profile
                    // icon.
                    moreItem.setTitle(moreTitle);
                    sessionJoinActivity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more).setIcon(R.drawable.ic_profile);
                    Lifecycle lifecycle = sessionJoinActivity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    SurfaceViewRenderer renderer = sessionJoinActivity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    ConferenceManager.startSession(sessionJoinActivity, lifecycle, sessionJoinActivity, sessionJoinActivity, joinDetail, renderer);
                    // onSessionJoined runs before the table id is stored and the members are
                    // requested.
                    sessionJoinActivity.onSessionJoined();
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    session.setNetworkTableId(table.getId());
                    String eventKey = sessionJoinActivity.getEventKey();
                    table = sessionJoinActivity.networkTable;
                    Intrinsics.checkNotNull(table);
                    String tableId = table.getId();
                    // The member request uses the table query params. Its results go to a
                    // TableParticipantsHandler through a ConsumerAdapter with code 12 once
                    // subscribed.
                    ApiRequest request = ApiClientProvider.getApi().getNetworkTableMembers(eventKey, tableId, sessionJoinActivity.tableQueryParams);
                    TableParticipantsHandler handler = new TableParticipantsHandler(sessionJoinActivity, eventKey);
                    ConsumerAdapter consumer = new ConsumerAdapter(handler, 12);
                    // requireNonNull throws here if the API returned no request object.
                    Objects.requireNonNull(request);
                    new ObservedRequest<>(request, consumer).subscribe();
                    // Schedules a follow-up task on the activity's handler 7500 ms later.
                    sessionJoinActivity.handler.postDelayed(new SessionJoinTask(sessionJoinActivity, 1), 7500L);
                }
                return;
            }
            case 15: {
                UnifiedSessionJoinActivity unifiedActivity = (UnifiedSessionJoinActivity) this.target;
                SessionCallbacks audioStream = (SessionCallbacks) this.argument;
                Intrinsics.checkNotNullParameter(unifiedActivity, "this$0");
                Intrinsics.checkNotNullParameter(audioStream, "$audioStream");
                unifiedActivity.audioStreams.add(audioStream);
                String streamUserId = String.valueOf(audioStream.getTimestamp());
                JoinSessionDetailsResponse joinDetails = unifiedActivity.joinDetails;
                // The same own-stream check as in code 12, against this activity's join details.
                if (!Intrinsics.areEqual(streamUserId, joinDetails != null ? joinDetails.getRuId() : null)) {
                    if (unifiedActivity.remoteMembers.containsKey(audioStream.getTimestamp())) {
                        RemoteMembersAdapter adapter = unifiedActivity.remoteMembersAdapter;
                        // remoteMembersAdapter is a late-init property, so reading it before it is
                        // set throws.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(unifiedActivity.audioStreams, "audioStreams");
                        Object match = null;
                        // Finds the holder the same way code 12 finds a card: by member ruId
                        // parsed as a long.
                        for (Object candidate : adapter.holders) {
                            OnAirRoomMemberEntity member = ((RemoteMemberViewHolder) candidate).member;
                            String ruId;
                            if (member != null && (ruId = member.getRuId()) != null && Long.parseLong(ruId) == audioStream.getTimestamp()) {
                                match = candidate;
                                break;
                            }
                        }
                        RemoteMemberViewHolder holder = (RemoteMemberViewHolder) match;
                        if (holder != null) {
                            // index is set to the adapter's current item count.
                            holder.index = adapter.items.size();
                            holder.stream = audioStream;
                            // Here the icon depends only on the stream's own audio flag, unlike
                            // code 12.
                            holder.iconLiveData.set(audioStream.isAudioEnabled()
                                    ? DrawableUtils.getDrawable(holder.context, R.drawable.ic_mic_filled)
                                    : DrawableUtils.getDrawable(holder.context, R.drawable.ic_mic_mute_filled));
                            SessionCallbacks stream = holder.stream;
                            Intrinsics.checkNotNull(stream);
                            stream.setStateListener(new RemoteMemberListener(holder));
                        }
                        return;
                    }
                    // An unknown member gets a placeholder key, a room-user update, and an insert
                    // notification at that key's position in remoteMembers iteration order.
                    unifiedActivity.remoteMembers.put(audioStream.getTimestamp(), null);
                    unifiedActivity.updateRoomUser(new RoomUserData(null, audioStream.getTimestamp(), audioStream));
                    Set memberKeys = unifiedActivity.remoteMembers.keySet();
                    Intrinsics.checkNotNullExpressionValue(memberKeys, "remoteMembers.keys");
                    int position = CollectionsKt.indexOf(memberKeys, audioStream.getTimestamp());
                    RecyclerView.Adapter adapter = unifiedActivity.remoteMembersAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                        throw null;
                    }
                    adapter.notifyItemInserted(position);
                }
                return;
            }
            case 16: {
                // The slots are reversed here: target holds the join details and argument holds
                // the activity.
                JoinSessionDetailsResponse details = (JoinSessionDetailsResponse) this.target;
                UnifiedSessionJoinActivity unifiedActivity = (UnifiedSessionJoinActivity) this.argument;
                Intrinsics.checkNotNullParameter(unifiedActivity, "this$0");
                int requestedAccess = details.getRequestedAccess();
                // Any non-zero requested access marks the request button as already sent, through
                // both its tag and its icon.
                if (requestedAccess != 0) {
                    unifiedActivity.getBaseBinding().activitySessionJoinRequestFab.setTag(unifiedActivity.getString(R.string.sent_request));
                    unifiedActivity.getBaseBinding().activitySessionJoinRequestFab.setImageResource(R.drawable.ic_sent_request);
                }
                ProgressBar audioProgress = unifiedActivity.getBaseBinding().activitySessionJoinAudioPb;
                Intrinsics.checkNotNullExpressionValue(audioProgress, "baseBinding.activitySessionJoinAudioPb");
                ViewVisibility.visible(audioProgress);
                // The audio progress bar is shown, and both buttons are dimmed to 70% opacity.
                unifiedActivity.getBaseBinding().activitySessionJoinRequestFab.setAlpha(0.7F);
                unifiedActivity.getBaseBinding().activitySessionJoinVideoFab.setAlpha(0.7F);
                return;
            }
            case 17: {
                // target is a page of older chat messages and argument is the fragment.
                List chatMessages = (List) this.target;
                ChatFragment chatFragment = (ChatFragment) this.argument;
                Intrinsics.checkNotNullParameter(chatMessages, "$chatMessage");
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                if (!chatMessages.isEmpty()) {
                    // The page is inserted at index 0, keeping its own order, and the view then
                    // scrolls to the last message.
                    chatFragment.messages.addAll(0, chatMessages);
                    chatFragment.getChatAdapter().d();
                    chatFragment.getBinding().chatRecyclerView.scrollToPosition(chatFragment.messages.size() - 1);
                } else {
                    // For an empty page, a DispatchRunnable with code 19 for the fragment is
                    // posted to the UI thread instead of changing the list. Nothing is posted when
                    // the lookup yields null.
                    Activity activity = chatFragment.S();
                    if (activity != null) {
                        activity.runOnUiThread(new DispatchRunnable(chatFragment, 19));
                    }
                }
                return;
            }
            case 18: {
                PortalEventListFragment portalEventListFragment = (PortalEventListFragment) this.target;
                String query = (String) this.argument;
                Intrinsics.checkNotNullParameter(portalEventListFragment, "this$0");
                PortalEventMetaDao dao = portalEventListFragment.appDatabase.portalEventMetaDao();
                List<PortalEventMetaEntity> events;
                // A null or empty query loads every live event; any other text runs a search.
                if (query == null || query.length() == 0) {
                    events = dao.getLiveEvents();
                } else {
                    events = dao.searchLiveEvents(query);
                }
                // totalCount is the size of this load alone, not a running total.
                portalEventListFragment.totalCount = events.size();
                // Search results replace the previous list and increment searchPage. A plain load
                // appends to allEvents and loadedEvents and increments page instead.
                if (query != null && query.length() > 0) {
                    portalEventListFragment.searchPage++;
                    portalEventListFragment.searchResults.clear();
                    portalEventListFragment.searchResults.addAll(events);
                    portalEventListFragment.showSearchResults(portalEventListFragment.searchResults);
                    portalEventListFragment.listener.onCountChanged(portalEventListFragment.searchResults.size());
                } else {
                    portalEventListFragment.page++;
                    portalEventListFragment.allEvents.addAll(events);
                    // The differ and the adapter each receive their own mutable copy of the
                    // events.
                    portalEventListFragment.eventsDiffer.submitList(CollectionsKt.toMutableList(events));
                    portalEventListFragment.getEventsAdapter().setItems(CollectionsKt.toMutableList(events));
                    portalEventListFragment.loadedEvents.addAll(events);
                }
                // The loaded flag and the hidden progress bars are set for both search and plain
                // loads.
                portalEventListFragment.isLoaded = true;
                ProgressBar progressBar = portalEventListFragment.getBaseBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.progressBar");
                ViewVisibility.gone(progressBar);
                ProgressBar viewMore = portalEventListFragment.getBaseBinding().portalEventList.viewMore;
                Intrinsics.checkNotNullExpressionValue(viewMore, "baseBinding.portalEventList.viewMore");
                ViewVisibility.gone(viewMore);
                ArrayList<String> eventIds = new ArrayList<>(IterableUtils.sizeOrDefault(events, 10));
                Iterator<PortalEventMetaEntity> iterator = events.iterator();
                while (iterator.hasNext()) {
                    eventIds.add(iterator.next().getEventId());
                }
                // Shortcuts for the loaded event ids are removed, and the event meta table is
                // synced to the same ids.
                List<String> shortcutIds = dao.getShortcutIds(eventIds);
                AppShortcuts.INSTANCE.removeShortcuts(shortcutIds);
                portalEventListFragment.appDatabase.eventMetaDao().syncEvents(eventIds);
                return;
            }
            case 19: {
                QuestionProjectorFragment questionFragment = (QuestionProjectorFragment) this.target;
                Drawable drawable = (Drawable) this.argument;
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                ItemQuestionBinding binding = questionFragment.itemQuestionBinding;
                // itemQuestionBinding is late-init, so reading it before it is set throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemQuestionBinding");
                    throw null;
                }
                binding.questionAvatar.setFallbackDrawable(drawable);
                return;
            }
            case 20: {
                androidx.fragment.app.DialogFragment datePicker = (MaterialDatePicker) this.target;
                String title = (String) this.argument;
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                View dialogView = datePicker.getView();
                // Without a view, the picker is left unstyled.
                if (dialogView != null) {
                    // The title is replaced only when one is given and the picker contains the
                    // title view.
                    if (title != null) {
                        TextView titleView = (TextView) dialogView.findViewById(R.id.mtrl_picker_title_text);
                        if (titleView != null) {
                            titleView.setText(title);
                        }
                    }
                    Context context = dialogView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "dialogView.context");
                    AppTheme theme = AppTheme.current;
                    ValueProvider<Integer> primaryColor;
                    int color;
                    // The color comes from the current theme's primary color provider when both
                    // exist, and from the default primary color resource otherwise.
                    if (theme != null && (primaryColor = theme.primaryColor) != null) {
                        color = ((Number) primaryColor.invoke()).intValue();
                    } else {
                        color = ContextColors.Api23.getColor(context, R.color.default_color_primary);
                    }
                    View header = dialogView.findViewById(R.id.mtrl_picker_header);
                    if (header != null) {
                        header.setBackgroundColor(color);
                    }
                    DatePickerStyler.INSTANCE.applyColor(dialogView, color);
                    View calendarFrame = dialogView.findViewById(R.id.mtrl_calendar_frame);
                    // The calendar frame must exist; a missing frame throws here.
                    Intrinsics.checkNotNullExpressionValue(calendarFrame, "dialogView.findViewById<\u2026R.id.mtrl_calendar_frame)");
                    ViewGroup group = (ViewGroup) calendarFrame;
                    // The hierarchy listener receives the frame and the same color.
                    group.setOnHierarchyChangeListener(new CalendarHierarchyListener(group, color));
                }
                return;
            }
            default:
                // Every code outside 0 to 20 attaches the looper in argument to the runner in
                // target.
                LooperBoundRunner.attachLooper((LooperBoundRunner) this.target, (Looper) this.argument);
                return;
        }
    }

    /**
     * Chat-event constructor: it fixes code 9, with the raw JSON message as argument and the
     * activity as target.
     */
    public DispatchRunnable5(String message, ChatActivity activity) {
        this.kind = 9;
        this.argument = message;
        this.target = activity;
    }
}
