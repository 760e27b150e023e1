package com.zoho.backstage.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;

import unnamed.ActivitySessionJoinBinding;
import unnamed.ApiClient;
import unnamed.EventRepository;
import unnamed.RequestBodies;
import unnamed.SessionJoinRunnable;
import unnamed.BaseEventActivity;
import unnamed.DateUtils;
import unnamed.JoinStatusConstants;
import unnamed.NetworkTablesStore;
import unnamed.SessionCallbacks;
import unnamed.SessionCardAdapter;
import unnamed.Subscriber;
import unnamed.UserSession;
import unnamed.ViewVisibility;
import unnamed.ZonedDate;

/**
 * The older join screen of a live session, booth, meeting or networking table. It holds the
 * state of the join (details, media and access states, the members on stage) that the screen's
 * runnables and handlers read and change, and the view updates they call back into.
 *
 * <p>No screen starts it: the event's site and the venue drawer open {@link UnifiedSessionJoinActivity}; only this
 * screen's own restart handlers (ViewClickHandler, JoinRunnable, SessionJoinUpdater, TaskDispatcher) start it again
 * with its own intent. It is not in the manifest.
 */
public final class SessionJoinActivity extends BaseEventActivity {

    /** Read by the screen's runnables before they act on it; the value is not used. */
    public static final int initialIndex = 0;
    public static final int DEFAULT_INT = 0;
    public static final int initToken = 0;
    public static final int joinCount = 0;
    public static final int launchFlag = 0;

    /** Request code of the storage permission asked before a photo is picked. */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 102;

    /** Request code of the microphone permission. */
    public static final int REQUEST_CODE_RECORD_AUDIO = 103;

    private ActivitySessionJoinBinding baseBinding;
    private SessionCardAdapter subscribersAdapter;

    public final BackstageDatabase database = BackstageDatabase.getInstance();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public String sessionId;
    public String exhibitorId;
    public String meetingId;
    public String orgId;
    public boolean isRehearsal;
    public JoinSessionDetailsResponse joinDetails;
    public NetworkTables networkTable;
    public ExhibitorParticipant exhibitorParticipant;
    public ArrayList<ZonedDate> eventDates = new ArrayList<>();

    public final ArrayList<OnAirRoomMemberEntity> roomMembers = new ArrayList<>();
    public final ArrayList<RoomUserData> roomUsers = new ArrayList<>();
    /** The members on stage by room user id, in the order their cards show; null until subscribed. */
    public final LinkedHashMap<Long, Subscriber> subscribersMap = new LinkedHashMap<>();
    public final ArrayList<SessionCallbacks> audioStreams = new ArrayList<>();

    public final List<Fragment> questionDialogs = new ArrayList<>();
    public final List<Fragment> openDialogs = new ArrayList<>();
    public final List<Object> pendingDirectChats = new ArrayList<>();
    public final List<Object> pendingPolls = new ArrayList<>();
    public final List<Object> pendingQuestions = new ArrayList<>();

    public int audioState = JoinStatusConstants.STATE_DEFAULT_AUDIO;
    public int videoState = JoinStatusConstants.STATE_DEFAULT_VIDEO;
    public int allowedAccess = JoinStatusConstants.ACCESS_GRANTED;
    public int roleType;

    public boolean micOn;
    public boolean cameraOn;
    public boolean audioActive;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean audioPublished;
    public boolean publisherHasVideo;
    public boolean hasVideoAccess;
    public boolean isLocal;
    public boolean isPresenting;
    public boolean pendingAccess;
    public boolean skipNavigation;
    public boolean isDisplayDataShown;

    /** The view the current screen share or stage video is drawn on. */
    public View currentRenderer;

    public ActivitySessionJoinBinding getBaseBinding() {
        if (baseBinding == null) {
            baseBinding = ActivitySessionJoinBinding.inflate(LayoutInflater.from(this));
        }
        return baseBinding;
    }

