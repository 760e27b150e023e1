/*
 * Runs one of several deferred UI and data tasks, chosen by an integer kind and fed by up to three
 * captured arguments whose types depend on that kind. A caller builds an instance with the objects
 * one task needs and hands it to anything that calls run(); the class keeps no other state. The
 * tasks replace an adapter item, show a projected poll or poll results, fetch poll results, join
 * or reopen an exhibitor booth, redraw the session-join screen for the current module's status,
 * fill the scheduled-appointment lists, and sync a slot table. Arguments are cast without checks,
 * so a kind paired with the wrong objects fails with ClassCastException, and any throwable from a
 * task is rethrown unchanged.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.databinding.ObservableBoolean;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipantResponse;
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots;
import com.zoho.backstage.model.onAir.meeting.UserAppointments;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;
import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.ZImageView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * One class serves every task: the kind chosen at construction fixes which branch run() takes and
 * how first, second and third are read. Instances are immutable, so one can be run more than once
 * and each run repeats the same task on the same objects.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Meaning depends on kind, for example the adapter in kind 0, the poll in kind 3, the response
     * body in kinds 4 and 5 and the exhibitor id in kind 6; a branch may also leave it unused.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run(): 0 through 9 are handled explicitly, and every other value,
     * negative or larger, goes to the default branch.
     */
    public final int kind;

    /**
     * Stores the references exactly as given, with no null or type checks; each branch casts and
     * checks its own arguments only when run() is called.
     */
    public TaskDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs the task for kind on the calling thread. Most branches touch views, fragments or
     * activities, so callers are expected to post this where that is permitted.
     */
    @Override
    public final void run() {
        // Every branch runs inside one catch of Throwable, so checked exceptions from the tasks
        // can leave run(), which declares none, without being wrapped.
        try {
            switch (this.kind) {
                // Replaces an item in the adapter's data source, or adds it when there is nothing
                // to replace: first is the adapter, second the item to drop (may be null), third
                // the item to add.
                case 0: {
                    ItemAdapter adapter = (ItemAdapter) this.first;
                    ItemAdapter.Item oldItem = (ItemAdapter.Item) this.second;
                    ItemAdapter.Item newItem = (ItemAdapter.Item) this.third;
                    // The remove is skipped only for a null old item, so passing null turns this
                    // into a plain add; removal goes before the add so a replacement never leaves
                    // both entries present.
                    if (oldItem != null) {
                        adapter.dataSource.removeItem(oldItem);
                    }
                    // newItem is added with no null check here; whatever addItem does with null is
                    // up to the data source.
                    adapter.dataSource.addItem(newItem);
                    return;
                }
                case 1: {
                    // CameraX's cancellation of a pending surface update: the callback and its
                    // cancel call are internal to CameraX and no public call does the same, so this
                    // branch does nothing. What it did:
                    // AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    // SurfaceController.Callback callback = (SurfaceController.Callback) this.second;
                    // CameraCaptureCallbackBase captureCallback = (CameraCaptureCallbackBase) this.third;
                    // RoomController.Companion roomState = RoomController.Companion;
                    // // Must run on the main thread; the state check rejects any other thread before
                    // // anything changes.
                    // Preconditions.checkState(ThreadUtils.mainLooper(), "Surface update cancellation should only occur on main thread.");
                    // // The flag is set before the callback is cancelled, so anything reading it
                    // // during or after cancel() already sees the update as cancelled.
                    // cancelled.set(true);
                    // callback.cancel(captureCallback);
                    return;
                }
                case 2: {
                    // Room's closing of a query's executor after preparing it: these types are
                    // internal to Room and no public call does the same, so this branch does
                    // nothing. What it did:
                    // DatabaseHolder dbHolder = (DatabaseHolder) this.first;
                    // QueryHolder query = (QueryHolder) this.second;
                    // QueryInterceptorHolder queryInterceptorProgram = (QueryInterceptorHolder) this.third;
                    // Intrinsics.checkNotNullParameter(dbHolder, "this$0");
                    // Intrinsics.checkNotNullParameter(query, "$query");
                    // Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                    // AppDatabase.QueryExecutor executor = dbHolder.executor;
                    // // The query is prepared before the executor is closed.
                    // query.prepare();
                    // executor.close();
                    return;
                }
                // Handles a poll message arriving in chat: first is the poll, second the raw
                // message table, third the chat activity. A projected poll opens a dialog straight
                // away; any other state fetches results from the server.
                case 3: {
                    OnAirRoomPolls poll = (OnAirRoomPolls) this.first;
                    Hashtable message = (Hashtable) this.second;
                    ChatActivity activity = (ChatActivity) this.third;
                    int i = ChatActivity.initMarker;
                    // Throws before any work if the message table or the activity is null, so no
                    // fragment or request is started with half its inputs.
                    Intrinsics.checkNotNullParameter(message, "$message");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only the projected state shows the poll itself; every other state, including
                    // states unknown to this code, falls to the results request below.
                    if (poll.getState() == JoinStatusConstants.POLL_PROJECTED) {
                        PollsProjectorFragment pollsFragment = new PollsProjectorFragment();
                        Bundle bundle = new Bundle();
                        // The poll payload is the message's "msg" entry as text; String.valueOf
                        // turns a missing entry into the literal "null" rather than failing.
                        bundle.putString("poll", String.valueOf(message.get("msg")));
                        pollsFragment.setArguments(bundle);
                        // Prepared before show() so the dialog is configured when the fragment
                        // manager attaches it; the tag lets the fragment manager find it later.
                        pollsFragment.prepareDialog();
                        FragmentManagerCompat supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        pollsFragment.show(supportFragmentManager, "PollsProjectorFragment");
                    } else {
                        UserSession userSession = UserSession.INSTANCE;
                        // The request depends on where the user is: in the sessions module the
                        // results are scoped by the activity's module id, otherwise by the room id
                        // stored in the shared user session.
                        if (Intrinsics.areEqual(userSession.getCurrentModule(), "SESSIONS")) {
                            // A poll without an id throws here, before any request is built or
                            // subscribed.
                            String id = poll.getId();
                            Intrinsics.checkNotNull(id);
                            LifecycleScope disposables = activity.disposables;
                            BackstageApi api = ApiClientProvider.getApi();
                            String eventKey = activity.getEventKey();
                            String moduleId = activity.getModule().getModuleId();
                            Intrinsics.checkNotNull(moduleId);
                            // Results are fetched with the event key, module id, poll id and the
                            // activity's org id; the callback receives the poll id again so the
                            // results can be matched to this poll.
                            Single observable = api.getSessionPollResults(eventKey, moduleId, id, activity.orgId);
                            SessionPollCallback pollCallback = new SessionPollCallback(activity, id);
                            ResultConsumer consumer = new ResultConsumer(pollCallback, 1);
                            Objects.requireNonNull(observable);
                            Single mapped = observable.map(consumer);
                            SessionPollErrorHandler errorHolder = SessionPollErrorHandler.INSTANCE;
                            ErrorConsumer errorConsumer = new ErrorConsumer(errorHolder, 3);
                            // Mapping to the results callback and routing errors to the error
                            // consumer happen only once the chain is subscribed; the subscription
                            // is added to the activity's disposables instead of being dropped.
                            disposables.add(new ObserverChain<>(mapped, errorConsumer).subscribe());
                        } else {
                            String id = poll.getId();
                            Intrinsics.checkNotNull(id);
                            LifecycleScope disposables = activity.disposables;
                            BackstageApi api = ApiClientProvider.getApi();
                            String eventKey = activity.getEventKey();
                            // A missing room id throws before the request is built, so no request
                            // goes out without a room.
                            String roomId = userSession.getRoomId();
                            Intrinsics.checkNotNull(roomId);
                            // Same shape as the sessions request, but uses the network-table
                            // endpoint and the room id, with a callback and error handler of their
                            // own.
                            Single observable = api.getNetworkTablePollResults(eventKey, roomId, id, activity.orgId);
                            RoomPollCallback pollCallback = new RoomPollCallback(activity, id);
                            ConsumerDispatcher consumer = new ConsumerDispatcher(pollCallback, 1);
                            Objects.requireNonNull(observable);
                            Single mapped = observable.map(consumer);
                            RoomPollErrorHandler errorHolder = RoomPollErrorHandler.INSTANCE;
                            IndexedCallback errorCallback = new IndexedCallback(errorHolder, 3);
                            disposables.add(new ObserverChain<>(mapped, errorCallback).subscribe());
                        }
                    }
                    return;
                }
                // Shows poll results from chat: first is the response body, second the poll id,
                // third the chat activity. The body is read fully to text and passed to the dialog
                // as its argument.
                case 4: {
                    ResponseBody poll = (ResponseBody) this.first;
                    String pollId = (String) this.second;
                    BaseEventActivity activity = (ChatActivity) this.third;
                    Intrinsics.checkNotNullParameter(pollId, "$pollId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PollResultFragment resultFragment = new PollResultFragment();
                    Bundle bundle = new Bundle();
                    // Reading the body consumes it, so each response can feed only one dialog; the
                    // text and the poll id travel together in the bundle.
                    bundle.putString("pollResult", RequestBodies.readText(poll));
                    bundle.putString("pollId", pollId);
                    resultFragment.setArguments(bundle);
                    // Prepared before show(), as in the projector branch, and shown under a fixed
                    // tag in the activity's fragment manager.
                    resultFragment.prepareDialog();
                    FragmentManagerCompat supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    resultFragment.show(supportFragmentManager, "PollResultFragment");
                    return;
                }
                // Same steps as kind 4, but the host is the polls activity; both branches go
                // through the shared base activity type for the fragment manager.
                case 5: {
                    ResponseBody poll = (ResponseBody) this.first;
                    String pollId = (String) this.second;
                    BaseEventActivity activity = (PollsActivity) this.third;
                    Intrinsics.checkNotNullParameter(pollId, "$pollId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PollResultFragment resultFragment = new PollResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pollResult", RequestBodies.readText(poll));
                    bundle.putString("pollId", pollId);
                    resultFragment.setArguments(bundle);
                    resultFragment.prepareDialog();
                    FragmentManagerCompat supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    resultFragment.show(supportFragmentManager, "PollResultFragment");
                    return;
                }
                // Handles the exhibitor-participant response when a booth is opened: first is the
                // exhibitor id, second the session-join activity, third the response. The shared
                // user session switches to exhibitors first, then the participant's status decides
                // between joining a booth that has not started and subscribing to a running one.
                case 6: {
                    String exhibitorId = (String) this.first;
                    SessionJoinActivity activity = (SessionJoinActivity) this.second;
                    ExhibitorParticipantResponse response = (ExhibitorParticipantResponse) this.third;
                    Intrinsics.checkNotNullParameter(exhibitorId, "$exhibitorId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Module and exhibitor id are written to the shared session before any branch,
                    // so code that reads them during the join already sees the exhibitor.
                    UserSession userSession = UserSession.INSTANCE;
                    userSession.setCurrentModule("EXHIBITORS");
                    userSession.setExhibitorId(exhibitorId);
                    // The participant and id are stored on the activity whatever the status, so
                    // later callbacks on the activity can read them.
                    ExhibitorParticipant exhibitorParticipant = response.getExhibitorParticipant();
                    activity.exhibitorParticipant = exhibitorParticipant;
                    activity.exhibitorId = exhibitorId;
                    // A response without a participant gives a null status; areEqual compares
                    // nulls without throwing, so such a response is judged only on whether it
                    // matches the not-started constant.
                    String participantStatus = exhibitorParticipant != null ? exhibitorParticipant.getStatus() : null;
                    String statusYetToStart = JoinStatusConstants.YET_TO_START;
                    if (Intrinsics.areEqual(participantStatus, statusYetToStart)) {
                        // Joins the booth, records the not-started status, then rebuilds the
                        // bottom navigation from the booth menu; the menu is cleared first so
                        // repeated runs do not stack items.
                        OnAirController.Companion.joinBooth(activity.getEventKey(), activity.getEventId(), activity);
                        activity.setBoothStatus(statusYetToStart);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().clear();
                        activity.getBaseBinding().activitySessionJoinBnv.inflateMenu(R.menu.booth_menu);
                        BottomNavigationView view = activity.getBaseBinding().activitySessionJoinBnv;
                        Intrinsics.checkNotNullExpressionValue(view, "baseBinding.activitySessionJoinBnv");
                        ViewVisibility.visible(view);
                        // Four items are hidden after inflating, so before the booth starts only
                        // the menu entries not listed here stay visible.
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_panelist).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_questions).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_chat).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_more).setVisible(false);
                        // Clearing networkTable means a later run with a started status takes the
                        // subscribe path below, not the restart path.
                        activity.networkTable = null;
                    } else {
                        boolean z = false;
                        // With no network table attached, the activity subscribes to the exhibitor
                        // and loads participants in place; with one attached, it restarts itself
                        // to drop the old table.
                        if (activity.networkTable == null) {
                            activity.showProgress();
                            // Needs at least two event dates, start then end; shorter lists fail
                            // on the index before any subscription is made.
                            Object o = activity.getEventDates().get(0);
                            Intrinsics.checkNotNullExpressionValue(o, "eventDates[0]");
                            DateValue startDate = (DateValue) o;
                            Object o1 = activity.getEventDates().get(1);
                            Intrinsics.checkNotNullExpressionValue(o1, "eventDates[1]");
                            // isOngoing is true only when compareWithNow returns exactly 1 for the
                            // event's start, end and the app's current time; any other result
                            // gives false.
                            boolean isOngoing = DateUtils.compareWithNow(startDate, (DateValue) o1, DateValue.of(AppSession.getInstance().currentTime)) == 1 ? true : z;
                            userSession.setCurrentModule("EXHIBITORS");
                            OnAirController.Companion exhibitorController = OnAirController.Companion;
                            String eventKey = activity.getEventKey();
                            String exhibitorKey = activity.exhibitorId;
                            Intrinsics.checkNotNull(exhibitorKey);
                            // The exhibitor subscription starts before the participants request,
                            // with the activity's exhibitor id, which was set from the argument a
                            // few steps earlier.
                            exhibitorController.subscribeExhibitor(eventKey, exhibitorKey, isOngoing);
                            LifecycleScope disposables = activity.disposables;
                            BackstageApi api = ApiClientProvider.getApi();
                            String eventKey2 = activity.getEventKey();
                            String exhibitorKey2 = activity.exhibitorId;
                            Intrinsics.checkNotNull(exhibitorKey2);
                            // The participants request passes the event key, exhibitor id and org
                            // id; the call's result is mapped to the exhibitor callback, and
                            // errors go to the exhibitor error callback.
                            Single observable = BackstageApi.DefaultImpls.getExhibitorParticipants$default(api, eventKey2, exhibitorKey2, activity.orgId, 0, 0, 24, null);
                            ExhibitorCallback exhibitorCallback = new ExhibitorCallback(activity);
                            IndexedCallback indexedCallback = new IndexedCallback(exhibitorCallback, 15);
                            Objects.requireNonNull(observable);
                            Single mapped = observable.map(indexedCallback);
                            ExhibitorErrorCallback errorCallback = new ExhibitorErrorCallback(activity);
                            ResultConsumer errorHandler = new ResultConsumer(errorCallback, 12);
                            // The subscription is kept in the activity's disposables; the progress
                            // shown above is not hidden here, so it waits on these callbacks.
                            disposables.add(new ObserverChain<>(mapped, errorHandler).subscribe());
                        } else {
                            // Restart path: finish() is called first, then the same intent is
                            // reused with the network-table extra set to an empty string and a
                            // session bundle carrying only the exhibitor id.
                            activity.finish();
                            Data data = new Data();
                            // Overwriting the extra with "" replaces any table the intent carried
                            // before, and the new Data holds the exhibitor id for the relaunched
                            // activity.
                            activity.getIntent().putExtra("networkTable", "");
                            data.setExhibitorId(exhibitorId);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("session", data);
                            activity.getIntent().putExtras(bundle);
                            // Relaunches with the activity's own edited intent, so every other
                            // extra it carried comes along unchanged.
                            activity.startActivity(activity.getIntent());
                        }
                    }
                    return;
                }
                // Redraws the unified session-join screen for a status change: first is the
                // activity, second a holder whose element has the status, third the status string.
                // Shared views are hidden up front, then the current module decides which parts
                // come back.
                case 7: {
                    UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.first;
                    // Sessions and exhibitors read the status from this holder's element;
                    // networking and one-to-one meetings compare the third field instead.
                    ResultRef status = (ResultRef) this.second;
                    String sessionStatus = (String) this.third;
                    int marker = UnifiedSessionJoinActivity.initMarker;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(status, "$status");
                    Intrinsics.checkNotNullParameter(sessionStatus, "$sessionStatus");
                    // These five views start hidden on every run, so each module branch turns on
                    // only what it needs; with a null or unmatched module they stay hidden.
                    FloatingActionButton reactionsFab = activity.getBaseBinding().activitySessionJoinReactionsFab;
                    Intrinsics.checkNotNullExpressionValue(reactionsFab, "baseBinding.activitySessionJoinReactionsFab");
                    ViewVisibility.gone(reactionsFab);
                    ZTextView moduleButton = activity.getBaseBinding().activitySessionJoinViewModuleBtn;
                    Intrinsics.checkNotNullExpressionValue(moduleButton, "baseBinding.activitySessionJoinViewModuleBtn");
                    ViewVisibility.gone(moduleButton);
                    NestedScrollView dataView = activity.getBaseBinding().activitySessionJoinDataNsv;
                    Intrinsics.checkNotNullExpressionValue(dataView, "baseBinding.activitySessionJoinDataNsv");
                    ViewVisibility.gone(dataView);
                    ConstraintLayout layout = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                    Intrinsics.checkNotNullExpressionValue(layout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                    ViewVisibility.gone(layout);
                    ConstraintLayout expoWaitingRoom = activity.getBaseBinding().activitySessionJoinExpoWaitingRoomCl;
                    Intrinsics.checkNotNullExpressionValue(expoWaitingRoom, "baseBinding.activitySessionJoinExpoWaitingRoomCl");
                    ViewVisibility.gone(expoWaitingRoom);
                    UserSession userSession = UserSession.INSTANCE;
                    String sessionType = userSession.getCurrentModule();
                    if (sessionType != null) {
                        // Dispatch goes by the module's hashCode and confirms with equals, so a
                        // colliding hash breaks out instead of taking the wrong branch. Branches
                        // that reach their end without break fall into the next case, whose equals
                        // check then fails and breaks, so nothing further runs.
                        switch (sessionType.hashCode()) {
                            case -2107260771: {
                                if (!sessionType.equals("SESSIONS")) {
                                    break;
                                }
                                // The title and time range are refreshed only when the activity
                                // has a session id; the status views below are set either way.
                                if (activity.sessionId != null) {
                                    String title = activity.database.sessionDao().getSessionName(activity.sessionId);
                                    SessionDao sessionDao = activity.database.sessionDao();
                                    String sessionIdValue = activity.sessionId;
                                    Intrinsics.checkNotNull(sessionIdValue);
                                    SessionEntity entity = sessionDao.getSession(sessionIdValue, activity.getEventId());
                                    // Session start and end come from the event's start date
                                    // combined with the stored session, and the entity must exist,
                                    // since a missing row throws before any text changes.
                                    DateValue startDate = DateUtils.parseDate(activity.database.eventDao().getStartDate(activity.getEventId()), null);
                                    Intrinsics.checkNotNull(entity);
                                    DateValue[] dates = DateUtils.getSessionRange(startDate, entity);
                                    String startText = DateUtils.formatTime(dates[0], null);
                                    DateValue endDate = dates[1];
                                    // complete() is called on each date before its day field is
                                    // read, so the comparison below uses settled values.
                                    endDate.complete();
                                    Integer endIndex = endDate.day;
                                    DateValue firstDate = dates[0];
                                    firstDate.complete();
                                    // When end and start fall on the same day the end time is
                                    // shown as is; otherwise dates[1].adjustedEnd() is formatted.
                                    // A session stored as 23:00 on day 5 to 01:00 on day 6 takes
                                    // the adjusted path. Both parts are joined by "-".
                                    String rangeText = StringUtils.concat(startText, "-", DateUtils.formatTime(Intrinsics.areEqual(endIndex, firstDate.day) ? dates[1] : dates[1].adjustedEnd(), null));
                                    activity.getBaseBinding().activitySessionJoinSessionNameTv.setText(title);
                                    activity.getBaseBinding().activitySessionJoinSessionTimeTv.setText(rangeText);
                                }
                                // Not started: the yet-to-broadcast image, text and status panel
                                // are shown and the status icon and speaker button hidden.
                                if (Intrinsics.areEqual(status.element, JoinStatusConstants.YET_TO_START)) {
                                    activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_yet_to_broadcast));
                                    ImageView statusView = activity.getBaseBinding().activitySessionJoinStatusIv;
                                    Intrinsics.checkNotNullExpressionValue(statusView, "baseBinding.activitySessionJoinStatusIv");
                                    ViewVisibility.gone(statusView);
                                    activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity.getString(R.string.session_yet_to_start));
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.visible(layout1);
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.gone(button);
                                    break;
                                } else if (Intrinsics.areEqual(status.element, JoinStatusConstants.ENDED)) {
                                    ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                    Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                    ViewVisibility.invisible(headerView);
                                    activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_session_round));
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.gone(button);
                                    FloatingActionButton videoButton = activity.getBaseBinding().activitySessionJoinVideoFab;
                                    Intrinsics.checkNotNullExpressionValue(videoButton, "baseBinding.activitySessionJoinVideoFab");
                                    ViewVisibility.gone(videoButton);
                                    activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity.getString(R.string.session_ended));
                                    ZTextView endedView = activity.getBaseBinding().activitySessionJoinSessionEndContentTv;
                                    Intrinsics.checkNotNullExpressionValue(endedView, "baseBinding.activitySessionJoinSessionEndContentTv");
                                    ViewVisibility.visible(endedView);
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.visible(layout1);
                                    ZTextView nextTimeView = activity.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                                    Intrinsics.checkNotNullExpressionValue(nextTimeView, "baseBinding.activitySessionJoinEndedNextTimeTv");
                                    ViewVisibility.gone(nextTimeView);
                                    ImageView roundView = activity.getBaseBinding().activitySessionJoinRoundIv;
                                    Intrinsics.checkNotNullExpressionValue(roundView, "baseBinding.activitySessionJoinRoundIv");
                                    ViewVisibility.visible(roundView);
                                    ImageView statusView = activity.getBaseBinding().activitySessionJoinStatusIv;
                                    Intrinsics.checkNotNullExpressionValue(statusView, "baseBinding.activitySessionJoinStatusIv");
                                    ViewVisibility.visible(statusView);
                                    // Reads "manual_exit" from the private "Preferences" file; a
                                    // missing key falls back to "", so only an exact "true"
                                    // switches to the ended text with a join-another-session hint.
                                    if (Intrinsics.areEqual(AppContextProvider.getAppContext().getSharedPreferences("Preferences", 0).getString("manual_exit", ""), "true")) {
                                        String string = activity.getString(R.string.session_ended_text);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.session_ended_text)");
                                        // In a rehearsal the ended text gets the rehearse label in
                                        // front, joined by one space.
                                        String endedText = userSession.isRehearsal() ? StringUtils.concat(activity.getString(R.string.rehearse), " ", string) : string;
                                        activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(endedText);
                                        activity.getBaseBinding().activitySessionJoinEndedNextTimeTv.setText(activity.getString(R.string.join_other_session));
                                        ZTextView nextTimeView2 = activity.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                                        Intrinsics.checkNotNullExpressionValue(nextTimeView2, "baseBinding.activitySessionJoinEndedNextTimeTv");
                                        ViewVisibility.visible(nextTimeView2);
                                    }
                                    // For a webcast event the web view is hidden and the case
                                    // ends; otherwise control falls into the exhibitors case,
                                    // whose equals check breaks at once.
                                    if (NetworkTablesStore.INSTANCE.isWebcastEvent(activity.getEventId())) {
                                        CustomWebView webcastView = activity.getBaseBinding().activitySessionJoinWebcastWv;
                                        Intrinsics.checkNotNullExpressionValue(webcastView, "baseBinding.activitySessionJoinWebcastWv");
                                        ViewVisibility.gone(webcastView);
                                        break;
                                    }
                                } else {
                                    // Any other status counts as live: the header, speaker button,
                                    // content and reactions are shown and the status panel hidden.
                                    ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                    Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                    ViewVisibility.visible(headerView);
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.gone(layout1);
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.visible(button);
                                    NestedScrollView dataView2 = activity.getBaseBinding().activitySessionJoinDataNsv;
                                    Intrinsics.checkNotNullExpressionValue(dataView2, "baseBinding.activitySessionJoinDataNsv");
                                    ViewVisibility.visible(dataView2);
                                    FloatingActionButton reactionsFab2 = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                    Intrinsics.checkNotNullExpressionValue(reactionsFab2, "baseBinding.activitySessionJoinReactionsFab");
                                    ViewVisibility.visible(reactionsFab2);
                                    break;
                                }
                            }
                            // Exhibitor booth: not started shows the expo waiting room, ended
                            // leaves the booth and refreshes join state, and any other status
                            // shows the live controls.
                            case -1860626249: {
                                if (!sessionType.equals("EXHIBITORS")) {
                                    break;
                                }
                                if (Intrinsics.areEqual(status.element, JoinStatusConstants.YET_TO_START)) {
                                    RemoteMembersAdapter remoteAdapter = activity.remoteMembersAdapter;
                                    // An adapter that was never set throws
                                    // UninitializedPropertyAccessException here, before any media
                                    // is stopped.
                                    if (remoteAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                        throw null;
                                    }
                                    // Members are cleared before notifyDataSetChanged so the list
                                    // redraws empty instead of with stale rows.
                                    remoteAdapter.members.clear();
                                    RecyclerView.Adapter adapterBase = activity.remoteMembersAdapter;
                                    if (adapterBase == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                        throw null;
                                    }
                                    adapterBase.notifyDataSetChanged();
                                    // The screen-share target and observer callback are shared
                                    // across activities, so they are detached and released here if
                                    // present before the local media and video view stop.
                                    ScreenShareCallback shareCallback = WfEventState.screenShareCallback;
                                    if (shareCallback != null) {
                                        shareCallback.setTarget(null);
                                    }
                                    ObserverCallback observerCallback = WfEventState.observerCallback;
                                    if (observerCallback != null) {
                                        observerCallback.release();
                                    }
                                    activity.stopMedia();
                                    activity.getBaseBinding().activitySessionJoinWebrtcView.stop();
                                    ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                    Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                    ViewVisibility.gone(headerView);
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.gone(layout1);
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.gone(button);
                                    FloatingActionButton reactionsFab2 = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                    Intrinsics.checkNotNullExpressionValue(reactionsFab2, "baseBinding.activitySessionJoinReactionsFab");
                                    ViewVisibility.gone(reactionsFab2);
                                    FloatingActionButton videoButton = activity.getBaseBinding().activitySessionJoinVideoFab;
                                    Intrinsics.checkNotNullExpressionValue(videoButton, "baseBinding.activitySessionJoinVideoFab");
                                    ViewVisibility.gone(videoButton);
                                    ImageView exitView = activity.getBaseBinding().activitySessionJoinExitIv;
                                    Intrinsics.checkNotNullExpressionValue(exitView, "baseBinding.activitySessionJoinExitIv");
                                    ViewVisibility.gone(exitView);
                                    // The session card is hidden so that only the expo waiting
                                    // room shows in this state.
                                    ConstraintLayout cardLayout = activity.getBaseBinding().activitySessionJoinIncludeView.itemSessionCardView;
                                    Intrinsics.checkNotNullExpressionValue(cardLayout, "baseBinding.activitySess\u2026eView.itemSessionCardView");
                                    ViewVisibility.gone(cardLayout);
                                    ConstraintLayout expoWaitingRoom2 = activity.getBaseBinding().activitySessionJoinExpoWaitingRoomCl;
                                    Intrinsics.checkNotNullExpressionValue(expoWaitingRoom2, "baseBinding.activitySessionJoinExpoWaitingRoomCl");
                                    ViewVisibility.visible(expoWaitingRoom2);
                                    ExhibitorDao exhibitorDao = activity.database.exhibitorDao();
                                    String exhibitorIdValue = activity.exhibitorId;
                                    Intrinsics.checkNotNull(exhibitorIdValue);
                                    ExhibitorEntity entity = exhibitorDao.getExhibitor(exhibitorIdValue);
                                    // A missing logo resource becomes "", so the URL is always
                                    // built from the event's image base URL; the exhibitor row
                                    // itself must exist, or reading its fields throws.
                                    String logoUrl = ZcAppConfig.Companion.buildImageUrl(entity.getLogoResource() != null ? entity.getLogoResource() : "", activity.database.eventDao().getImageBaseUrl(activity.getEventId()));
                                    activity.getBaseBinding().activitySessionJoinExpoIconIv.setImageUrlToView(logoUrl);
                                    ZImageView iconView = activity.getBaseBinding().activitySessionJoinExpoIconIv;
                                    Intrinsics.checkNotNullExpressionValue(iconView, "baseBinding.activitySessionJoinExpoIconIv");
                                    ViewVisibility.visible(iconView);
                                    activity.getBaseBinding().activitySessionJoinTitleTv.setText(entity.getName());
                                    // The back button gets a click listener built on this
                                    // activity.
                                    activity.getBaseBinding().activitySessionJoinExpoBackIv.setOnClickListener(new ClickListener(activity, 1));
                                    NestedScrollView dataView3 = activity.getBaseBinding().activitySessionJoinDataNsv;
                                    Intrinsics.checkNotNullExpressionValue(dataView3, "baseBinding.activitySessionJoinDataNsv");
                                    ViewVisibility.visible(dataView3);
                                    break;
                                } else if (Intrinsics.areEqual(status.element, JoinStatusConstants.ENDED)) {
                                    userSession.setExhibitorId(null);
                                    activity.activeRoom = null;
                                    activity.refreshJoinState();
                                    break;
                                } else {
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.gone(layout1);
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.visible(button);
                                    NestedScrollView dataView2 = activity.getBaseBinding().activitySessionJoinDataNsv;
                                    Intrinsics.checkNotNullExpressionValue(dataView2, "baseBinding.activitySessionJoinDataNsv");
                                    ViewVisibility.visible(dataView2);
                                    FloatingActionButton reactionsFab2 = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                    Intrinsics.checkNotNullExpressionValue(reactionsFab2, "baseBinding.activitySessionJoinReactionsFab");
                                    ViewVisibility.visible(reactionsFab2);
                                    break;
                                }
                            }
                            case 6869748: {
                                // Networking runs only when the third field equals the ended
                                // constant; any other status breaks with the views hidden at the
                                // top.
                                if (!sessionType.equals("NETWORKING") || !Intrinsics.areEqual(third, JoinStatusConstants.ENDED)) {
                                    break;
                                }
                                activity.getBaseBinding().activitySessionJoinWebrtcView.stop();
                                ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                ViewVisibility.gone(headerView);
                                // Teardown order: stop the video view, hide the header, clear
                                // members, detach shared callbacks, then notify the adapter so it
                                // redraws from the emptied list.
                                RemoteMembersAdapter remoteAdapter = activity.remoteMembersAdapter;
                                if (remoteAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                    throw null;
                                }
                                remoteAdapter.members.clear();
                                ScreenShareCallback shareCallback = WfEventState.screenShareCallback;
                                if (shareCallback != null) {
                                    shareCallback.setTarget(null);
                                }
                                ObserverCallback observerCallback = WfEventState.observerCallback;
                                if (observerCallback != null) {
                                    observerCallback.release();
                                }
                                RecyclerView.Adapter adapterBase = activity.remoteMembersAdapter;
                                if (adapterBase == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                    throw null;
                                }
                                adapterBase.notifyDataSetChanged();
                                ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                ViewVisibility.gone(layout1);
                                // Clearing the room id and active room before refreshJoinState
                                // makes the refresh treat the user as having left the table.
                                userSession.setRoomId(null);
                                activity.activeRoom = null;
                                activity.refreshJoinState();
                                break;
                            }
                            // One-to-one meeting: fills the ended-meeting title and slot times
                            // when an appointment is known, then applies the ended layout if the
                            // third field equals the ended constant.
                            case 1991971867:
                                if (!sessionType.equals("ONE-ONE_MEETING")) {
                                    break;
                                }
                                if (activity.appointmentId != null) {
                                    // The shared session's appointment id is cleared as soon as
                                    // the header is built, while the activity keeps its own copy
                                    // for the lookups below.
                                    userSession.setAppointmentId(null);
                                    UserProfileDao userDao = activity.database.userProfileDao();
                                    UserProfileEntity entity = UserProfileProvider.getCurrentProfile(activity.getEventId(), activity.getEventKey(), userDao);
                                    UserAppointmentDao appointmentDao = activity.database.userAppointmentDao();
                                    String appointmentIdValue = activity.appointmentId;
                                    Intrinsics.checkNotNull(appointmentIdValue);
                                    UserAppointments appointments = appointmentDao.getById(appointmentIdValue);
                                    AppointmentSlotDao slotDao = activity.database.appointmentSlotDao();
                                    Intrinsics.checkNotNull(appointments);
                                    AppointmentSlots slots = slotDao.getById(appointments.getAppointmentSlot());
                                    DateValue startDate = DateUtils.parseDate(activity.database.eventDao().getStartDate(activity.getEventId()), null);
                                    Intrinsics.checkNotNull(slots);
                                    // Slot start is built from the event start date, the slot's
                                    // day index and its start time; the appointment and slot must
                                    // both exist, or the checks throw.
                                    DateValue slotStart = DateUtils.atSlot(startDate, slots.getDayIndex(), String.valueOf(slots.getStartTime()));
                                    String duration = slots.getDuration();
                                    Intrinsics.checkNotNull(duration);
                                    // The end is the start plus the duration in minutes; a
                                    // 30-minute slot starting 10:00 ends 10:30. A non-numeric
                                    // duration throws NumberFormatException.
                                    DateValue slotEnd = DateUtils.plusMinutes(slotStart, Integer.parseInt(duration));
                                    String timeRange = StringUtils.concat(DateUtils.formatTime(slotStart, null), "-", DateUtils.formatTime(slotEnd, null));
                                    ProfileMetas metas;
                                    // The name shown is the other participant's: when the slot's
                                    // owner is not the current profile, the owner's metas are
                                    // used; otherwise the appointment's profile is.
                                    if (!Intrinsics.areEqual(entity.getId(), slots.getUserProfile())) {
                                        ProfileMetasDao profileDao = activity.database.profileMetasDao();
                                        String userProfile = slots.getUserProfile();
                                        Intrinsics.checkNotNull(userProfile);
                                        metas = profileDao.getByProfile(userProfile);
                                    } else {
                                        metas = activity.database.profileMetasDao().getByProfile(appointments.getUserProfile());
                                    }
                                    // The label's "{{name}}" placeholder is replaced with that
                                    // name, case-sensitively; a missing label leaves the title
                                    // null, and a missing name throws.
                                    String endedLabel = LanguageStrings.get("lbl.your.meeting.with.ended");
                                    String endedTitle;
                                    if (endedLabel != null) {
                                        Intrinsics.checkNotNull(metas);
                                        String name = metas.getName();
                                        Intrinsics.checkNotNull(name);
                                        endedTitle = StringsKt.replace(endedLabel, "{{name}}", name, false);
                                    } else {
                                        endedTitle = null;
                                    }
                                    activity.getBaseBinding().activitySessionJoinSessionNameTv.setText(endedTitle);
                                    activity.getBaseBinding().activitySessionJoinSessionTimeTv.setText(timeRange);
                                }
                                // Uses the third field, not the holder, for the ended check; on
                                // any other status the views hidden at the top stay hidden.
                                if (Intrinsics.areEqual(third, JoinStatusConstants.ENDED)) {
                                    RemoteMembersAdapter remoteAdapter = activity.remoteMembersAdapter;
                                    if (remoteAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                        throw null;
                                    }
                                    remoteAdapter.members.clear();
                                    ScreenShareCallback shareCallback = WfEventState.screenShareCallback;
                                    if (shareCallback != null) {
                                        shareCallback.setTarget(null);
                                    }
                                    ObserverCallback observerCallback = WfEventState.observerCallback;
                                    if (observerCallback != null) {
                                        observerCallback.release();
                                    }
                                    RecyclerView.Adapter adapterBase = activity.remoteMembersAdapter;
                                    if (adapterBase == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                                        throw null;
                                    }
                                    adapterBase.notifyDataSetChanged();
                                    ConstraintLayout layout1 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout1, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.gone(layout1);
                                    // The room and active room are cleared, and the bottom bar and
                                    // media buttons made invisible so they keep their space.
                                    userSession.setRoomId(null);
                                    activity.activeRoom = null;
                                    BottomNavigationView bottomView = activity.getBaseBinding().activitySessionJoinBnv;
                                    Intrinsics.checkNotNullExpressionValue(bottomView, "baseBinding.activitySessionJoinBnv");
                                    ViewVisibility.invisible(bottomView);
                                    FloatingActionButton button = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                    Intrinsics.checkNotNullExpressionValue(button, "baseBinding.activitySessionJoinSpeakerFab");
                                    ViewVisibility.invisible(button);
                                    FloatingActionButton videoButton = activity.getBaseBinding().activitySessionJoinVideoFab;
                                    Intrinsics.checkNotNullExpressionValue(videoButton, "baseBinding.activitySessionJoinVideoFab");
                                    ViewVisibility.invisible(videoButton);
                                    activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_session_round));
                                    ImageView statusView = activity.getBaseBinding().activitySessionJoinStatusIv;
                                    Intrinsics.checkNotNullExpressionValue(statusView, "baseBinding.activitySessionJoinStatusIv");
                                    ViewVisibility.visible(statusView);
                                    // The ended text comes from the language strings, and the exit
                                    // icon is hidden so only the ended panel remains.
                                    activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(LanguageStrings.get("msg.meeting.ended"));
                                    ConstraintLayout layout2 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                    Intrinsics.checkNotNullExpressionValue(layout2, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                    ViewVisibility.visible(layout2);
                                    ImageView exitView = activity.getBaseBinding().activitySessionJoinExitIv;
                                    Intrinsics.checkNotNullExpressionValue(exitView, "baseBinding.activitySessionJoinExitIv");
                                    ViewVisibility.gone(exitView);
                                    break;
                                }
                                // Reached when the status is not ended, leaving the switch with
                                // the header text possibly updated and nothing else changed.
                                break;
                        }
                    }
                    return;
                }
                // Fills the scheduled-appointments screen: first holds upcoming, third completed
                // appointments, second is the fragment. Each section appears only when its list
                // has entries, and the empty state only when both are empty.
                case 8: {
                    ArrayList upcomingAppointment = (ArrayList) this.first;
                    ScheduledFragment fragment = (ScheduledFragment) this.second;
                    ArrayList completedAppointments = (ArrayList) this.third;
                    int marker = ScheduledFragment.initMarker;
                    Intrinsics.checkNotNullParameter(upcomingAppointment, "$upcomingAppointment");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(completedAppointments, "$completedAppointments");
                    // Each section is judged on its own list; with one upcoming and no completed
                    // appointments the upcoming section shows, the completed one is gone and the
                    // empty state is off.
                    if (!upcomingAppointment.isEmpty()) {
                        ConstraintLayout layout = fragment.getBaseBinding().fragmentScheduledUpcomingView;
                        Intrinsics.checkNotNullExpressionValue(layout, "baseBinding.fragmentScheduledUpcomingView");
                        ViewVisibility.visible(layout);
                        // A new adapter is built on every run with the fragment's context, the
                        // list, a type string and the fragment itself; the other section uses "3".
                        fragment.getBaseBinding().fragmentScheduledUpcomingRv.setAdapter(new AppointmentAdapter(fragment.requireContext(), upcomingAppointment, "1", fragment));
                    } else {
                        ConstraintLayout layout = fragment.getBaseBinding().fragmentScheduledUpcomingView;
                        Intrinsics.checkNotNullExpressionValue(layout, "baseBinding.fragmentScheduledUpcomingView");
                        ViewVisibility.gone(layout);
                    }
                    if (!completedAppointments.isEmpty()) {
                        ConstraintLayout layout = fragment.getBaseBinding().fragmentScheduledCompletedView;
                        Intrinsics.checkNotNullExpressionValue(layout, "baseBinding.fragmentScheduledCompletedView");
                        ViewVisibility.visible(layout);
                        fragment.getBaseBinding().fragmentScheduledCompletedRv.setAdapter(new AppointmentAdapter(fragment.requireContext(), completedAppointments, "3", fragment));
                    } else {
                        ConstraintLayout layout = fragment.getBaseBinding().fragmentScheduledCompletedView;
                        Intrinsics.checkNotNullExpressionValue(layout, "baseBinding.fragmentScheduledCompletedView");
                        ViewVisibility.gone(layout);
                    }
                    // The empty flag is set true or false on every run, so an earlier empty screen
                    // clears when appointments arrive; a missing binding or flag just skips the
                    // update.
                    if (upcomingAppointment.isEmpty() && completedAppointments.isEmpty()) {
                        EmptyStateBinding emptyState = fragment.getBaseBinding().fragmentScheduledEmptyLayout.emptyState;
                        if (emptyState != null) {
                            ObservableBoolean emptyVisible = emptyState.emptyVisible;
                            if (emptyVisible != null) {
                                emptyVisible.set(true);
                            }
                        }
                    } else {
                        EmptyStateBinding emptyState = fragment.getBaseBinding().fragmentScheduledEmptyLayout.emptyState;
                        if (emptyState != null) {
                            ObservableBoolean emptyVisible = emptyState.emptyVisible;
                            if (emptyVisible != null) {
                                emptyVisible.set(false);
                            }
                        }
                    }
                    return;
                }
                // Syncs stored slots for one event: first holds the new items, second the DAO,
                // third the event id. Stale rows are deleted first, then every new item is
                // inserted.
                case 9: {
                    List items = (List) this.first;
                    SlotDao dao = (SlotDao) this.second;
                    String eventId = (String) this.third;
                    Intrinsics.checkNotNullParameter(dao, "$dao");
                    Intrinsics.checkNotNullParameter(eventId, "$eventId");
                    // Above 999 items every row for the event is deleted instead of listing the
                    // ids to keep; with 1000 items the table is emptied and then refilled with all
                    // 1000.
                    if (items.size() > 999) {
                        dao.deleteAll(eventId);
                    } else {
                        // collectionSizeOrDefault sizes the id list to the items' size when they
                        // form a collection; each item must be a UniqueItem, or the cast throws.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            list.add(((UniqueItem) iterator.next()).getUniqueId());
                        }
                        // Rows for the event whose ids are not in the list are deleted; an empty
                        // list of items gives an empty keep list, then nothing to insert.
                        dao.deleteExcept(eventId, list);
                    }
                    // Insertion follows deletion so rows removed as stale cannot remove newly
                    // inserted ones; how existing ids are handled is up to insertAll.
                    dao.insertAll(items);
                    return;
                }
                // Every kind not matched above lands here and passes first, second and third, cast
                // to the renderer, buffer and frame types, to VideoFileRenderer.d.
                default: {
                    VideoFileRenderer.d((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows the caught throwable itself, not a wrapper, so callers see the original
            // type and stack trace.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Never returns normally: the unchecked cast to T is erased at runtime, so any throwable,
     * checked or not, is thrown as is. The RuntimeException return type only lets the caller write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
