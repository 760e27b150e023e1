/*
 * Packs a deferred action into a Runnable. The constructor stores a kind code and two untyped
 * objects; run() switches on the code, casts target and argument to the types that branch expects,
 * and performs one action with them. The low kinds forward a value to a camera, surface, frame or
 * listener callback. The later ones drive session-join, event-list and PDF screens, reading and
 * writing activity fields, the local database and views directly. The casts happen only inside
 * run(), so a kind paired with the wrong objects fails with a ClassCastException when the task
 * executes, not when it is built.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import kotlin.text.StringsKt;
import io.reactivex.Single;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.activity.ScreenShareSubscriberListener;
import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.pdfRenderer.PdfRenderer;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZTextView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.webrtc.SurfaceViewRenderer;

/**
 * All three fields are final and set only by the constructor, so an instance takes the same branch
 * every time it runs.
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 21 have their own cases, and every other value,
     * negatives included, falls to the PDF page-rendering default.
     */
    public final int kind;
    /**
     * Receiver of the action, whose expected type depends on kind; for example an EventActivity
     * for kind 15 and an ImageView for the default branch.
     */
    public final Object target;
    /**
     * Second value for the action, typed per kind and possibly null where a branch allows it; for
     * kind 10 it is the listener, and the target supplies the value, the reverse of most branches.
     */
    public final Object argument;

    @Override
    public final void run() {
        // Every case returns or throws after its action, so no branch falls through into the next
        // one.
        switch (this.kind) {
            // Forwards the dispatched event unchanged to the target's onEvent.
            case 0: {
                ((CameraCaptureCallbackBase) this.target).onEvent((DispatchedEvent) this.argument);
                return;
            }
            case 1: {
                SessionLoader install = (SessionLoader) this.target;
                List items = (List) this.argument;
                // The finally block runs whether load returns normally or throws, so the loader's
                // control is released after every load attempt, including a failed one.
                try {
                    install.load(items);
                    return;
                }
                finally {
                    install.control.release();
                }
            }
            case 2: {
                // Passes the wrapped delegate and the session to the compat helper instead of
                // calling the delegate directly.
                CaptureCallbackCompat.onCaptureQueueEmpty(((CameraSessionHelper.CameraSessionCallback) this.target).delegate, (CameraCaptureSession) this.argument);
                return;
            }
            // Kinds 3 and 4 unwrap the holder's delegate and report to it either the closed device
            // or the id of the camera that became unavailable.
            case 3: {
                ((CameraStateHolder.CameraStateCallback) this.target).delegate.onClosed((CameraDevice) this.argument);
                return;
            }
            case 4: {
                ((CameraAvailabilityHolder.CameraAvailabilityCallback) this.target).delegate.onCameraUnavailable((String) this.argument);
                return;
            }
            case 5: {
                // Calls a() on the target first and then on the argument; only the argument is
                // null-checked, so a null argument is skipped while a null target throws
                // NullPointerException.
                androidx.camera.core.f image = (androidx.camera.core.f) this.target;
                androidx.camera.core.f post = (androidx.camera.core.f) this.argument;
                image.a();
                if (post != null) {
                    post.a();
                }
                return;
            }
            // Kinds 6 and 7 hand the argument straight to the listener-style target.
            case 6: {
                ((ZoomController.ZoomCallback) this.target).onZoomChanged((RangeConstants) this.argument);
                return;
            }
            case 7: {
                ((RangeConstants.Listener) this.target).onValueChanged((RangeConstants.Value) this.argument);
                return;
            }
            case 8: {
                // Exactly one of the two callbacks may be set. Trace: consumer set and frame
                // callback null ends after the consumer null check; frame callback set and
                // consumer null calls onFrame; both null or both set reach the
                // IllegalStateException below.
                CallbackPair callbackPair = (CallbackPair) this.target;
                int hasConsumer = (callbackPair.getConsumer() != null) ? 1 : 0;
                int hasFrameCallback = (callbackPair.getFrameCallback() != null) ? 1 : 0;
                if (hasConsumer != 0 && hasFrameCallback == 0) {
                    Objects.requireNonNull(callbackPair.getConsumer());
                    return;
                }
                if (hasFrameCallback != 0 && hasConsumer == 0) {
                    final FrameEvents.FrameCallback frameCallback = callbackPair.getFrameCallback();
                    Objects.requireNonNull(frameCallback);
                    frameCallback.onFrame();
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            case 9: {
                ((SurfaceOutput) this.target).surfaceListener.accept((Surface) this.argument);
                return;
            }
            case 10: {
                // The value comes from the target entry and the listener is the argument.
                final CodecConfig.Entry entry = (CodecConfig.Entry) this.target;
                ((ImageCallbackHolder.Listener) this.argument).onResult(entry.value);
                return;
            }
            // Passes the surface to the holder's callback.
            case 11: {
                ((SurfaceProcessing.SurfaceHolderHolder.Callback) this.target).onSurface((Surface) this.argument);
                return;
            }
            case 12: {
                // Reads the texture's timestamp and then signals the frame holder that a frame is
                // available.
                final TextureFrameHolder.Frame frame = (TextureFrameHolder.Frame) this.target;
                ((SurfaceTexture) this.argument).getTimestamp();
                frame.onFrameAvailable();
                return;
            }
            case 13: {
                final PolicyHolder.Policy policy = (PolicyHolder.Policy) this.target;
                final PolicyViolation violation = (PolicyViolation) this.argument;
                // Both captured values are checked first; if either is null, the check throws
                // before the policy listener is reached.
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.listener.onViolation();
                return;
            }
            case 14: {
                final DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                final String sql = (String) this.argument;
                // The SQL text must be non-null, but onQuery is called without it.
                Intrinsics.checkNotNullParameter(databaseHolder, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                databaseHolder.queryCallback.onQuery();
                return;
            }
            case 15: {
                final EventActivity activity = (EventActivity) this.target;
                // Kind 15 expects the activity as target and the payload string as argument.
                final String data = (String) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The payload is inserted verbatim as the argument expression. Data {"id":1} gives
                // javascript: AppUtil.pushAcsData({"id":1}); so it must already be valid script
                // text. The null callback discards the evaluation result.
                activity.getBinding().webView.evaluateJavascript("javascript: AppUtil.pushAcsData(" + data + ");", null);
                return;
            }
            case 16: {
                // Arguments arrive in the reverse order from kind 15: the subscriber is the target
                // and the activity the argument.
                final Subscriber subscriberEvent = (Subscriber) this.target;
                final SessionJoinActivity activity = (SessionJoinActivity) this.argument;
                Intrinsics.checkNotNullParameter(subscriberEvent, "$subscriber");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Camera streams go to the subscriber list. Any other stream type is shown in the
                // screen-share area of the else branch.
                if (Intrinsics.areEqual(subscriberEvent.getStreamType(), StreamType.Camera.INSTANCE)) {
                    // A user already in subscribersMap is updated in the adapter and a new one is
                    // added. Both paths first refresh the room user with the same audio-stream
                    // lookup.
                    if (activity.subscribersMap.containsKey(subscriberEvent.userId())) {
                        final long id = subscriberEvent.userId();
                        // Linear search for the first audio stream whose getTimestamp equals the
                        // subscriber's userId. If none matches, RoomUserData is built with null
                        // callbacks.
                        final Iterator<SessionCallbacks> iterator = activity.audioStreams.iterator();
                        SessionCallbacks sessionCallbacks = null;
                        while (iterator.hasNext()) {
                            final SessionCallbacks candidate = iterator.next();
                            if (candidate.getTimestamp() == subscriberEvent.userId()) {
                                sessionCallbacks = candidate;
                                break;
                            }
                        }
                        activity.updateRoomUser(new RoomUserData(subscriberEvent, id, sessionCallbacks));
                        activity.getSubscribersAdapter().updateSubscriber(subscriberEvent);
                    }
                    else {
                        final long id = subscriberEvent.userId();
                        final Iterator<SessionCallbacks> iterator = activity.audioStreams.iterator();
                        SessionCallbacks sessionCallbacks = null;
                        while (iterator.hasNext()) {
                            final SessionCallbacks candidate = iterator.next();
                            if (candidate.getTimestamp() == subscriberEvent.userId()) {
                                sessionCallbacks = candidate;
                                break;
                            }
                        }
                        activity.updateRoomUser(new RoomUserData(subscriberEvent, id, sessionCallbacks));
                        activity.getSubscribersAdapter().addSubscriber(subscriberEvent);
                    }
                }
                else {
                    // The member row is read from the local database by user id. When it is
                    // missing, the role label, presenter text and presenter container are all
                    // hidden.
                    final OnAirRoomMemberEntity member = activity.database.onAirRoomMemberDao().getMember(subscriberEvent.userId());
                    if (member != null) {
                        final String role = LabelUtils.roleLabel(activity, member.getProfile(), activity.getEventId());
                        final int roleColor = LabelUtils.roleColor(activity, role);
                        // The role label is shown for every conference role except 10, where it is
                        // hidden. The presenter container and presenter text are shown in both
                        // cases.
                        if (member.getConfRole() != 10) {
                            final ZTextView v4 = activity.getBaseBinding().activitySessionJoinScreenShareRoleTv;
                            Intrinsics.checkNotNullExpressionValue(v4, "baseBinding.activitySessionJoinScreenShareRoleTv");
                            ViewVisibility.show(v4);
                        }
                        else {
                            final ZTextView v5 = activity.getBaseBinding().activitySessionJoinScreenShareRoleTv;
                            Intrinsics.checkNotNullExpressionValue(v5, "baseBinding.activitySessionJoinScreenShareRoleTv");
                            ViewVisibility.hide(v5);
                        }
                        final View v6 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterDiv;
                        Intrinsics.checkNotNullExpressionValue(v6, "baseBinding.activitySess\u2026inScreenSharePresenterDiv");
                        ViewVisibility.show(v6);
                        final ZTextView v7 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterTv;
                        Intrinsics.checkNotNullExpressionValue(v7, "baseBinding.activitySess\u2026oinScreenSharePresenterTv");
                        ViewVisibility.show(v7);
                        activity.getBaseBinding().activitySessionJoinScreenShareRoleTv.setText(role);
                        final ZTextView v9 = activity.getBaseBinding().activitySessionJoinScreenShareRoleTv;
                        Intrinsics.checkNotNullExpressionValue(v9, "baseBinding.activitySessionJoinScreenShareRoleTv");
                        // Tints the role label with the colour that LabelUtils derives from the
                        // role text.
                        BindingAdapters.setTint(v9, roleColor);
                        final ProfileMetas profileMetas = activity.database.profileMetasDao().getByProfile(member.getProfile());
                        final TextView v10 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterTv;
                        String name;
                        // Missing profile metadata leaves the name null before it is joined with
                        // the presenting text.
                        if (profileMetas != null) {
                            name = profileMetas.getName();
                        }
                        else {
                            name = null;
                        }
                        // Builds the presenter line in two concatenations: the name plus a space,
                        // then the localized is_presenting string appended to that.
                        CharSequence text = TextUtils.concat(new CharSequence[] { name, " " });
                        Intrinsics.checkNotNullExpressionValue(text, "concat(this, spanned)");
                        text = TextUtils.concat(new CharSequence[] { text, activity.getString(R.string.is_presenting) });
                        Intrinsics.checkNotNullExpressionValue(text, "concat(this, spanned)");
                        v10.setText(text);
                    }
                    else {
                        final ZTextView v = activity.getBaseBinding().activitySessionJoinScreenShareRoleTv;
                        Intrinsics.checkNotNullExpressionValue(v, "baseBinding.activitySessionJoinScreenShareRoleTv");
                        ViewVisibility.hide(v);
                        final ZTextView v2 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterTv;
                        Intrinsics.checkNotNullExpressionValue(v2, "baseBinding.activitySess\u2026oinScreenSharePresenterTv");
                        ViewVisibility.hide(v2);
                        final View v3 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterDiv;
                        Intrinsics.checkNotNullExpressionValue(v3, "baseBinding.activitySess\u2026inScreenSharePresenterDiv");
                        ViewVisibility.hide(v3);
                    }
                    // Role types 0 and 2 hide the three presenter views even when the member
                    // lookup just showed them, so this check must stay after the lookup.
                    final int roleType = activity.roleType;
                    if (roleType == 0 || roleType == 2) {
                        final ZTextView v11 = activity.getBaseBinding().activitySessionJoinScreenShareRoleTv;
                        Intrinsics.checkNotNullExpressionValue(v11, "baseBinding.activitySessionJoinScreenShareRoleTv");
                        ViewVisibility.hide(v11);
                        final ZTextView v12 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterTv;
                        Intrinsics.checkNotNullExpressionValue(v12, "baseBinding.activitySess\u2026oinScreenSharePresenterTv");
                        ViewVisibility.hide(v12);
                        final View v13 = activity.getBaseBinding().activitySessionJoinScreenSharePresenterDiv;
                        Intrinsics.checkNotNullExpressionValue(v13, "baseBinding.activitySess\u2026inScreenSharePresenterDiv");
                        ViewVisibility.hide(v13);
                    }
                    // The share view is reset before its container is shown and zoom is enabled.
                    // The subscriber's callback is then set to a screen-share listener bound to
                    // this activity.
                    activity.getBaseBinding().activitySessionJoinScreenShareView.reset();
                    final ConstraintLayout v14 = activity.getBaseBinding().activitySessionJoinScreenShareCl;
                    Intrinsics.checkNotNullExpressionValue(v14, "baseBinding.activitySessionJoinScreenShareCl");
                    ViewVisibility.show(v14);
                    activity.getBaseBinding().activitySessionJoinScreenShareView.setEnableZoomGesture(true);
                    subscriberEvent.setCallback(new ScreenShareSubscriberListener(activity));
                }
                // Runs for both stream types: in the SESSIONS module the broadcast status bar is
                // hidden once a subscriber is handled.
                if (Intrinsics.areEqual(UserSession.INSTANCE.getCurrentModule(), "SESSIONS")) {
                    final ConstraintLayout v15 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                    Intrinsics.checkNotNullExpressionValue(v15, "baseBinding.activitySessionJoinBroadcastStatusCl");
                    ViewVisibility.hide(v15);
                }
                return;
            }
            case 17: {
                final SessionJoinActivity activity = (SessionJoinActivity) this.target;
                final Hashtable message = (Hashtable) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                // A new projector dialog is built for each message. String.valueOf turns a missing
                // msg entry into the text null instead of failing.
                final QuestionProjectorFragment fragment = new QuestionProjectorFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("question", String.valueOf(message.get("msg")));
                // Open question dialogs are dismissed before the new one is shown. The new dialog
                // is added to questionDialogs afterwards, so the next dismissal reaches it too.
                activity.dismissQuestionDialogs();
                fragment.setArguments(bundle);
                fragment.configure();
                final BaseEventActivity baseEventActivity = PageInterface.baseEventActivity;
                // The dialog is shown on the base event activity's fragment manager, not this
                // activity's; checkNotNull throws if that static reference is null.
                Intrinsics.checkNotNull(baseEventActivity);
                final FragmentManager supportFragmentManager = baseEventActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "PageInterface.getBaseEve\u2026!!.supportFragmentManager");
                fragment.show(supportFragmentManager, "QuestionProjectorFragment");
                activity.questionDialogs.add(fragment);
                return;
            }
            case 18: {
                final UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.target;
                // exitSpace may be null; comparing it with areEqual against TRUE treats null like
                // false everywhere below.
                final Boolean exitSpace = (Boolean) this.argument;
                final int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With join details present, the user confirms leaving through a dialog; without
                // them, the status update and exit happen at once.
                if (activity.joinDetails != null) {
                    // The dialog uses the inflated leave-dialog layout as its view and is
                    // cancelable, so back closes it without leaving.
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    final View root = LeaveDialogBinding.inflate(ActivityUtils.getInflater(activity)).getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).root");
                    builder.setView(root);
                    builder.setCancelable(true);
                    final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "dialogBuilder.create()");
                    final Window window = alertDialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the inflated layout visible.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    String message;
                    // Exiting the virtual space uses a language-pack string. Otherwise the current
                    // module picks leave-session, leave-network or leave-booth text, and any other
                    // module, null included, gets the appointment-meeting text.
                    if (Intrinsics.areEqual(exitSpace, Boolean.TRUE)) {
                        message = LanguageStrings.get("msg.exit.virtual.space.warning.description");
                    }
                    else {
                        final UserSession session = UserSession.INSTANCE;
                        message = Intrinsics.areEqual(session.getCurrentModule(), "SESSIONS") ? activity.getString(R.string.leave_session)
                                : Intrinsics.areEqual(session.getCurrentModule(), "NETWORKING") ? activity.getString(R.string.leave_network)
                                : Intrinsics.areEqual(session.getCurrentModule(), "EXHIBITORS") ? activity.getString(R.string.leave_booth)
                                : activity.getString(R.string.leave_appointment_meeting);
                    }
                    // getBinding returns the binding attached to the inflated root. Every view
                    // access below is guarded, so a null binding leaves the layout's own texts and
                    // no click listeners.
                    final LeaveDialogBinding binding = (LeaveDialogBinding) DataBindingUtil.getBinding(root);
                    TextView messageView;
                    if (binding != null) {
                        messageView = binding.leaveDialogMessage;
                    }
                    else {
                        messageView = null;
                    }
                    if (messageView != null) {
                        messageView.setText(message);
                    }
                    // The Leave and Cancel buttons both get texts from string resources and are
                    // forced to all caps.
                    TextView leaveView;
                    if (binding != null) {
                        leaveView = binding.leaveDialogLeave;
                    }
                    else {
                        leaveView = null;
                    }
                    if (leaveView != null) {
                        leaveView.setText(activity.getString(R.string.leave));
                    }
                    CapsTextView leaveCaps;
                    if (binding != null) {
                        leaveCaps = binding.leaveDialogLeave;
                    }
                    else {
                        leaveCaps = null;
                    }
                    if (leaveCaps != null) {
                        leaveCaps.setAllCaps(true);
                    }
                    TextView cancelView;
                    if (binding != null) {
                        cancelView = binding.leaveDialogCancel;
                    }
                    else {
                        cancelView = null;
                    }
                    if (cancelView != null) {
                        cancelView.setText(activity.getString(R.string.cancel));
                    }
                    CapsTextView cancelCaps;
                    if (binding != null) {
                        cancelCaps = binding.leaveDialogCancel;
                    }
                    else {
                        cancelCaps = null;
                    }
                    if (cancelCaps != null) {
                        cancelCaps.setAllCaps(true);
                    }
                    if (binding != null) {
                        final ZTextView cancelButton = binding.leaveDialogCancel;
                        if (cancelButton != null) {
                            // Cancel gets a generic click action holding the dialog. Leave gets a
                            // listener holding the activity, exitSpace and the dialog, which
                            // carries out the exit.
                            cancelButton.setOnClickListener(new ViewClickAction(alertDialog, 5));
                        }
                    }
                    if (binding != null) {
                        final ZTextView leaveButton = binding.leaveDialogLeave;
                        if (leaveButton != null) {
                            leaveButton.setOnClickListener(new SessionJoinClickListener(activity, exitSpace, alertDialog));
                        }
                    }
                    // Only the dialog is shown on this path; nothing more happens until a button
                    // is pressed.
                    alertDialog.show();
                }
                else {
                    final UserSession session = UserSession.INSTANCE;
                    // Before leaving, exhibitors mark their participant record as left and push it
                    // through the repository. One-to-one meetings update the meeting status only
                    // when a meetingId exists. Other modules go straight to the exit.
                    if (Intrinsics.areEqual(session.getCurrentModule(), "EXHIBITORS")) {
                        final ExhibitorParticipant participant = activity.exhibitorParticipant;
                        if (participant != null) {
                            participant.setStatus(JoinStatusConstants.STATUS_LEFT);
                            final EventRepository.OnAirActions actions = EventRepository.actions;
                            final String eventId = activity.getEventId();
                            final ExhibitorParticipant currentParticipant = activity.exhibitorParticipant;
                            Intrinsics.checkNotNull(currentParticipant);
                            actions.updateParticipant(eventId, currentParticipant);
                        }
                    }
                    else if (Intrinsics.areEqual(session.getCurrentModule(), "ONE-ONE_MEETING") && activity.meetingId != null) {
                        final EventRepository.OnAirActions actions = EventRepository.actions;
                        final String eventId = activity.getEventId();
                        final String portalId = activity.getPortalId();
                        final String meetingId = activity.meetingId;
                        Intrinsics.checkNotNull(meetingId);
                        actions.updateMeetingStatus(eventId, portalId, meetingId);
                    }
                    // TRUE leaves the virtual space; false or null exits the screen with the left
                    // status.
                    if (Intrinsics.areEqual(exitSpace, Boolean.TRUE)) {
                        exitSpace.booleanValue();
                        activity.exitVirtualSpace();
                    }
                    else {
                        activity.exitWithStatus(JoinStatusConstants.STATUS_LEFT);
                    }
                }
                return;
            }
            case 19: {
                final UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.target;
                final JoinSessionDetailsResponse joinDetails = (JoinSessionDetailsResponse) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                // The loading view is hidden before the null check, so a null response ends
                // loading without any other change.
                activity.hideLoadingView();
                if (joinDetails != null) {
                    activity.joinDetails = joinDetails;
                    // Room details are fetched only after joinDetails is stored on the activity.
                    // Joining the meeting requires a non-null meetingId, or checkNotNull throws.
                    UnifiedSessionJoinActivity.fetchRoomDetails(activity);
                    final EventRepository.OnAirActions actions = EventRepository.actions;
                    final String eventId = activity.getEventId();
                    final String meetingId = activity.meetingId;
                    Intrinsics.checkNotNull(meetingId);
                    actions.joinMeeting(eventId, meetingId);
                    // The stored join details are cleared through the DAO before this response is
                    // inserted.
                    activity.database.joinDetailsDao().deleteAll();
                    activity.database.joinDetailsDao().insert(joinDetails);
                    // Only the part before the first ampersand becomes the room detail. For
                    // abc&def it is abc, and a value with no ampersand is kept whole, since split
                    // always returns at least one element.
                    final List<String> parts = StringsKt.split(joinDetails.getRDet(), new String[] { "&" }, false, 0);
                    UserSession.INSTANCE.setRoomDetail(parts.get(0));
                    // A new meeting starts from the default audio, video and access states, with
                    // both streams inactive and the user marked as owner.
                    activity.audioState = JoinStatusConstants.DEFAULT_AUDIO_STATE;
                    activity.videoState = JoinStatusConstants.DEFAULT_VIDEO_STATE;
                    activity.allowedAccess = JoinStatusConstants.DEFAULT_ACCESS;
                    activity.audioActive = false;
                    activity.videoActive = false;
                    activity.isOwner = true;
                    // The participants title comes from the language pack and is upper-cased with
                    // Locale.ROOT, so the result does not depend on the device language; a missing
                    // entry sets a null title.
                    final MenuItem menuItem = activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_panelist);
                    final String participantsLabel = LanguageStrings.get("lbl.event.participants");
                    String toUpperCase;
                    if (participantsLabel != null) {
                        final Locale root = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(root, "ROOT");
                        toUpperCase = participantsLabel.toUpperCase(root);
                        Intrinsics.checkNotNullExpressionValue(toUpperCase, "this as java.lang.String).toUpperCase(locale)");
                    }
                    else {
                        toUpperCase = null;
                    }
                    menuItem.setTitle(toUpperCase);
                    // Questions, polls and more are hidden for this meeting screen.
                    activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_polls).setVisible(false);
                    activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more).setVisible(false);
                    final ConferenceManager instance = ConferenceManager.INSTANCE;
                    final Lifecycle lifecycle = activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    final SurfaceViewRenderer renderer = activity.getBaseBinding().activitySessionJoinUserView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    // The conference starts only after the state above is set. The activity is
                    // passed in four argument positions, and the user card's renderer is passed
                    // too.
                    instance.start(activity, lifecycle, activity, activity, joinDetails, renderer, activity);
                    final FloatingActionButton reactionsFab = activity.getBaseBinding().activitySessionJoinReactionsFab;
                    Intrinsics.checkNotNullExpressionValue(reactionsFab, "baseBinding.activitySessionJoinReactionsFab");
                    // Reactions are hidden before updateControls refreshes the control buttons.
                    ViewVisibility.hide(reactionsFab);
                    activity.updateControls();
                }
                return;
            }
            case 20: {
                final UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.target;
                final NetworkTableJoinResponse networkTableJoinResponse = (NetworkTableJoinResponse) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                activity.hideLoadingView();
                if (networkTableJoinResponse != null) {
                    // The response's join detail is read once into a local for the setup below and
                    // again for the activity field.
                    final JoinSessionDetailsResponse joinDetail = networkTableJoinResponse.getJoinDetail();
                    activity.joinDetails = networkTableJoinResponse.getJoinDetail();
                    UnifiedSessionJoinActivity.fetchRoomDetails(activity);
                    activity.database.joinDetailsDao().deleteAll();
                    activity.database.joinDetailsDao().insert(joinDetail);
                    // Same room-detail rule as kind 19: only the text before the first ampersand
                    // is kept.
                    final List<String> parts = StringsKt.split(joinDetail.getRDet(), new String[] { "&" }, false, 0);
                    final UserSession session = UserSession.INSTANCE;
                    session.setRoomDetail(parts.get(0));
                    // Unlike kind 19, the audio state and allowed access come from the response
                    // rather than from defaults.
                    activity.audioState = joinDetail.getAudioState();
                    activity.allowedAccess = joinDetail.getAllowedAccess();
                    activity.audioActive = false;
                    activity.videoActive = false;
                    activity.isOwner = true;
                    final MenuItem item = activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_chat);
                    // networkTable is re-read and null-checked before each use. A null table
                    // throws at the first check, after the join details have already been stored.
                    NetworkTables networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    // Chat is shown when the table supports chat or direct chat is enabled in the
                    // preferences, so either one is enough.
                    item.setVisible(networkTable.isSupportChat()
                            || OnAirPreferenceSettings.INSTANCE.getIsDirectChatEnabled());
                    final MenuItem item2 = activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_polls);
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    item2.setVisible(networkTable.isSupportPolls());
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    // Without video support, the video state is forced to 0 and the video button
                    // hidden; otherwise the response's video state is used.
                    activity.cameraEnabled = networkTable.isSupportVideo();
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    if (!networkTable.isSupportVideo()) {
                        activity.videoState = 0;
                        final FloatingActionButton videoFab = activity.getBaseBinding().activitySessionJoinVideoFab;
                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                        ViewVisibility.hide(videoFab);
                    }
                    else {
                        activity.videoState = joinDetail.getVideoState();
                    }
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    // The table's chat is joined only when the table supports chat.
                    if (networkTable.isSupportChat()) {
                        final EventRepository.OnAirActions actions = EventRepository.actions;
                        final String eventId = activity.getEventId();
                        final String portalId = activity.getPortalId();
                        final NetworkTables chatTable = activity.networkTable;
                        Intrinsics.checkNotNull(chatTable);
                        actions.joinChat(eventId, portalId, chatTable.getId(), activity);
                    }
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    if (networkTable.isSupportPolls()) {
                        final EventRepository.OnAirActions actions = EventRepository.actions;
                        final String eventId = activity.getEventId();
                        final NetworkTables pollsTable = activity.networkTable;
                        Intrinsics.checkNotNull(pollsTable);
                        final String tableId = pollsTable.getId();
                        final JoinSessionDetailsResponse details = activity.joinDetails;
                        Intrinsics.checkNotNull(details);
                        actions.removeMember(eventId, tableId, details.getId());
                    }
                    final EventRepository.OnAirActions actions = EventRepository.actions;
                    String eventId = activity.getEventId();
                    final String portalId = activity.getPortalId();
                    final NetworkTables memberTable = activity.networkTable;
                    Intrinsics.checkNotNull(memberTable);
                    final JoinSessionDetailsResponse details = activity.joinDetails;
                    Intrinsics.checkNotNull(details);
                    // The network member record is updated on every successful join through this
                    // branch, whatever the table supports.
                    actions.updateNetworkMember(eventId, portalId, memberTable, details, activity);
                    final OnAirPreferenceSettings settings = OnAirPreferenceSettings.INSTANCE;
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    // Preference-level chat and poll permissions are set to match this table's
                    // support.
                    settings.setAllowChat(networkTable.isSupportChat());
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    settings.setAllowPolls(networkTable.isSupportPolls());
                    final MenuItem menuItem2 = activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_panelist);
                    final String participants = activity.getString(R.string.participants);
                    Intrinsics.checkNotNullExpressionValue(participants, "getString(R.string.participants)");
                    final Locale root = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(root, "ROOT");
                    final String toUpperCase = participants.toUpperCase(root);
                    Intrinsics.checkNotNullExpressionValue(toUpperCase, "this as java.lang.String).toUpperCase(locale)");
                    // Titles use Locale.ROOT upper-casing. Questions stay hidden, and more becomes
                    // an edit-profile entry with the profile icon.
                    menuItem2.setTitle(toUpperCase);
                    activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    final MenuItem menuItem3 = activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more);
                    menuItem3.setTitle(activity.getString(R.string.edit_profile).toUpperCase(Locale.ROOT));
                    activity.getBaseBinding().activitySessionJoinBottomNav.getMenu().findItem(R.id.menu_more).setIcon(R.drawable.ic_profile);
                    final ConferenceManager instance = ConferenceManager.INSTANCE;
                    final Lifecycle lifecycle = activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    final SurfaceViewRenderer renderer = activity.getBaseBinding().activitySessionJoinUserView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                    // The conference start and control refresh come before the table id is stored
                    // in the session and the member list is requested.
                    instance.start(activity, lifecycle, activity, activity, joinDetail, renderer, activity);
                    activity.updateControls();
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    session.setNetworkTableId(networkTable.getId());
                    eventId = activity.getEventId();
                    networkTable = activity.networkTable;
                    Intrinsics.checkNotNull(networkTable);
                    final String id = networkTable.getId();
                    // Table members are requested with the activity's auth token. The result is
                    // mapped through a callback wrapping a members handler for this event, and the
                    // Single is subscribed at once.
                    final Single observable = ApiClientProvider.getApi().getNetworkTableMembers(eventId, id, activity.authToken);
                    final IndexedCallback callback = new IndexedCallback(new MembersUpdateHandler(activity, eventId), 25);
                    Objects.requireNonNull(observable);
                    observable.map(callback).subscribe();
                    // A follow-up task is posted on the activity's handler 7500 ms, that is 7.5
                    // seconds, after the join setup.
                    activity.handler.postDelayed(new SessionJoinRunnable3(activity, 2), 7500L);
                }
                return;
            }
            case 21: {
                final PortalEventListFragment fragment = (PortalEventListFragment) this.target;
                final ArrayList eventsList = (ArrayList) this.argument;
                final int defaultFlags = PortalEventListFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(eventsList, "$eventsList");
                // The adapter is fetched when the task runs, not when it is built, and its items
                // are replaced by the captured list.
                fragment.requireAdapter().setItems(eventsList);
                return;
            }
            default: {
                final ImageView imageView = (ImageView) this.target;
                final PdfRenderer pdfRenderer = (PdfRenderer) this.argument;
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                Intrinsics.checkNotNullParameter(pdfRenderer, "this$0");
                // The bitmap matches the ImageView's current size, so the view must already be
                // laid out; a zero width or height makes createBitmap throw
                // IllegalArgumentException.
                final Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026GB_8888\n                )");
                // The renderer's currentPage must be open; checkNotNull throws if it is null.
                final android.graphics.pdf.PdfRenderer.Page currentPage = pdfRenderer.currentPage;
                Intrinsics.checkNotNull(currentPage);
                // Renders the whole page with no clip rectangle or transform, in mode 1, the
                // platform's display rendering mode, and then shows the bitmap.
                currentPage.render(bitmap, null, null, 1);
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
    }

    /**
     * Parameter order is target, argument, kind. Nothing is type-checked here, so a wrong pairing
     * fails only in run().
     */
    public TaskRunnable2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