    /** The cards of the members on stage, over subscribersMap and audioStreams. */
    public SessionCardAdapter getSubscribersAdapter() {
        if (subscribersAdapter == null) {
            subscribersAdapter = new SessionCardAdapter(this, subscribersMap, audioStreams, roomUsers, sessionId);
        }
        return subscribersAdapter;
    }

    @Override
    public View contentView() {
        return getBaseBinding().getRoot();
    }

    @Override
    public void onEventReady(Bundle savedInstanceState) {
        // The launching intent carries what is joined: a session, meeting or booth in "session",
        // or a networking table in "networkTable".
        Data session = getIntent().getParcelableExtra("session");
        networkTable = getIntent().getParcelableExtra("networkTable");
        if (session != null) {
            sessionId = session.getSessionId();
            exhibitorId = session.getExhibitorId();
            meetingId = session.getMeetingId();
            isRehearsal = session.isRehearsal();
        }
        // The event's days, first to last, bound what a booth can be joined on.
        EventEntity event = database.eventDao().getById(getEventId());
        if (event != null) {
            eventDates = DateUtils.daysBetween(DateUtils.parse(event.getStartDate(), null), DateUtils.parse(event.getEndDate(), null));
        }
        prepareSessionUi(this);
    }

    /** The event's key in the API paths is its id. */
    public String getEventKey() {
        return getEventId();
    }

    /** The room is the first "&amp;"-separated part of the join details' rDet. */
    public String getRoomKey() {
        JoinSessionDetailsResponse details = joinDetails;
        if (details == null) {
            return UserSession.INSTANCE.getRoomId();
        }
        return details.getRDet().split("&")[0];
    }

    public ArrayList<ZonedDate> getEventDates() {
        return eventDates;
    }

    /** The leave text of a booth names the exhibitor's booth, else the event. */
    public String getBoothLeaveText() {
        return exhibitorId != null ? exhibitorId : getEventId();
    }

    public String getExhibitorLeaveMessage() {
        return getString(R.string.leave_session);
    }

    /** Hides the loader and shows the join content with the session's title. */
    public static void prepareSessionUi(SessionJoinActivity activity) {
        ActivitySessionJoinBinding binding = activity.getBaseBinding();
        ViewVisibility.hide(binding.activitySessionJoinLoader);
        ViewVisibility.show(binding.activitySessionJoinContent);
        binding.activitySessionJoinRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.activitySessionJoinRv.setAdapter(activity.getSubscribersAdapter());
        if (activity.sessionId != null) {
            binding.activitySessionJoinTitleTv.setText(activity.database.sessionDao().getSessionName(activity.sessionId));
        }
        activity.updateControls();
    }

    /** The drawer's overlays follow the current module: the entry of the module in use is dimmed. */
    public static void refreshOverlays(SessionJoinActivity activity) {
        ActivitySessionJoinBinding binding = activity.getBaseBinding();
        String module = UserSession.INSTANCE.getCurrentModule();
        if ("SESSIONS".equals(module)) {
            binding.activitySessionJoinDrawerSessionsTv.setAlpha(0.5f);
        } else if ("NETWORKING".equals(module)) {
            binding.activitySessionJoinDrawerNetworkingTv.setAlpha(0.5f);
        } else if ("EXHIBITORS".equals(module)) {
            binding.activitySessionJoinDrawerExhibitorTv.setAlpha(0.5f);
        }
    }

    /** Shows the drawer's network tables entry when the store holds tables. */
    public static void showNetworkTables(SessionJoinActivity activity) {
        List<NetworkTables> tables = NetworkTablesStore.networkTables;
        if (tables != null && !tables.isEmpty()) {
            ViewVisibility.show(activity.getBaseBinding().activitySessionJoinDrawerNetworkTablesTv);
        } else {
            ViewVisibility.hide(activity.getBaseBinding().activitySessionJoinDrawerNetworkTablesTv);
        }
    }

    public void refreshUI() {
        runOnUiThread(this::updateControls);
    }

