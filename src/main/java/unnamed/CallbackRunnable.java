/*
 * A single Runnable type carries many unrelated deferred tasks: the constructor stores a kind
 * number and up to three untyped values, and run() casts those values to the types the chosen
 * branch expects. The branches cover a camera zoom update, replacing a video recorder's surface
 * request, loading emoji metadata, forwarding a Room query to its callback, showing poll or
 * question content in a session screen, and two calls into the WebRTC renderer. Creator and kind
 * must agree on the order and types of the three values, or run() fails with ClassCastException.
 */
package unnamed;

import okhttp3.ResponseBody;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.SessionJoinActivity.DisplayDataMissingAction;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;

import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;

// Runs one of several deferred actions, selected by kind, on up to three captured values.
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 7 have their own cases and any other value,
     * negative included, takes the default branch.
     */
    public final int kind;
    /**
     * Meaning and type of the three values depend on kind; for example kind 5 expects a
     * ResponseBody, a poll id string and a SessionJoinActivity, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    CameraInternals.submitZoomRatio(this.first, (CallbackToFutureAdapter.Completer<Void>) this.second, (ZoomState) this.third);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 1: {
                Recorder holder = (Recorder) this.first;
                SurfaceRequest range = (SurfaceRequest) this.second;
                Timebase timeSource = (Timebase) this.third;
                SurfaceRequest current = RecorderInternals.latestSurfaceRequest(holder);
                // An earlier request that was never given a surface is declined before its
                // reference is overwritten; once replaced, nothing here could reach it again.
                if (current != null && !current.isServiced()) {
                    RecorderInternals.latestSurfaceRequest(holder).willNotProvideSurface();
                }
                // The new request and timebase are stored on the holder before configure runs, so
                // the holder already reflects them while it configures.
                RecorderInternals.setLatestSurfaceRequest(holder, range);
                RecorderInternals.setVideoSourceTimebase(holder, timeSource);
                RecorderInternals.configure(holder, range, timeSource);
                break;
            }
            case 2: {
                EmojiCompat.MetadataRepoLoader loader = (EmojiCompat.MetadataRepoLoader) this.first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(EmojiLoaderInternals.loaderContext(loader));
                    // A missing font provider is thrown inside the try, so it reaches the same
                    // catch as load failures: the callback hears onFailed and the executor is shut
                    // down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiCompat.MetadataRepoLoader metadataLoader = EmojiLoaderInternals.metadataRepoLoader(config);
                    // The caller's executor becomes the config's loading executor, and the
                    // callback passed to load is wrapped together with that same executor.
                    config.setLoadingExecutor(executor);
                    metadataLoader.load(EmojiLoaderInternals.shutdownCallback(loader, callback, executor));
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
                break;
            }
            case 3: {
                // Room's QueryInterceptorDatabase and QueryInterceptorProgram (internal to Room).
                Object holder = this.first;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.second;
                Object program = this.third;
                // Reports the statement's SQL text and the arguments bound on the program to the
                // database's query callback.
                RoomDatabase.QueryCallback listener = RoomQueryInternals.queryCallback(holder);
                String sql = query.getSql();
                listener.onQuery(sql, RoomQueryInternals.boundArgs(program));
                break;
            }
            case 4: {
                SessionJoinActivity activity = (SessionJoinActivity) this.first;
                StageDisplayType dataType = (StageDisplayType) this.second;
                String displayId = (String) this.third;
                int joinCount = SessionJoinActivity.joinCount;
                activity.prepareDisplayData();
                // The display container is made visible before the lookups below, even when the
                // poll or question turns out to be missing.
                View view = activity.getBaseBinding().activitySessionJoinDisplayDataContainer;
                view.setVisibility(View.VISIBLE);
                // POLL and QUESTION are tested separately but at most one can match; any other
                // type only prepares and shows the container.
                if (dataType == StageDisplayType.POLL) {
                    DisplayDataMissingAction pollUnavailable = new DisplayDataMissingAction(activity);
                    PollsProjectorFragment pollFragment = new PollsProjectorFragment();
                    Bundle bundle = new Bundle();
                    OnAirRoomPolls polls = NetworkTablesStore.findPoll(displayId);
                    if (polls != null) {
                        // A found poll marks display data as shown; a closed poll then opens its
                        // results through openPoll, while an open one is shown in place in the
                        // projector fragment.
                        boolean pollClosed = polls.getState() == JoinStatusConstants.POLL_CLOSED;
                        activity.isDisplayDataShown = true;
                        if (pollClosed) {
                            activity.openPoll(displayId, new PollResultFallback(pollUnavailable), new PollResultCallback(activity));
                        } else {
                            bundle.putString("pollId", displayId);
                            bundle.putBoolean("isCancelDontShow", true);
                            pollFragment.setArguments(bundle);
                            pollFragment.initialize();
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.activity_session_join_display_data_container, pollFragment, null);
                            transaction.commit();
                            // INVISIBLE rather than GONE hides the normal content while it keeps
                            // its layout space.
                            activity.getBaseBinding().activitySessionJoinContent.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // No poll with this id: the missing-data action runs and no fragment is
                        // attached.
                        pollUnavailable.invoke();
                    }
                }
                if (dataType == StageDisplayType.QUESTION) {
                    DisplayDataMissingAction questionUnavailable = new DisplayDataMissingAction(activity);
                    QuestionDisplayFragment questionFragment = new QuestionDisplayFragment();
                    Bundle bundle = new Bundle();
                    // Same flow as polls but with no closed state: a found question replaces the
                    // container content, otherwise the missing-data action runs.
                    if (NetworkTablesStore.findQuestion(displayId) != null) {
                        activity.isDisplayDataShown = true;
                        bundle.putString("questionId", displayId);
                        questionFragment.setArguments(bundle);
                        questionFragment.initialize();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.activity_session_join_display_data_container, questionFragment, null);
                        transaction.commit();
                        activity.getBaseBinding().activitySessionJoinContent.setVisibility(View.INVISIBLE);
                    } else {
                        questionUnavailable.invoke();
                    }
                }
                break;
            }
            case 5: {
                ResponseBody response = (ResponseBody) this.first;
                String pollId = (String) this.second;
                SessionJoinActivity activity = (SessionJoinActivity) this.third;
                PollResultFragment resultFragment = new PollResultFragment();
                Bundle bundle = new Bundle();
                // The whole response body is read as text and passed to the result dialog under
                // pollResult.
                bundle.putString("pollResult", RequestBodies.readText(response));
                bundle.putString("pollId", pollId);
                int joinCount = SessionJoinActivity.joinCount;
                activity.prepareDialog();
                resultFragment.setArguments(bundle);
                resultFragment.initialize();
                // The dialog is shown on the globally current activity, not on the activity passed
                // in; checkNotNull throws NullPointerException when none is set.
                BaseEventActivity baseActivity = GlobalEventHolder.currentActivity;
                Intrinsics.checkNotNull(baseActivity);
                FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                resultFragment.show(supportFragmentManager, "PollResultFragment");
                break;
            }
            case 6: {
                OnAirRoomPolls poll = (OnAirRoomPolls) this.first;
                UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.second;
                Hashtable message = (Hashtable) this.third;
                int joinCount = UnifiedSessionJoinActivity.DEFAULT_INT;
                // A projected poll opens a projector dialog, but only when the event mode is
                // neither 0 nor 2; in those two modes nothing happens.
                if (poll.getState() == JoinStatusConstants.POLL_PROJECTED) {
                    int viewMode = activity.getEventMode();
                    if (viewMode != 0 && viewMode != 2) {
                        PollsProjectorFragment pollFragment = new PollsProjectorFragment();
                        Bundle bundle = new Bundle();
                        // The poll payload comes from the msg entry of the message table; a
                        // missing entry becomes the text "null" through String.valueOf.
                        bundle.putString("poll", String.valueOf(message.get("msg")));
                        pollFragment.setArguments(bundle);
                        pollFragment.initialize();
                        activity.prepareDialog();
                        BaseEventActivity baseActivity = GlobalEventHolder.currentActivity;
                        Intrinsics.checkNotNull(baseActivity);
                        FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                        pollFragment.show(supportFragmentManager, "PollsProjectorFragment");
                        // The dialog is also recorded in openDialogs on the session activity.
                        activity.openDialogs.add(pollFragment);
                    }
                } else if (Intrinsics.areEqual(UserSession.INSTANCE.getCurrentModule(), "SESSIONS")) {
                    int viewMode = activity.getEventMode();
                    if (viewMode != 0 && viewMode != 2) {
                        String id = poll.getId();
                        Intrinsics.checkNotNull(id);
                        activity.showPollResult(id, PollErrorIgnorer.INSTANCE, PollResultIgnorer.INSTANCE);
                    }
                } else {
                    // Outside the sessions module, results are fetched from the API with the
                    // portal id, network table id, poll id and auth token; the poll id and the
                    // network table must both be non-null or checkNotNull throws.
                    String id = poll.getId();
                    Intrinsics.checkNotNull(id);
                    CompositeDisposable disposables = activity.getDisposables();
                    BackstageApi api = ApiClient.service();
                    String roomId = activity.getPortalId();
                    NetworkTables tables = activity.getNetworkTable();
                    Intrinsics.checkNotNull(tables);
                    Single call = api.getNetworkTablePollResults(roomId, tables.getId(), id, UserSession.getAuthToken());
                    PollResponseHandler handler = new PollResponseHandler(activity, id);
                    CallbackAdapter onSuccess = new CallbackAdapter(handler, 19);
                    // The response handler runs as a side effect on success; the subscriber itself
                    // ignores the value and sends errors to PollErrorIgnorer through a
                    // CallbackAdapter.
                    Single mapped = call.doOnSuccess(onSuccess);
                    PollErrorIgnorer errorHandler = PollErrorIgnorer.INSTANCE;
                    CallbackAdapter onError = new CallbackAdapter(errorHandler, 25);
                    // Keeping the subscription in the activity's CompositeDisposable lets it be
                    // disposed together with the activity's other subscriptions.
                    disposables.add(mapped.subscribe(result -> { }, onError));
                }
                break;
            }
            case 7:
                EglRenderer.c((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                break;
            // Every kind not listed above lands here, so a wrong kind value shows up as a
            // ClassCastException rather than being skipped.
            default:
                EglRenderer.f((EglRenderer) this.first, (EglBase.Context) this.second, (int[]) this.third);
                break;
        }
    }

    /**
     * kind comes last here, after the three values, even though run() reads it first.
     */
    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
