/*
 * Runs one of several UI and data jobs on a UnifiedSessionJoinActivity, chosen by the integer
 * taskId given to the constructor, so a single Runnable class can be posted for many jobs. Each
 * case reads the activity's view binding, database and session fields, or the static
 * NetworkTablesStore and UserSession state. It then shows or hides views, loads content or starts
 * a network request. Some cases post further runnables through runOnUiThread, and case 5 hands
 * work to a web view client and a layout listener. Any taskId outside 0 to 6 shows a generic error
 * toast.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import io.reactivex.Single;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.AgendaLaneWebcastStreams;
import com.zoho.backstage.model.onAir.AgendaWebcastStreamResponse;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.SessionWebcastStreams;
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.eventz.proto.conf.ConfRoomSettings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Each instance is bound to one activity and one taskId, and run() dispatches on that taskId every
 * time, so one instance can be posted again to repeat the same job.
 */
public final class SessionJoinRunnable3 implements Runnable {
    /**
     * Branch selector read by run(): values 0 to 6 have their own work, and every other value
     * falls through to the error toast.
     */
    public final int taskId;
    /**
     * Activity acted on by every branch; each branch begins by checking it is non-null, so a null
     * activity fails at once rather than partway through the view changes.
     */
    public final UnifiedSessionJoinActivity activity;