    /** The mic and camera buttons show the current media states. */
    public void updateControls() {
        ActivitySessionJoinBinding binding = getBaseBinding();
        binding.activitySessionJoinSpeakerFab.setImageResource(micOn ? R.drawable.ic_mic_filled : R.drawable.ic_mic_mute_filled);
        binding.activitySessionJoinVideoFab.setAlpha(cameraOn ? 1.0f : 0.5f);
        ViewVisibility.hide(binding.activitySessionJoinAudioPb);
        ViewVisibility.hide(binding.activitySessionJoinVideoPb);
    }

    public void refreshMediaControls() {
        updateControls();
    }

    public void refreshPublishState() {
        audioState = audioPublished ? JoinStatusConstants.STATE_ON : JoinStatusConstants.STATE_OFF;
        videoState = publisherHasVideo ? JoinStatusConstants.STATE_ON : JoinStatusConstants.STATE_OFF;
        updateControls();
    }

    public void updateMediaStates(int audio, int video) {
        audioState = audio;
        videoState = video;
        micOn = audio == JoinStatusConstants.STATE_ON;
        cameraOn = video == JoinStatusConstants.STATE_ON;
        updateControls();
    }

    public void applyAccessState() {
        boolean granted = allowedAccess == JoinStatusConstants.ACCESS_GRANTED;
        getBaseBinding().activitySessionJoinSpeakerFab.setAlpha(granted ? 1.0f : 0.5f);
        ViewVisibility.show(getBaseBinding().activitySessionJoinRequestFab);
    }

