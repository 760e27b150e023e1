package unnamed;

import okhttp3.ResponseBody;

import io.reactivex.disposables.Disposables;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.SessionJoinActivity.PollUnavailableAction;
import com.zoho.backstage.activity.SessionJoinActivity.QuestionUnavailableAction;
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
     * kind picks the branch in run. first, second and third must have the types that branch casts
     * to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WebViewStartupInitializer) this.first).dispatchZoomRatio((ImageCallbackHolder.Callback) this.second, (FloatTriple) this.third);
                break;
            case 1: {
                ZoomStateHolder holder = (ZoomStateHolder) this.first;
                RangeConstants range = (RangeConstants) this.second;
                TimeSource timeSource = (TimeSource) this.third;
                RangeConstants current = holder.range;
                // A previous range that has not finished is cancelled before being replaced, so
                // the holder drives only one range at a time.
                if (current != null && !current.isFinished()) {
                    holder.range.cancel();
                }
                holder.range = range;
                holder.timeSource = timeSource;
                holder.applyRange(range, timeSource);
                break;
            }
            case 2: {
                EmojiCompatInitializer.b loader = (EmojiCompatInitializer.b) this.first;
                androidx.emoji2.text.c.i callback = (androidx.emoji2.text.c.i) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    // A null config means no font provider. It is turned into an exception so the
                    // catch below reports it through the same path.
                    androidx.emoji2.text.c.c_2 config = androidx.emoji2.text.a.a(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.f.b metadataLoader = (androidx.emoji2.text.f.b) config.a;
                    // The executor is stored while holding the loader's lock.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f_2 = executor;
                    }
                    config.a.a(new androidx.emoji2.text.d(callback, executor));
                } catch (Throwable e) {
                    callback.a(e);
                    executor.shutdown();
                }
                break;
            }
            case 3: {
                DatabaseHolder holder = (DatabaseHolder) this.first;
                Query query = (Query) this.second;
                QueryInterceptorProgram program = (QueryInterceptorProgram) this.third;
                QueryDatabase.Listener listener = holder.listener;
                query.getSql();
                listener.onQuery();
                break;
            }
            case 4: {
                SessionJoinActivity activity = (SessionJoinActivity) this.first;
                DisplayDataType dataType = (DisplayDataType) this.second;
                String displayId = (String) this.third;
                int joinCount = SessionJoinActivity.joinCount;
                activity.prepareDisplayData();
                View view = activity.getBinding().displayDataContainer;
                view.setVisibility(View.VISIBLE);
                // Only POLL and QUESTION add content, but the container was already made visible
                // for every data type.
                if (dataType == DisplayDataType.POLL) {
                    PollUnavailableAction pollUnavailable = new PollUnavailableAction(activity);
                    PollsProjectorFragment pollFragment = new PollsProjectorFragment();
                    Bundle bundle = new Bundle();
                    OnAirRoomPolls polls = OnAirDataStore.INSTANCE.getPoll(displayId);
                    if (polls != null) {
                        // A closed poll opens through openPoll with fallback and result callbacks.
                        // Any other state shows the projector fragment over the hidden content.
                        boolean pollClosed = polls.getState() == PollStatus.CLOSED;
                        activity.isDisplayDataShown = true;
                        if (pollClosed) {
                            activity.openPoll(displayId, new PollFallbackCallback(pollUnavailable), new PollResultCallback(activity));
                        } else {
                            bundle.putString("pollId", displayId);
                            bundle.putBoolean("isCancelDontShow", true);
                            pollFragment.setArguments(bundle);
                            pollFragment.Y0();
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                            transaction.g(R.id.activity_session_join_display_data_container, pollFragment, null);
                            transaction.e();
                            // INVISIBLE rather than GONE keeps the content's layout space while
                            // the display data covers it.
                            activity.getBinding().contentContainer.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Unknown poll id: the unavailable action runs and isDisplayDataShown is
                        // left unchanged.
                        pollUnavailable.invoke();
                    }
                }
                if (dataType == DisplayDataType.QUESTION) {
                    QuestionUnavailableAction questionUnavailable = new QuestionUnavailableAction(activity);
                    QuestionDisplayFragment questionFragment = new QuestionDisplayFragment();
                    Bundle bundle = new Bundle();
                    if (OnAirDataStore.INSTANCE.getQuestion(displayId) != null) {
                        activity.isDisplayDataShown = true;
                        bundle.putString("questionId", displayId);
                        questionFragment.setArguments(bundle);
                        questionFragment.Y0();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                        transaction.g(R.id.activity_session_join_display_data_container, questionFragment, null);
                        transaction.e();
                        activity.getBinding().contentContainer.setVisibility(View.INVISIBLE);
                    } else {
                        // Unknown question id: the unavailable action runs and isDisplayDataShown
                        // is left unchanged.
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
                bundle.putString("pollResult", RequestBodies.readText(response));
                bundle.putString("pollId", pollId);
                int joinCount = SessionJoinActivity.joinCount;
                activity.prepareDialog();
                resultFragment.setArguments(bundle);
                resultFragment.initialize();
                BaseEventActivity baseActivity = PageInterface.baseEventActivity;
                Intrinsics.checkNotNull(baseActivity);
                // The fragment is shown on the shared base activity's fragment manager, not on
                // this activity's.
                FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                resultFragment.show(supportFragmentManager, "PollResultFragment");
                break;
            }
            case 6: {
                OnAirRoomPolls poll = (OnAirRoomPolls) this.first;
                UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.second;
                Hashtable message = (Hashtable) this.third;
                int joinCount = UnifiedSessionJoinActivity.joinCount;
                // Three paths: a live poll opens as a dialog, a non-live poll opens in place
                // inside the SESSIONS module, and anywhere else the poll response is fetched from
                // the server.
                if (poll.getState() == PollStatus.LIVE) {
                    int viewMode = activity.viewMode;
                    // View modes 0 and 2 suppress the dialog.
                    if (viewMode != 0 && viewMode != 2) {
                        PollsProjectorFragment pollFragment = new PollsProjectorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("poll", String.valueOf(message.get("msg")));
                        pollFragment.setArguments(bundle);
                        pollFragment.Y0();
                        activity.prepareDialog();
                        BaseEventActivity baseActivity = PageInterface.baseEventActivity;
                        Intrinsics.checkNotNull(baseActivity);
                        FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                        pollFragment.show(supportFragmentManager, "PollsProjectorFragment");
                        activity.openDialogs.add(pollFragment);
                    }
                } else if (Intrinsics.areEqual(AppNavigation.INSTANCE.getCurrentModule(), "SESSIONS")) {
                    int viewMode = activity.viewMode;
                    // View modes 0 and 2 also suppress opening the poll here.
                    if (viewMode != 0 && viewMode != 2) {
                        String id = poll.getId();
                        Intrinsics.checkNotNull(id);
                        activity.openPoll(id, EmptyPollCallback.INSTANCE, EmptyPollErrorCallback.INSTANCE);
                    }
                } else {
                    String id = poll.getId();
                    Intrinsics.checkNotNull(id);
                    DisposableContainer disposables = activity.disposables;
                    OnAirApi api = ApiClients.onAir();
                    String roomId = activity.getRoomId();
                    NetworkTables tables = activity.networkTables;
                    Intrinsics.checkNotNull(tables);
                    AsyncCall call = api.getNetworkTablePollResults(roomId, tables.getId(), id, activity.memberId);
                    PollResponseHandler handler = new PollResponseHandler(activity, id);
                    CallbackAdapter onSuccess = new CallbackAdapter(handler, 19);
                    MappedCall mapped = new MappedCall<>(call, onSuccess);
                    PollErrorHandler errorHandler = PollErrorHandler.INSTANCE;
                    ErrorAdapter onError = new ErrorAdapter(errorHandler, 25);
                    // The subscription is added to the activity's disposables, so it belongs to
                    // that container.
                    Disposables.add(disposables, new RecoveringCall<>(mapped, onError).subscribe());
                }
                break;
            }
            case 7:
                EglRenderer.c((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                break;
            // Every kind other than 0 to 7 falls here and must carry a renderer, an EGL context
            // and an int array.
            default:
                EglRenderer.f((EglRenderer) this.first, (EglBase.Context) this.second, (int[]) this.third);
                break;
        }
    }

    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