    @Override
    public final void run() {
        int id = this.taskId;
        switch (id) {
            case 0: {
                UnifiedSessionJoinActivity activity = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Refreshes the UI, then resets the join screen: the reactions, speaker and video
                // buttons and the bottom navigation are shown; the status icon, module button and
                // next-time text are hidden; the broadcast status panel, session name and session
                // time are made visible.
                activity.refreshUi();
                FloatingActionButton floatingActionButton = activity.getBaseBinding().activitySessionJoinReactionsFab;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton, "baseBinding.activitySessionJoinReactionsFab");
                ViewVisibility.show(floatingActionButton);
                ImageView imageView = activity.getBaseBinding().activitySessionJoinStatusIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "baseBinding.activitySessionJoinStatusIv");
                ViewVisibility.hide(imageView);
                ZTextView zTextView = activity.getBaseBinding().activitySessionJoinViewModuleBtn;
                Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySessionJoinViewModuleBtn");
                ViewVisibility.hide(zTextView);
                ConstraintLayout constraintLayout = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                ViewVisibility.visible(constraintLayout);
                BottomNavigationView bottomNavigationView = activity.getBaseBinding().activitySessionJoinBnv;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "baseBinding.activitySessionJoinBnv");
                ViewVisibility.show(bottomNavigationView);
                FloatingActionButton floatingActionButton2 = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "baseBinding.activitySessionJoinSpeakerFab");
                ViewVisibility.show(floatingActionButton2);
                FloatingActionButton floatingActionButton3 = activity.getBaseBinding().activitySessionJoinVideoFab;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton3, "baseBinding.activitySessionJoinVideoFab");
                ViewVisibility.show(floatingActionButton3);
                ZTextView zTextView2 = activity.getBaseBinding().activitySessionJoinSessionNameTv;
                Intrinsics.checkNotNullExpressionValue(zTextView2, "baseBinding.activitySessionJoinSessionNameTv");
                ViewVisibility.visible(zTextView2);
                ZTextView zTextView3 = activity.getBaseBinding().activitySessionJoinSessionTimeTv;
                Intrinsics.checkNotNullExpressionValue(zTextView3, "baseBinding.activitySessionJoinSessionTimeTv");
                ViewVisibility.visible(zTextView3);
                ZTextView zTextView4 = activity.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                Intrinsics.checkNotNullExpressionValue(zTextView4, "baseBinding.activitySessionJoinEndedNextTimeTv");
                ViewVisibility.hide(zTextView4);
                // The chronometer is stopped and the header hidden; case 5 is the branch that
                // shows both again and calls startTimer when the session is live.
                activity.getBaseBinding().chronometer.stop();
                ConstraintLayout constraintLayout2 = activity.getBaseBinding().activitySessionJoinHeaderView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "baseBinding.activitySessionJoinHeaderView");
                ViewVisibility.hide(constraintLayout2);
                // Session details are filled in only when sessionId is set and the current module
                // equals SESSIONS. Otherwise joinDetails is cleared, JoinActivityAction with
                // selector 3 is posted through runOnUiThread, and the branch returns without
                // touching the name and time texts.
                if (activity.sessionId == null || !Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS")) {
                    activity.joinDetails = null;
                    activity.runOnUiThread(new JoinActivityAction(activity, 3));
                    return;
                }
                String str = activity.sessionId;
                Intrinsics.checkNotNull(str);
                // The id is saved to user preferences before the database reads; the session name
                // is looked up by this id, and the entity by this id and the account key.
                UserSession.UserPrefsInstance.setSessionId(str);
                String sessionName = activity.database.sessionDao().getSessionName(activity.sessionId);
                SessionDao sessionDao = activity.database.sessionDao();
                String str2 = activity.sessionId;
                Intrinsics.checkNotNull(str2);
                SessionEntity sessionEntity = sessionDao.getSessionEntity(str2, activity.getAccountKey());
                SessionRef eventTime = SessionCompare.create(activity.database.eventDao().getTimezone(activity.getAccountKey()), null);
                // A missing session entity makes checkNotNull throw here, before startAndEnd reads
                // it; the time reference built just above comes from the account's event timezone.
                Intrinsics.checkNotNull(sessionEntity);
                // startAndEnd yields a two-element array, read as start at index 0 and end at
                // index 1.
                SessionRef[] sessionRefs = SessionCompare.startAndEnd(eventTime, sessionEntity);
                String startText = SessionCompare.format(sessionRefs[0], null);
                SessionRef end = sessionRefs[1];
                // Both refs are parsed before their day fields are compared, because day is read
                // directly off each ref.
                end.ensureParsed();
                Integer endDay = end.day;
                SessionRef start = sessionRefs[0];
                start.ensureParsed();
                // The range is the formatted start, a '-' character, then the formatted end. When
                // the end's day equals the start's day the end ref is formatted as is; when the
                // days differ, or only one of them is null, copyWithDate() is formatted instead.
                // Two null days count as equal.
                String timeRange = startText + '-' + SessionCompare.format(Intrinsics.areEqual(endDay, start.day) ? sessionRefs[1] : sessionRefs[1].copyWithDate(), null);
                activity.getBaseBinding().activitySessionJoinSessionNameTv.setText(sessionName);
                activity.getBaseBinding().activitySessionJoinSessionTimeTv.setText(timeRange);
                // For session types found in SESSION_TYPE_ROUND the round image is hidden and the
                // end-content text shown; any other type leaves both as they were. Both paths
                // return, so nothing else follows in this case.
                if (CollectionUtils3.contains(JoinStatusConstants.SESSION_TYPE_ROUND, sessionEntity.getSessionType())) {
                    ImageView imageView2 = activity.getBaseBinding().activitySessionJoinRoundIv;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "baseBinding.activitySessionJoinRoundIv");
                    ViewVisibility.hide(imageView2);
                    ZTextView zTextView5 = activity.getBaseBinding().activitySessionJoinSessionEndContentTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView5, "baseBinding.activitySessionJoinSessionEndContentTv");
                    ViewVisibility.show(zTextView5);
                    return;
                }
                return;
            }
            case 1: {
                UnifiedSessionJoinActivity activity2 = this.activity;
                int defaultInt2 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // remoteMembersAdapter is a late-initialised property: reading it before it is
                // assigned throws an uninitialised-property exception instead of yielding null.
                // The same check repeats further down.
                RemoteMembersAdapter membersAdapter = activity2.remoteMembersAdapter;
                if (membersAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                    throw null;
                }
                // The scan looks across all remote members for any stream whose state is active. A
                // null member, a null stream list or an empty one counts as having no active
                // stream, and an empty member map leaves the flag false.
                Collection<Session2> collectionValues = membersAdapter.remoteMembers.values();
                Intrinsics.checkNotNullExpressionValue(collectionValues, "remoteMembersAdapter.remoteMembers.values");
                // True when any remote member has at least one active stream.
                boolean anyStreamActive = false;
                if (!collectionValues.isEmpty()) {
                    Iterator<Session2> it = collectionValues.iterator();
                    // The outer loop stops as soon as the flag is set; the inner break only leaves
                    // the current member's stream list, so the remaining members are not visited.
                    while (!anyStreamActive && it.hasNext()) {
                        BaseSession session = it.next();
                        if (session != null) {
                            List<MediaTrack> streams = session.getStreams();
                            if (streams != null && !streams.isEmpty()) {
                                Iterator<MediaTrack> it2 = streams.iterator();
                                while (it2.hasNext()) {
                                    if (it2.next().state.isActive) {
                                        anyStreamActive = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // With at least one active stream, the broadcast status panel is hidden and the
                // member list made visible.
                if (anyStreamActive) {
                    ConstraintLayout constraintLayout3 = activity2.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "baseBinding.activitySessionJoinBroadcastStatusCl");
                    ViewVisibility.hide(constraintLayout3);
                    RecyclerView recyclerView = activity2.getBaseBinding().activitySessionJoinRv;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "baseBinding.activitySessionJoinRv");
                    ViewVisibility.visible(recyclerView);
                    return;
                }
                // With no active stream, the member list is hidden, the adapter's items are
                // emptied, and SessionJoinUiUpdater2 with selector 4 is posted through
                // runOnUiThread.
                RecyclerView recyclerView2 = activity2.getBaseBinding().activitySessionJoinRv;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "baseBinding.activitySessionJoinRv");
                ViewVisibility.hide(recyclerView2);
                RemoteMembersAdapter remoteMembersAdapter = activity2.remoteMembersAdapter;
                if (remoteMembersAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                    throw null;
                }
                remoteMembersAdapter.items.clear();
                activity2.runOnUiThread(new SessionJoinUiUpdater2(activity2, 4));
                return;
            }
            case 2: {
                UnifiedSessionJoinActivity activity3 = this.activity;
                int defaultInt3 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Only the NETWORKING module does anything here; every other module returns at
                // once. Inside it, a live session or an unset network table also returns without a
                // request.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "NETWORKING")) {
                    ConferenceManager conferenceManager = ConferenceManager.INSTANCE;
                    if (ConferenceManager.isSessionLive || activity3.networkTable == null) {
                        return;
                    }
                    // Adding the subscription to the activity's CompositeDisposable ties its
                    // lifetime to that container, so disposing the container cancels an in-flight
                    // request.
                    CompositeDisposable compositeDisposable = activity3.disposables;
                    BackstageApi apiService = ApiClient.service();
                    String portalKey = activity3.getPortalKey();
                    NetworkTables networkTables = activity3.networkTable;
                    Intrinsics.checkNotNull(networkTables);
                    // The active run is requested for the portal key, the current table's id and
                    // the auth token; the table is asserted non-null again just before.
                    Single activeRun = apiService.getActiveRun(portalKey, networkTables.getId(), activity3.authToken);
                    NetworkTableObserver networkTableObserver = new NetworkTableObserver(activity3);
                    IndexedCallback indexedCallback = new IndexedCallback(networkTableObserver, 24);
                    Objects.requireNonNull(activeRun);
                    // Success values go to NetworkTableObserver wrapped in IndexedCallback with
                    // selector 24, and errors go to ResultConsumer wrapped in ErrorHandler with
                    // selector 20. These side-effect callbacks run only once the Single is
                    // subscribed.
                    Single mappedRun = activeRun.doOnSuccess(indexedCallback);
                    ResultConsumer resultConsumer = ResultConsumer.INSTANCE;
                    ErrorHandler errorHandler = new ErrorHandler(resultConsumer, 20);
                    // Both subscribe consumers are empty, so all handling lives in the callbacks
                    // above. Passing an error consumer, even an empty one, keeps a failed request
                    // from reaching RxJava's global error handler as an unhandled error.
                    compositeDisposable.add(mappedRun.doOnError(errorHandler).subscribe(result -> { }, throwable -> { }));
                    return;
                }
                return;
            }
            case 3: {
                UnifiedSessionJoinActivity activity4 = this.activity;
                int defaultInt4 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The APP_DEFAULT drawable is loaded up front as the fallback, so a background
                // value without its own case below keeps it.
                Drawable drawable = activity4.getDrawable(R.drawable.onair_appdefault);
                NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
                // Without a cached background URL, the built-in background setting picks a bundled
                // drawable. That same drawable is applied to both the background image view and
                // the background layout.
                if (NetworkTablesStore.cachedBackgroundUrl == null) {
                    ConfRoomSettings.Backgrounds background = NetworkTablesStore.builtInBackground;
                    switch (background) {
                        case APP_DEFAULT:
                            drawable = activity4.getDrawable(R.drawable.onair_appdefault);
                            break;
                        case COCHINEAL:
                            drawable = activity4.getDrawable(R.drawable.onair_cochineal);
                            break;
                        case GORGONZOLA:
                            drawable = activity4.getDrawable(R.drawable.onair_gorgonzola);
                            break;
                        case INDIVIOLET:
                            drawable = activity4.getDrawable(R.drawable.onair_indiviolet);
                            break;
                        case MULBERRY:
                            drawable = activity4.getDrawable(R.drawable.onair_mulberry);
                            break;
                        case NIGHT_BLUE:
                            drawable = activity4.getDrawable(R.drawable.onair_nightblue);
                            break;
                        case NORTH_SEA:
                            drawable = activity4.getDrawable(R.drawable.onair_northsea);
                            break;
                        default:
                            break;
                    }
                    ImageView imageView3 = activity4.getBaseBinding().backgroundIv;
                    imageView3.setImageDrawable(drawable);
                    activity4.getBaseBinding().backgroundLayout.setBackground(drawable);
                    return;
                }
                // With a cached URL, the account's URL token from the event table is attached
                // through getUrlWithToken. Glide then loads the resulting address into the
                // background image view; unlike the bundled path, the background layout is left
                // unchanged.
                AppConfig appConfig = AppConfig.INSTANCE;
                String cachedBackgroundUrl = NetworkTablesStore.cachedBackgroundUrl;
                Intrinsics.checkNotNull(cachedBackgroundUrl);
                String backgroundUrl = appConfig.getUrlWithToken(cachedBackgroundUrl, activity4.database.eventDao().getUrlToken(activity4.getAccountKey()));
                com.bumptech.glide.Glide.with(activity4).load(backgroundUrl).into(activity4.getBaseBinding().backgroundIv);
                return;
            }
            case 4: {
                UnifiedSessionJoinActivity activity5 = this.activity;
                int defaultInt5 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // The status is field 1 of rDet split on '&'; for example "a&b&c" gives "b". Null
                // join details or a null rDet give a null status. A non-null rDet must contain at
                // least one '&', because get(1) on a one-element list throws
                // IndexOutOfBoundsException.
                JoinSessionDetailsResponse joinSessionDetailsResponse = activity5.joinDetails;
                String rDet;
                String status;
                if (joinSessionDetailsResponse == null || (rDet = joinSessionDetailsResponse.getRDet()) == null
                        || (status = (String) StringsKt.split(rDet, new String[]{"&"}, false, 0).get(1)) == null) {
                    status = null;
                }
                // Any status other than STATUS_IDLE, including null, calls i(true) on the item
                // that a(R.id.menu_questions) returns from the bottom navigation; an idle status
                // leaves that item untouched.
                if (!Intrinsics.areEqual(status, JoinStatusConstants.STATUS_IDLE)) {
                    activity5.getBaseBinding().activitySessionJoinBnv.a(R.id.menu_questions).i(true);
                }
                return;
            }
            case 5: {
                final UnifiedSessionJoinActivity activity6 = this.activity;
                int defaultInt6 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                NetworkTablesStore networkTablesStore2 = NetworkTablesStore.INSTANCE;
                // The webcast stream source is looked up in two steps. First comes a session
                // webcast entry whose session equals sessionId. Only when no such entry exists is
                // an agenda-lane entry used, one whose agenda equals the session's agenda id from
                // the database.
                AgendaWebcastStreamResponse webCastStreamsJson = NetworkTablesStore.agendaWebcastStream;
                Iterable sessionStreamsList;
                SessionWebcastStreams sessionWebcastStreams;
                if (webCastStreamsJson != null && (sessionStreamsList = webCastStreamsJson.getSessionWebcastStreams()) != null) {
                    Iterator it3 = sessionStreamsList.iterator();
                    Object next;
                    // Linear search that keeps the first matching entry; reaching the end leaves
                    // next null.
                    while (true) {
                        if (!it3.hasNext()) {
                            next = null;
                            break;
                        } else {
                            next = it3.next();
                            if (Intrinsics.areEqual(((SessionWebcastStreams) next).getSession(), activity6.sessionId)) {
                                break;
                            }
                        }
                    }
                    sessionWebcastStreams = (SessionWebcastStreams) next;
                } else {
                    sessionWebcastStreams = null;
                }
                // The source is kept in a Kotlin ObjectRef, so WebcastWebViewClient, which is
                // given the same reference below, reads whatever value this branch finally settles
                // on.
                final ObjectRef resultRef = new ObjectRef<>();
                resultRef.element = sessionWebcastStreams != null ? sessionWebcastStreams.getStreamSource() : null;
                // The fallback depends on whether an entry was found, not on its source: a
                // matching session entry with a null source leaves the result null and skips the
                // agenda-lane lookup.
                if (sessionWebcastStreams == null) {
                    SessionDao sessionDao2 = activity6.database.sessionDao();
                    String str5 = activity6.sessionId;
                    Intrinsics.checkNotNull(str5);
                    // sessionId must be non-null here; checkNotNull throws otherwise.
                    String agendaId = sessionDao2.getAgendaId(str5);
                    String streamSource = null;
                    if (webCastStreamsJson != null) {
                        Iterable agendaLaneWebcastStreams = webCastStreamsJson.getAgendaLaneWebcastStreams();
                        if (agendaLaneWebcastStreams != null) {
                            Iterator it4 = agendaLaneWebcastStreams.iterator();
                            Object next2;
                            while (true) {
                                if (!it4.hasNext()) {
                                    next2 = null;
                                    break;
                                } else {
                                    next2 = it4.next();
                                    if (Intrinsics.areEqual(((AgendaLaneWebcastStreams) next2).getAgenda(), agendaId)) {
                                        break;
                                    }
                                }
                            }
                            AgendaLaneWebcastStreams agendaLaneWebcastStreams2 = (AgendaLaneWebcastStreams) next2;
                            if (agendaLaneWebcastStreams2 != null) {
                                streamSource = agendaLaneWebcastStreams2.getStreamSource();
                            }
                        }
                    }
                    // Overwrites the result with the lane's source, or with null when there is no
                    // stream response, no lane list or no lane for this agenda.
                    resultRef.element = streamSource;
                }
                EventRepository.OnAirActions actions = EventRepository.actions;
                String portalKey = activity6.getPortalKey();
                JoinSessionDetailsResponse joinDetails = activity6.joinDetails;
                Intrinsics.checkNotNull(joinDetails);
                // joinDetails must be set by the time this task runs: checkNotNull throws on null
                // before setJoinDetails stores it under the portal key.
                actions.setJoinDetails(portalKey, joinDetails);
                JoinSessionDetailsResponse joinSessionDetailsResponse2 = activity6.joinDetails;
                // Live handling runs only when field 1 of rDet, split on '&', equals STATUS_LIVE.
                // Field 4 is then passed to setStartTime, so a live rDet needs at least five
                // fields. For example, with a&s&c&d&t, where s equals STATUS_LIVE, the start time
                // is t.
                if (joinSessionDetailsResponse2 != null && Intrinsics.areEqual((String) StringsKt.split(joinSessionDetailsResponse2.getRDet(), new String[]{"&"}, false, 0).get(1), JoinStatusConstants.STATUS_LIVE)) {
                    JoinSessionDetailsResponse joinSessionDetailsResponse3 = activity6.joinDetails;
                    Intrinsics.checkNotNull(joinSessionDetailsResponse3);
                    activity6.setStartTime((String) StringsKt.split(joinSessionDetailsResponse3.getRDet(), new String[]{"&"}, false, 0).get(4));
                    // Shows the live label, chronometer and header, then starts the timer, which
                    // comes after setStartTime has been given field 4.
                    ZTextView zTextView6 = activity6.getBaseBinding().activitySessionJoinLiveLabelTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView6, "baseBinding.activitySessionJoinLiveLabelTv");
                    ViewVisibility.visible(zTextView6);
                    Chronometer chronometer = activity6.getBaseBinding().chronometer;
                    Intrinsics.checkNotNullExpressionValue(chronometer, "baseBinding.chronometer");
                    ViewVisibility.visible(chronometer);
                    ConstraintLayout constraintLayout4 = activity6.getBaseBinding().activitySessionJoinHeaderView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "baseBinding.activitySessionJoinHeaderView");
                    ViewVisibility.visible(constraintLayout4);
                    activity6.startTimer();
                    // The speaker button and the data scroll view are hidden while the webcast web
                    // view is in use.
                    FloatingActionButton floatingActionButton4 = activity6.getBaseBinding().activitySessionJoinSpeakerFab;
                    Intrinsics.checkNotNullExpressionValue(floatingActionButton4, "baseBinding.activitySessionJoinSpeakerFab");
                    ViewVisibility.hide(floatingActionButton4);
                    NestedScrollView nestedScrollView = activity6.getBaseBinding().activitySessionJoinDataNsv;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "baseBinding.activitySessionJoinDataNsv");
                    ViewVisibility.hide(nestedScrollView);
                    // The source is percent-encoded with Uri.encode because loadData takes its
                    // text as the body of a data URL. Uri.encode returns null for a null source,
                    // and in that case an empty string is loaded.
                    String strEncode = Uri.encode((String) resultRef.element);
                    activity6.getBaseBinding().activitySessionJoinWebcastWv.loadData(strEncode != null ? strEncode : "", "text/html", "utf-8");
                    // The client gets the activity and the shared source reference, not a snapshot
                    // of the string.
                    activity6.getBaseBinding().activitySessionJoinWebcastWv.setWebViewClient(new WebcastWebViewClient(activity6, resultRef));
                    CustomWebView webcastWv = activity6.getBaseBinding().activitySessionJoinWebcastWv;
                    Intrinsics.checkNotNullExpressionValue(webcastWv, "baseBinding.activitySessionJoinWebcastWv");
                    WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                    // Size the embedded iframe now if the web view is already laid out, otherwise after layout.
                    if (ViewCompat.g.c(webcastWv) && !webcastWv.isLayoutRequested()) {
                        // The script takes the page's first iframe and sets its width to the
                        // view's measured width, its height to the larger of the measured height
                        // and 599, and its margin to -10px. For example, a measured height of 400
                        // gives 599, and 800 gives 800. The web view is made visible only after
                        // this script is issued.
                        activity6.getBaseBinding().activitySessionJoinWebcastWv.evaluateJavascript("\n                    var x = document.getElementsByTagName('iframe')[0];\n                    x.style.width = \"" + webcastWv.getMeasuredWidth() + "\";\n                    x.style.height = \"" + Math.max(webcastWv.getMeasuredHeight(), 599) + "\";\n                    x.style.margin = \"-10px\";\n                    \n            ", null);
                        CustomWebView customWebView2 = activity6.getBaseBinding().activitySessionJoinWebcastWv;
                        Intrinsics.checkNotNullExpressionValue(customWebView2, "baseBinding.activitySessionJoinWebcastWv");
                        ViewVisibility.visible(customWebView2);
                    } else {
                        // Otherwise WebcastLayoutListener is attached to the web view, so the work
                        // waits until a layout change is reported rather than using a size that is
                        // not yet measured.
                        webcastWv.addOnLayoutChangeListener(new WebcastLayoutListener(activity6));
                    }
                }
                // refreshUi runs on every pass through this case, whether or not the session is
                // live.
                activity6.refreshUi();
                return;
            }
            case 6: {
                UnifiedSessionJoinActivity activity7 = this.activity;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                int defaultInt7 = UnifiedSessionJoinActivity.DEFAULT_INT;
                // The ended title, subtitle and container are set fully opaque before
                // showEndedViews runs, so they show whatever alpha they had before.
                activity7.getBaseBinding().endedSubtitle.setAlpha(1.0f);
                activity7.getBaseBinding().endedTitle.setAlpha(1.0f);
                activity7.getBaseBinding().endedContainer.setAlpha(1.0f);
                UnifiedSessionJoinActivity.showEndedViews(activity7);
                return;
            }
            default: {
                // Any taskId other than 0 to 6 ends here and shows the something_went_wrong string
                // as a toast.
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                JoinDialogs.showToast(context.getString(R.string.something_went_wrong));
                return;
            }
        }
    }

    /**
     * Only stores the two values; no work happens until run() is called.
     */
    public SessionJoinRunnable3(UnifiedSessionJoinActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }
}