    /** The mic button acts only while it is enabled; without the permission it is asked first. */
    public void requestMic(View view) {
        if (view.getAlpha() != 1.0f) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestRecordAudioPermission();
            return;
        }
        micOn = !micOn;
        audioActive = micOn;
        updateControls();
    }

    public void requestRecordAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_RECORD_AUDIO);
    }

    /** Brings back the stage frame when the screen share goes away. */
    public void restoreFrameLayout() {
        ViewVisibility.show(getBaseBinding().activitySessionJoinFrameLayout);
        currentRenderer = null;
    }

    public void updateRoomUser(RoomUserData data) {
        for (int i = 0; i < roomUsers.size(); i++) {
            if (roomUsers.get(i).getUserId() == data.getUserId()) {
                roomUsers.set(i, data);
                return;
            }
        }
        roomUsers.add(data);
    }

    public void onUserLeft(RoomUserData data) {
        for (int i = roomUsers.size() - 1; i >= 0; i--) {
            if (roomUsers.get(i).getUserId() == data.getUserId()) {
                roomUsers.remove(i);
            }
        }
        refreshVideoLayout();
    }

    /** With nobody left on stage the stage frame is hidden. */
    public void onNoSubscribers() {
        ViewVisibility.hide(getBaseBinding().activitySessionJoinFrameLayout);
    }

    public void refreshVideoLayout() {
        ViewVisibility.show(getBaseBinding().activitySessionJoinRemoteMembersRv);
    }

    public void onSessionJoined() {
        ViewVisibility.show(getBaseBinding().activitySessionJoinLiveLabelTv);
        getBaseBinding().activitySessionJoinChronometer.start();
        updateControls();
    }

    public void refreshSessionViews() {
        ViewVisibility.hide(getBaseBinding().activitySessionJoinLoader);
        ViewVisibility.show(getBaseBinding().activitySessionJoinContent);
    }

    public void refreshSessionState() {
        refreshSessionViews();
        updateControls();
    }

    public void refreshChatView() {
        removeFragmentByTag("ChatFragment");
    }

    public void refreshPreview() {
        ViewVisibility.show(getBaseBinding().activitySessionJoinWebrtcView);
    }

    /** The session's status: an ended or left session stops the timer. */
    public void updateSessionStatus(String status) {
        if (JoinStatusConstants.STATUS_ENDED.equals(status) || JoinStatusConstants.STATUS_LEFT.equals(status)) {
            getBaseBinding().activitySessionJoinChronometer.stop();
            ViewVisibility.show(getBaseBinding().activitySessionJoinBroadcastStatusCl);
        }
    }

    public void showProgress() {
        ViewVisibility.show(getBaseBinding().activitySessionJoinLoader);
    }

    public void hideLoadingView() {
        ViewVisibility.hide(getBaseBinding().activitySessionJoinLoader);
    }

    public void setBoothStatus(String status) {
        if (exhibitorParticipant != null) {
            exhibitorParticipant.setStatus(status);
        }
    }

    public void sendLeaveEvents() {
        updateSessionStatus(JoinStatusConstants.STATUS_LEFT);
    }

    /** Leaves and closes the screen, handing the status back to the caller. */
    public void exitWithStatus(String status) {
        updateSessionStatus(status);
        getIntent().putExtra("status", status);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public void exitSession() {
        exitWithStatus(JoinStatusConstants.STATUS_LEFT);
    }

    public void dismissQuestionDialogs() {
        for (Fragment fragment : questionDialogs) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        questionDialogs.clear();
    }

    /** A poll or question shown on stage replaces the one shown before. */
    public void prepareDisplayData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_session_join_display_data_container);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /** A new dialog closes the dialogs opened before it. */
    public void prepareDialog() {
        for (Fragment fragment : openDialogs) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        openDialogs.clear();
    }

    public void removeFragmentByTag(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /** A custom message from the session's socket is shown as the ongoing-session text. */
    public void wmsCustomMessage(String message) {
        getBaseBinding().activitySessionJoinSessionOngoingContentTv.setText(message);
    }

    /**
     * The register button: registers the user for the session; an accepted registration confirms it on the card
     * and shows the join button, rebuilding the card when {@code openAfter}; a refused one gives the button back.
     */
    public void registerForSession(String sessionId, boolean openAfter) {
        ViewVisibility.show(getBaseBinding().activitySessionJoinRegisterPb);
        getBaseBinding().activitySessionJoinActionBtn.setAlpha(0.5f);
        JSONObject body = new JSONObject();
        try {
            body.put("sessionRegistration", new JSONObject().put("status", 0).put("isAttended", false)
                    .put("isCheckedIn", false).put("event", getEventId()).put("session", sessionId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        getDisposables().add(ApiClient.service().postSessionRegistrations(getPortalId(), RequestBodies.toRequestBody(body),
                        UserSession.getAuthToken())
                .subscribe(response -> {
                    EventRepository.actions.fetchSessionRegistrations(getPortalId(), getEventId());
                    runOnUiThread(new SessionJoinRunnable(this, openAfter, sessionId));
                }, error -> runOnUiThread(() -> {
                    ViewVisibility.hide(getBaseBinding().activitySessionJoinRegisterPb);
                    getBaseBinding().activitySessionJoinActionBtn.setAlpha(1.0f);
                })));
    }

    /** Fetches the results of the session poll {@code pollId}: {@code onResult} gets the poll id and the results, {@code onError} a failed request. */
    public void openPoll(String pollId, Function1<? super Throwable, Unit> onError,
            Function2<? super String, ? super ResponseBody, Unit> onResult) {
        getDisposables().add(ApiClient.service()
                .getSessionPollResults(getPortalId(), joinDetails.getModuleId(), pollId, UserSession.getAuthToken())
                .subscribe(results -> onResult.invoke(pollId, results), onError::invoke));
    }

    /** Closes the stage display: its fragment goes and the session content shows again. */
    public void dismissDisplayData() {
        prepareDisplayData();
        isDisplayDataShown = false;
        getBaseBinding().activitySessionJoinContent.setVisibility(View.VISIBLE);
    }

    /** A poll or question put on the stage that this screen can't show: the stage display closes. */
    public static final class DisplayDataMissingAction implements Function0<Unit> {
        private final SessionJoinActivity activity;

        public DisplayDataMissingAction(SessionJoinActivity activity) {
            this.activity = activity;
        }

        @Override
        public Unit invoke() {
            activity.dismissDisplayData();
            return Unit.INSTANCE;
        }
    }
}
