/*
 * Carries three untyped arguments and an action code and, when run, performs one UI or camera task
 * with them: submitting a zoom ratio, choosing between two runnables, handling a poll message,
 * showing poll results, putting a poll or question on the stage display, or taking in a page of
 * completed events. Each case casts target, arg1 and arg2 to the types it expects, so the action
 * code and the argument types must match at construction. Network requests are started with RxJava
 * and tied to the activity's disposables, and any throwable from a case leaves run unchanged
 * through sneakyThrow.
 */
package unnamed;

import okhttp3.ResponseBody;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity.DisplayDataMissingAction;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.Hashtable;

/**
 * Runs one of several merged callbacks, selected by {@code action}.
 */
public final class DispatchRunnable8 implements Runnable {
    /**
     * Cases 0 to 5 each pick a task; every other value, negative ones included, falls through to
     * the completed-events page branch.
     */
    public final int action;
    /**
     * First argument: the object passed to submitZoomRatio or isReleased, a poll, a response body,
     * the join activity or the events fragment, depending on action.
     */
    public final Object target;
    /**
     * Second argument: a completer, a runnable, a message table, a poll id, a display type or an
     * array of events, depending on action.
     */
    public final Object arg1;
    /**
     * Third argument: a zoom state, a runnable, an activity, a display id or a search query,
     * depending on action.
     */
    public final Object arg2;

