/*
 * Lists the room's polls under an unanswered and an answered tab and opens the one the user picks.
 * initViews registers the screen in GlobalEventHolder.pollsScreen, sets the tab labels, attaches a
 * PollsAdapter over allPolls and calls loadPolls. loadPolls sorts NetworkTablesStore.polls into
 * answeredPolls by state, then showSelectedPolls refills allPolls on the UI thread for selectedTab
 * and toggles the empty state. A tapped poll reaches onRoomPolls, which either fetches and shows
 * its results or starts PollSubmitActivity for a result. A RESULT_OK return, a tab change and
 * refresh each run loadPolls again.
 */
package com.zoho.backstage.activity;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.OnAirRoomPollResults;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.view.CustomTablayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityPollsBinding;
import unnamed.ActivityUtils;
import unnamed.ApiClientProvider;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import unnamed.BackstageApi;
import unnamed.BaseEventActivity;
import unnamed.ChatBindingState;
import unnamed.ColorResources;
import kotlin.jvm.functions.Function0;
import unnamed.GlobalEventHolder;
import unnamed.GsonProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinStatusConstants;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import unnamed.NetworkTablesStore;
import unnamed.OnAirRoomPollsListener;
import unnamed.PollResultFragment;
import unnamed.PollsAdapter;
import unnamed.Refreshable;
import unnamed.SendClickListener;
import unnamed.UserSession;

public final class PollsActivity extends BaseEventActivity implements OnAirRoomPollsListener, TabLayout.OnTabSelectedListener, Refreshable {

    public final Lazy rootView;
    public final Lazy binding$delegate;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in initViews over allPolls; showSelectedPolls notifies it after each refill.
     */
    public PollsAdapter pollsAdapter;
    /**
     * Polls whose state is not 0, rebuilt from NetworkTablesStore.polls by every loadPolls.
     */
    public final ArrayList<OnAirRoomPolls> answeredPolls = new ArrayList<>();
    /**
     * Holds only the polls of the selected tab. This list object is the adapter's data, so it is
     * cleared and refilled, not reassigned.
     */
    public final ArrayList<OnAirRoomPolls> allPolls = new ArrayList<>();
    public final ArrayList<OnAirRoomPollResults> pollResults = new ArrayList<>();
    public List<String> tabList;
    /**
     * Compared against JoinStatusConstants.ANSWERED_TAB in showSelectedPolls; any other value
     * shows the unanswered polls.
     */
    public String selectedTab;
    /**
     * Read once from UserSession at construction, so a later room change in the session is not
     * seen here.
     */
    public final String roomId;