    @Override
    public final void run() {
        try {
            switch (action) {
                case 0:
                    // Forwards target, completer and zoom state unchanged to
                    // CameraInternals.submitZoomRatio.
                    CameraInternals.submitZoomRatio(target, (CallbackToFutureAdapter.Completer<Void>) arg1, (ZoomState) arg2);
                    return;
                case 1: {
                    Object state = target;
                    Runnable whenSet = (Runnable) arg1;
                    Runnable otherwise = (Runnable) arg2;
                    // Exactly one of the two runnables runs, chosen by whether
                    // CameraInternals.isReleased returns true for the state.
                    if (CameraInternals.isReleased(state)) {
                        whenSet.run();
                    } else {
                        otherwise.run();
                    }
                    return;
                }
                case 2: {
                    OnAirRoomPolls poll = (OnAirRoomPolls) target;
                    Hashtable message = (Hashtable) arg1;
                    QuestionsActivity activity = (QuestionsActivity) arg2;
                    // A projected poll opens the projector dialog with the raw message;
                    // String.valueOf turns a missing msg entry into the text null.
                    if (poll.getState() == JoinStatusConstants.POLL_PROJECTED) {
                        PollsProjectorFragment fragment = new PollsProjectorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("poll", String.valueOf(message.get("msg")));
                        fragment.setArguments(bundle);
                        fragment.initialize();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        fragment.show(supportFragmentManager, "PollsProjectorFragment");
                    } else {
                        UserSession navigationState = UserSession.INSTANCE;
                        // Otherwise results are fetched: the SESSIONS module uses the session
                        // endpoint with the session module id, and any other module uses the
                        // network-table endpoint with the room id. areEqual is null-safe, so a
                        // null module takes the network-table path.
                        if (Intrinsics.areEqual(navigationState.getCurrentModule(), "SESSIONS")) {
                            String id = poll.getId();
                            // checkNotNull throws NullPointerException for a missing poll id
                            // before any request is built, and the catch below rethrows it from
                            // run.
                            Intrinsics.checkNotNull(id);
                            CompositeDisposable disposables = activity.getDisposables();
                            BackstageApi service = ApiClient.service();
                            String eventId = activity.getPortalId();
                            String moduleId = UserSession.getSessionModuleId();
                            Intrinsics.checkNotNull(moduleId);
                            Single request = service.getSessionPollResults(eventId, moduleId, id, UserSession.getAuthToken());
                            PollResultsLoadedAction loadedAction = new PollResultsLoadedAction(activity, id);
                            ConsumerDispatcher resultAdapter = new ConsumerDispatcher(loadedAction, 7);
                            // doOnSuccess runs PollResultsLoadedAction on the result before the
                            // empty success callback, so all handling of the result happens in the
                            // adapter; errors reach only the PollErrorIgnorer adapter.
                            Single loaded = request.doOnSuccess(resultAdapter);
                            PollErrorIgnorer errorAction = PollErrorIgnorer.INSTANCE;
                            ConsumerDispatcher fallbackAdapter = new ConsumerDispatcher(errorAction, 6);
                            // Adding the subscription to the activity's CompositeDisposable lets
                            // disposing that composite cancel the request.
                            disposables.add(loaded.subscribe(result -> { }, fallbackAdapter));
                        } else {
                            String id = poll.getId();
                            Intrinsics.checkNotNull(id);
                            CompositeDisposable disposables = activity.getDisposables();
                            BackstageApi service = ApiClient.service();
                            String eventId = activity.getPortalId();
                            String moduleId = navigationState.getRoomId();
                            Intrinsics.checkNotNull(moduleId);
                            // Same flow as the session branch, but the room id from UserSession
                            // must be non-null and different adapter codes are passed.
                            Single request = service.getNetworkTablePollResults(eventId, moduleId, id, UserSession.getAuthToken());
                            PollResultsLoadedAction loadedAction = new PollResultsLoadedAction(activity, id);
                            ConsumerDispatcher resultBridge = new ConsumerDispatcher(loadedAction, 8);
                            Single loaded = request.doOnSuccess(resultBridge);
                            PollErrorIgnorer errorAction = PollErrorIgnorer.INSTANCE;
                            ConsumerDispatcher fallbackBridge = new ConsumerDispatcher(errorAction, 10);
                            disposables.add(loaded.subscribe(result -> { }, fallbackBridge));
                        }
                    }
                    return;
                }
                case 3: {
                    // Shows a poll-result dialog on the questions activity with the response text
                    // and poll id; the arguments are set before initialize and show.
                    ResponseBody response = (ResponseBody) target;
                    String pollId = (String) arg1;
                    BaseEventActivity activity = (QuestionsActivity) arg2;
                    PollResultFragment fragment = new PollResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pollResult", RequestBodies.readText(response));
                    bundle.putString("pollId", pollId);
                    fragment.setArguments(bundle);
                    fragment.initialize();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    fragment.show(supportFragmentManager, "PollResultFragment");
                    return;
                }
                case 4: {
                    UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) target;
                    StageDisplayType dataType = (StageDisplayType) arg1;
                    String displayId = (String) arg2;
                    // The old display fragment is removed and the container made visible (0 is
                    // View.VISIBLE) before either type is checked, so an unmatched type leaves an
                    // empty visible container.
                    activity.removeDisplayFragment();
                    activity.getBaseBinding().activitySessionJoinDisplayDataContainer.setVisibility(0);
                    // POLL and QUESTION are tested with separate ifs; setShowingStageDisplay(true)
                    // is called only when the poll or question is found.
                    if (dataType == StageDisplayType.POLL) {
                        DisplayDataMissingAction pollNotFound =
                                new DisplayDataMissingAction(activity);
                        PollsProjectorFragment fragment = new PollsProjectorFragment();
                        Bundle bundle = new Bundle();
                        OnAirRoomPolls poll = NetworkTablesStore.findPoll(displayId);
                        if (poll != null) {
                            // A closed poll shows its results through showPollResult with
                            // pollNotFound wrapped as the fallback; an open poll is embedded in
                            // the container with isCancelDontShow set to true.
                            boolean isClosed = poll.getState() == JoinStatusConstants.POLL_CLOSED;
                            activity.setShowingStageDisplay(true);
                            if (isClosed) {
                                activity.showPollResult(displayId, new PollResultFallback(pollNotFound),
                                        new PollResultReceiver(activity));
                            } else {
                                bundle.putString("pollId", displayId);
                                bundle.putBoolean("isCancelDontShow", true);
                                fragment.setArguments(bundle);
                                fragment.initialize();
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.replace(R.id.activity_session_join_display_data_container, fragment, null);
                                transaction.commit();
                                // 4 is View.INVISIBLE, so the main content is hidden but keeps its
                                // layout space.
                                activity.getBaseBinding().activitySessionJoinContent.setVisibility(4);
                            }
                        } else {
                            // An unknown poll id runs the missing-data action instead of showing
                            // anything.
                            pollNotFound.invoke();
                        }
                    }
                    if (dataType == StageDisplayType.QUESTION) {
                        DisplayDataMissingAction questionNotFound =
                                new DisplayDataMissingAction(activity);
                        QuestionDisplayFragment fragment = new QuestionDisplayFragment();
                        Bundle bundle = new Bundle();
                        if (NetworkTablesStore.findQuestion(displayId) != null) {
                            activity.setShowingStageDisplay(true);
                            bundle.putString("questionId", displayId);
                            fragment.setArguments(bundle);
                            fragment.initialize();
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.activity_session_join_display_data_container, fragment, null);
                            transaction.commit();
                            activity.getBaseBinding().activitySessionJoinContent.setVisibility(4);
                        } else {
                            questionNotFound.invoke();
                        }
                    }
                    return;
                }
                case 5: {
                    // Like case 3, but it first dismisses the join activity's display data and
                    // then shows the dialog on GlobalEventHolder.currentActivity rather than on
                    // the join activity.
                    ResponseBody response = (ResponseBody) target;
                    String pollId = (String) arg1;
                    UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) arg2;
                    PollResultFragment fragment = new PollResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pollResult", RequestBodies.readText(response));
                    bundle.putString("pollId", pollId);
                    activity.dismissDisplayData();
                    fragment.setArguments(bundle);
                    fragment.initialize();
                    BaseEventActivity baseEventActivity = GlobalEventHolder.currentActivity;
                    // A missing current activity throws NullPointerException here, after the
                    // display data has already been dismissed.
                    Intrinsics.checkNotNull(baseEventActivity);
                    FragmentManager supportFragmentManager = baseEventActivity.getSupportFragmentManager();
                    fragment.show(supportFragmentManager, "PollResultFragment");
                    return;
                }
                default: {
                    // Handles one loaded page of completed events; both progress bars are hidden
                    // first, whatever the result.
                    CompletedPortalEventListFragment completedPortalEventListFragment = (CompletedPortalEventListFragment) target;
                    PortalEventMetaEntity[] portalEventMetaEntityArray = (PortalEventMetaEntity[]) arg1;
                    String query = (String) arg2;
                    ProgressBar progressBar = completedPortalEventListFragment.getBaseBinding().progressBar;
                    ViewVisibility.hide(progressBar);
                    ProgressBar progressBar2 = completedPortalEventListFragment.getBaseBinding().completedPortalEventList.viewMore;
                    ViewVisibility.hide(progressBar2);
                    // pageLimit becomes the size of this batch, e.g. 10 for ten events and 0 for
                    // an empty array.
                    completedPortalEventListFragment.pageLimit = portalEventMetaEntityArray.length;
                    // A non-empty query means search mode: this batch replaces searchResults
                    // rather than extending it, so a second search page of 4 events leaves 4
                    // results and a tab count of 4.
                    if (query != null && query.length() > 0) {
                        completedPortalEventListFragment.searchPage++;
                        completedPortalEventListFragment.searchResults.clear();
                        CollectionsKt.addAll(completedPortalEventListFragment.searchResults, portalEventMetaEntityArray);
                        completedPortalEventListFragment.updateCompletedList(completedPortalEventListFragment.searchResults);
                        completedPortalEventListFragment.listener.updateTabCount(completedPortalEventListFragment.searchResults.size());
                    } else {
                        completedPortalEventListFragment.page++;
                        // Only the first non-search page clears completedEvents and defaultEvents;
                        // once paginated is set, pages accumulate, so two pages of 10 leave 20 in
                        // defaultEvents.
                        if (!completedPortalEventListFragment.paginated) {
                            completedPortalEventListFragment.completedEvents.clear();
                            completedPortalEventListFragment.defaultEvents.clear();
                            completedPortalEventListFragment.paginated = true;
                        }
                        CollectionsKt.addAll(completedPortalEventListFragment.defaultEvents, portalEventMetaEntityArray);
                        // Only the new batch is published to eventsState and appended to the
                        // adapter, while updateCompletedList receives the whole accumulated list.
                        completedPortalEventListFragment.eventsState.onNext(ArraysKt.toList(portalEventMetaEntityArray));
                        completedPortalEventListFragment.getEventListAdapter().appendItems(ArraysKt.toList(portalEventMetaEntityArray));
                        completedPortalEventListFragment.updateCompletedList(completedPortalEventListFragment.defaultEvents);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, including a ClassCastException from a mismatched
            // argument, leaves run unchanged; sneakyThrow never returns, so this throw is never
            // reached and only ends the block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parameters come in the order target, arg1, arg2, then action, unlike the order of the
     * fields.
     */
    public DispatchRunnable8(Object target, Object arg1, Object arg2, int action) {
        this.action = action;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