    public PollsActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater inflater = ActivityUtils.getInflater(PollsActivity.this);
                final ActivityPollsBinding binding = (ActivityPollsBinding) DataBindingUtil.inflate(inflater,
                        R.layout.activity_polls, null, false);
                // The empty layout gets its ChatBindingState here, so showSelectedPolls finds a
                // state once the binding exists.
                binding.emptyLayout.setState(new ChatBindingState(
                        ContextCompat.getDrawable(PollsActivity.this, R.drawable.ic_polls)
                ));
                return binding;
            }
        }
        this.binding$delegate = (Lazy) LazyKt.lazy(new BindingInitializer());
        final class RootViewInitializer extends Lambda implements Function0 {
            RootViewInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View root = getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
                return root;
            }
        }
        this.rootView = (Lazy) LazyKt.lazy(new RootViewInitializer());
        this.roomId = UserSession.UserPrefsInstance.getRoomId();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
        ActivityUtils.applyInsets(this, root);
        // Lets other code reach this screen through GlobalEventHolder; onDestroy clears it only if
        // it still points here.
        GlobalEventHolder.pollsScreen = this;

        tabList = CollectionsKt.listOf(new String[]{
                getString(R.string.unanswered),
                getString(R.string.answered)
        });
        // Starts as the literal key, not the localized label. Tab selection replaces it with
        // entries from JoinStatusConstants.POLL_TABS, so tab order must match POLL_TABS.
        selectedTab = "Unanswered";
        CustomTablayout customTablayout = getBinding().activityPollsTabLayout;
        List<String> list = tabList;
        if (list != null) {
            customTablayout.setTabText(list);
            getBinding().activityPollsTabLayout.addOnTabSelectedListener(this);
            getBinding().backButton.setOnClickListener(new SendClickListener(this, 5));

            // The adapter receives the allPolls list object itself, which showSelectedPolls later
            // refills in place.
            pollsAdapter = new PollsAdapter(this, allPolls, this);
            RecyclerView recyclerView = getBinding().activityPollsListRv;
            PollsAdapter pollsAdapter = this.pollsAdapter;
            if (pollsAdapter != null) {
                recyclerView.setAdapter(pollsAdapter);
                loadPolls();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pollsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabList");
        throw null;
    }

    public final void loadPolls() {
        // answeredPolls must be rebuilt before showSelectedPolls runs, because that method splits
        // by membership in this list. Example: polls with states [0, 2, 0] give answeredPolls =
        // [second]; the answered tab then shows the second, and the other tab the first and third.
        answeredPolls.clear();

        NetworkTablesStore store = NetworkTablesStore.INSTANCE;
        for (OnAirRoomPolls onAirRoomPolls : NetworkTablesStore.polls) {
            int state = onAirRoomPolls.getState();
            String label = JoinStatusConstants.ANSWERED_TAB;
            if (state != 0) {
                answeredPolls.add(onAirRoomPolls);
            }
        }
        // The split runs on the calling thread; only the list refill and the view updates are
        // posted to the UI thread.
        runOnUiThread(this::showSelectedPolls);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PollSubmitActivity took over GlobalEventHolder.pollsScreen and clears it on destroy, so
        // this screen registers again on return. requestCode is not checked, so any RESULT_OK
        // reloads.
        GlobalEventHolder.pollsScreen = this;
        if (resultCode == RESULT_OK) {
            loadPolls();
        }
    }

    @Override
    public final void onBackPressed() {
        // overridePendingTransition right after finish: no enter animation for the screen beneath,
        // and slide_out_down for this one.
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    protected void onDestroy() {
        if (GlobalEventHolder.pollsScreen == this) {
            GlobalEventHolder.pollsScreen = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRoomPolls(OnAirRoomPolls onAirRoomPoll) {
        Intrinsics.checkNotNullParameter(onAirRoomPoll, "onAirRoomPoll");
        // Polls in state JoinStatusConstants.POLL_ANSWERED fetch results. Every other state opens the submit
        // form.
        if (onAirRoomPoll.getState() == JoinStatusConstants.POLL_ANSWERED) {
            UserSession session = UserSession.UserPrefsInstance;
            // "SESSIONS" uses session.getSessionId() with api.e. Every other session type uses session.getRoomId()
            // with api.U.
            if (Intrinsics.areEqual(session.getCurrentModule(), "SESSIONS")) {
                String id = onAirRoomPoll.getId();
                // A poll without an id, or a session without a session id, throws
                // NullPointerException from checkNotNull before any request is built.
                Intrinsics.checkNotNull(id);

                BackstageApi api = ApiClientProvider.getApi();
                String sessionId = session.getSessionId();
                Intrinsics.checkNotNull(sessionId);
                // The Single is only built here; showPollResult subscribes to it.
                Single<ResponseBody> request = api.getSessionPollResults(
                        getPortalId(),
                        sessionId,
                        id,
                        session.getAuthToken()
                );
                showPollResult(id, request);
            } else {
                String id = onAirRoomPoll.getId();
                Intrinsics.checkNotNull(id);

                BackstageApi api = ApiClientProvider.getApi();
                String sessionId = session.getRoomId();
                Intrinsics.checkNotNull(sessionId);
                Single<ResponseBody> request = api.getNetworkTablePollResults(
                        getPortalId(),
                        sessionId,
                        id,
                        session.getAuthToken()
                );
                showPollResult(id, request);
            }
        } else {
            Intent intent = new Intent(this, PollSubmitActivity.class);
            // The poll travels as Gson JSON under "poll", which PollSubmitActivity parses back;
            // its RESULT_OK reply arrives in onActivityResult.
            intent.putExtra("poll", GsonProvider.getGson().toJson(onAirRoomPoll));
            startActivityForResult(intent, JoinStatusConstants.REQUEST_POLL_SUBMIT);
        }
    }

    @Override
    public final void refresh() {
        // A full reload, so polls whose state changed in NetworkTablesStore move between tabs.
        loadPolls();
    }

    @Override
    public final View getContentView() {
        return (View) this.rootView.getValue();
    }

    public final ActivityPollsBinding getBinding() {
        return (ActivityPollsBinding) this.binding$delegate.getValue();
    }

    /**
     * Maps the tab position into JoinStatusConstants.POLL_TABS. The position must be within POLL_TABS' range.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        List<String> tabKeys = JoinStatusConstants.POLL_TABS;
        // A null tab gives a null position, and checkNotNull then throws NullPointerException; a
        // position past POLL_TABS throws from get. Selecting index 1 stores POLL_TABS[1] and
        // reloads.
        Integer position = tab != null ? tab.getPosition() : null;
        Intrinsics.checkNotNull(position);
        String str = tabKeys.get(position);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.selectedTab = str;
        loadPolls();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Shows the polls of the selected tab (answered ones: any state but 0; unanswered: state 0)
     * in the shared list, or the empty state when there are none.
     */
    private void showSelectedPolls() {
        allPolls.clear();
        // Only a value equal to ANSWERED_TAB selects answered polls; any other value, the initial
        // one included unless it equals ANSWERED_TAB, selects the rest.
        boolean answeredTab = JoinStatusConstants.ANSWERED_TAB.equals(selectedTab);
        for (OnAirRoomPolls poll : NetworkTablesStore.polls) {
            // Membership is tested with List.contains and so relies on OnAirRoomPolls.equals; each
            // poll lands on exactly one side.
            if (answeredPolls.contains(poll) == answeredTab) {
                allPolls.add(poll);
            }
        }
        if (pollsAdapter != null) {
            pollsAdapter.notifyDataSetChanged();
        }
        boolean empty = allPolls.isEmpty();
        // The list is hidden when empty, and the empty view is driven through emptyVisible; a null
        // state skips only the latter step.
        getBinding().activityPollsListRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        ChatBindingState state = getBinding().emptyLayout.getState();
        if (state != null) {
            state.emptyVisible.set(empty);
        }
    }

    /** Fetches a poll's results, as the server counts them, and shows them in a PollResultFragment. */
    private void showPollResult(String pollId, Single<ResponseBody> request) {
        // The subscription is added to the activity's disposables. The body is read to a string on
        // the io scheduler, and the fragment is shown on the main thread with the raw result and
        // the poll id as arguments. A failed request or read is only logged, so nothing is shown
        // to the user.
        getDisposables().add(request
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    PollResultFragment fragment = new PollResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pollResult", result);
                    bundle.putString("pollId", pollId);
                    fragment.setArguments(bundle);
                    fragment.initialize();
                    fragment.show(getSupportFragmentManager(), "PollResultFragment");
                }, error -> Log.e("PollsActivity", "Poll results could not be loaded", error)));
    }
}
