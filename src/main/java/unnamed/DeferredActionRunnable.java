/*
 * Runs one of many small deferred actions chosen by an integer type, with two untyped operands
 * that each case casts to its own types. The cases cover camera capture and surface setup, fanning
 * table changes out to observers, activity and fragment UI updates, and tinting scroll edge glows
 * through reflection. Any type without its own case runs a latched task and releases its latch.
 * The operands must be the types the chosen case expects, or run throws ClassCastException.
 * Nothing is kept between runs beyond the three final fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import org.reactivestreams.Publisher;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.MovableFloatingActionButton;
import com.zoho.backstage.view.ZTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Selects the branch: 0 to 22 have their own cases, and every other value, negatives included,
     * goes to the default.
     */
    public final int type;
    /**
     * Meaning and type depend on type; for example, for type 4 this is the registry and second is
     * the helper to remove from it.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                SessionLoader sessionLoader = (SessionLoader)this.first;
                ImageCallbackHolder.Callback callback = (ImageCallbackHolder.Callback)this.second;
                CameraUseCase useCase = sessionLoader.activeUseCase;
                // With no active use case the callback gets false rather than an exception;
                // otherwise it gets whether that use case's key is attached.
                if (useCase == null) {
                    callback.set(Boolean.FALSE);
                } else {
                    String key = SessionLoader.getUseCaseKey(useCase);
                    callback.set(sessionLoader.attachState.isAttached(key));
                }
                break;
            }
            case 1: {
                CameraSessionHelper.CameraSessionCallback callback = (CameraSessionHelper.CameraSessionCallback)this.first;
                CameraCaptureSession session = (CameraCaptureSession)this.second;
                // Forwards the configured session to the wrapped delegate on whatever thread runs
                // this runnable.
                callback.delegate.onConfigured(session);
                break;
            }
            case 2: {
                ((ConfigTask)this.first).enqueueTask((ImageCallbackHolder.Callback)this.second);
                break;
            }
            case 3: {
                SessionStarter starter = (SessionStarter)this.first;
                PendingSurfaceRequest request = (PendingSurfaceRequest)this.second;
                SessionHelper helper = (SessionHelper)starter.helper;
                // Must run on the main thread, and the check comes before the helper is touched.
                ThreadChecks.checkMainThread();
                // A closed helper ignores the request; otherwise the old attachment and its state
                // are dropped before the new request is attached.
                if (!helper.closed) {
                    helper.detach();
                    helper.clearState();
                    helper.attach(request);
                }
                break;
            }
            case 4: {
                HelperRegistry registry = (HelperRegistry)this.first;
                SessionHelper helper = (SessionHelper)this.second;
                // Drops the helper from the registry; if it is absent, the collection stays
                // unchanged.
                registry.helpers.remove(helper);
                break;
            }
            case 5: {
                TextureSurfaceManager manager = (TextureSurfaceManager)this.first;
                RangeConstants constants = (RangeConstants)this.second;
                // The surface count is raised before the texture and surface exist.
                manager.surfaceCount++;
                GlRenderer renderer = manager.renderer;
                // The GL context must be current before a texture name can be generated, and the
                // SurfaceTexture then wraps that texture id.
                renderer.makeCurrent(true);
                renderer.generateTexture();
                int textureId = renderer.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                // The buffer size follows the requested resolution; for example, a 1280x720
                // request gives a 1280x720 buffer.
                texture.setDefaultBufferSize(constants.resolution.getWidth(), constants.resolution.getHeight());
                Surface surface = new Surface(texture);
                // The surface is handed to the requester with the manager's executor and a
                // listener that holds the manager, texture and surface.
                constants.provideSurface(surface, manager.executor, new SurfaceReleaseListener(manager, texture, surface));
                // Frame callbacks go to the manager on its handler, and they are registered only
                // after the surface has been handed over.
                texture.setOnFrameAvailableListener(manager, manager.handler);
                break;
            }
            case 6: {
                ExecutorHolder holder = (ExecutorHolder)this.first;
                SurfaceHolderHolder holderHolder = (SurfaceHolderHolder)this.second;
                // Does no work itself: it schedules a kind-6 SingleArgTask on the holder's
                // executor, so the work runs on that executor.
                holder.executor.execute(new SingleArgTask(holderHolder, 6));
                break;
            }
            case 7: {
                CodecController controller = (CodecController)this.first;
                CodecRequest request = (CodecRequest)this.second;
                int version = ((CodecState.Holder)null).version;
                controller.configure(request);
                break;
            }
            case 8: {
                ZoomController.ZoomCallback callback = (ZoomController.ZoomCallback)this.first;
                RangeConstants constants = (RangeConstants)this.second;
                // Reaches the outer controller through the callback and passes the surface request
                // on to its surface listener.
                callback.this$0.surfaceListener.onSurfaceRequested(constants);
                break;
            }
            case 9: {
                TableChangeNotifier notifier = (TableChangeNotifier)this.first;
                String[] tables = (String[])this.second;
                int callbackToken = TableChangeCallback.initToken;
                TableInvalidationTracker tracker = notifier.tracker;
                // The table names are copied so that observers receive an array owned here, not
                // the caller's.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                // Observers are iterated while holding the observer map's lock, so the map cannot
                // change during notification.
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<TableInvalidationTracker.Observer, TableInvalidationTracker.ObserverEntry>> iterator = tracker.observerMap.iterator();
                    while (true) {
                        LinkedEntryMap.EntryIterator entries = (LinkedEntryMap.EntryIterator)iterator;
                        if (!entries.hasNext()) {
                            // The loop leaves only by this return, which ends run; that is why the
                            // case has no break.
                            return;
                        }
                        Map.Entry entry = (Map.Entry)entries.next();
                        TableInvalidationTracker.Observer observer = (TableInvalidationTracker.Observer)entry.getKey();
                        TableInvalidationTracker.ObserverEntry observerEntry = (TableInvalidationTracker.ObserverEntry)entry.getValue();
                        // The notifier's own observer is skipped.
                        if (!(observer instanceof TableChangeObserver)) {
                            observerEntry.notifyTables(tableNames);
                        }
                    }
                }
            }
            case 10: {
                DatabaseHolder holder = (DatabaseHolder)this.first;
                String query = (String)this.second;
                // Invokes the holder's query callback without arguments.
                holder.queryCallback.onQuery();
                break;
            }
            case 11: {
                EventActivity activity = (EventActivity)this.first;
                String pageId = (String)this.second;
                int initToken = EventActivity.defaultFlag;
                // The page opens only once the web view reports it has loaded; otherwise the
                // request is dropped, not queued.
                if (activity.getBinding().webView.pageLoaded) {
                    activity.openPage(pageId);
                }
                break;
            }
            case 12: {
                EventActivity eventActivity = (EventActivity)this.first;
                NoArgFunction onAlertDismiss = (NoArgFunction)this.second;
                int initToken = EventActivity.defaultFlag;
                MovableFloatingActionButton button = eventActivity.getBaseBinding().scanIv;
                // Hides the scan button before building an alert that lead scanning is
                // unavailable.
                ViewUtils.hide(button);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(eventActivity);
                LayoutInflater inflater = ContextUtils.getLayoutInflater(eventActivity);
                View root = ((LeadsDisabledAlertBinding)DataBindingUtil.inflate(inflater, R.layout.leads_disabled_alert, null, false)).getRoot();
                builder.setView(root);
                // Non-cancelable, so the back key and outside taps do not dismiss it; only the
                // dialog's own controls can.
                builder.setCancelable(false);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                LeadsDisabledAlertBinding dialogViewBinding = (LeadsDisabledAlertBinding)DataBindingUtil.getBinding(root);
                // When the inflated root has no binding, the dialog is created but never shown.
                if (dialogViewBinding != null) {
                    ZTextView okayButton = dialogViewBinding.leadsDisabledAlertOkayBtn;
                    // The okay button takes the theme's primaryColor and falls back to the bundled
                    // primary color resource.
                    ViewTint.applyBackgroundTint(okayButton, ThemeColors.resolveColor("primaryColor", ThemeColors.colorFromResource(R.color.themeColorPrimary)));
                    TextView titleView = dialogViewBinding.titleTv;
                    String title = Localization.getString("msg.error.lead.facility.unavailable.title");
                    // Localized text wins; a null lookup falls back to the bundled string
                    // resource.
                    titleView.setText(title == null ? eventActivity.getString(R.string.lead_scan_not_available) : title);
                    TextView descriptionView = dialogViewBinding.descriptionTv;
                    String description = Localization.getString("msg.error.lead.facility.unavailable.desc");
                    descriptionView.setText(description == null ? eventActivity.getString(R.string.get_in_touch_with_org) : description);
                    dialogViewBinding.closeIv.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialogViewBinding.leadsDisabledAlertOkayBtn.setOnClickListener(new DialogButtonListener(dialog, 0));
                    // onAlertDismiss runs whenever the dialog is dismissed, whichever control
                    // closes it.
                    dialog.setOnDismissListener(new DismissCallbackListener(onAlertDismiss));
                    dialog.show();
                }
                break;
            }
            case 13: {
                Hashtable hashtable = (Hashtable)this.first;
                QuestionsActivity questionsActivity = (QuestionsActivity)this.second;
                int initToken = QuestionsActivity.initToken;
                QuestionProjectorFragment fragment = new QuestionProjectorFragment();
                Bundle bundle = new Bundle();
                // The msg entry is turned into a string, so a missing key gives the text "null".
                bundle.putString("question", String.valueOf(hashtable.get("msg")));
                fragment.setFragmentArguments(bundle);
                fragment.prepareDialog();
                FragmentStackManager supportFragmentManager = questionsActivity.getSupportFragmentManager();
                // Shown through the activity's fragment manager under a fixed tag.
                fragment.showDialog(supportFragmentManager, "QuestionProjectorFragment");
                break;
            }
            case 14: {
                SessionJoinActivity activity = (SessionJoinActivity)this.first;
                Publisher publisher = (Publisher)this.second;
                int initToken = SessionJoinActivity.initToken;
                ProgressBar videoProgress = activity.getBaseBinding().activitySessionJoinVideoPb;
                // Both progress spinners are hidden first, whatever the media state.
                ViewUtils.hide(videoProgress);
                ProgressBar audioProgress = activity.getBaseBinding().activitySessionJoinAudioPb;
                ViewUtils.hide(audioProgress);
                boolean videoEnabled = activity.videoEnabled;
                // With both video and audio off, only the logger is told and the controls are left
                // alone.
                if (!videoEnabled) {
                    boolean audioEnabled = activity.audioEnabled;
                    if (!audioEnabled) {
                        MediaStateLogger.INSTANCE.onMediaDisabled(videoEnabled, audioEnabled);
                        return;
                    }
                }
                boolean audioEnabled = activity.audioEnabled;
                // runOnUiThread runs at once when already on the UI thread and is queued
                // otherwise, so refreshMediaControls can run before the media state is applied.
                activity.runOnUiThread(new MediaStateRunnable(activity, audioEnabled, videoEnabled));
                activity.refreshMediaControls();
                break;
            }
            case 15: {
                SessionJoinActivity activity = (SessionJoinActivity)this.first;
                List activities = (List)this.second;
                int initToken = SessionJoinActivity.initToken;
                OnAirRoomMemberDao memberDao = activity.database.onAirRoomMemberDao();
                ArrayList userIds = new ArrayList<>();
                // Copies the active ids into a mutable list so that one entry can be removed.
                CollectionsKt.toCollection(activities, userIds);
                JoinSessionDetailsResponse response = activity.joinDetails;
                Checks.checkNotNull(response);
                // The join response's own id is taken out, so it never counts as an active id
                // below.
                if (userIds.contains(response.getId())) {
                    JoinSessionDetailsResponse currentResponse = activity.joinDetails;
                    Checks.checkNotNull(currentResponse);
                    userIds.remove(currentResponse.getId());
                }
                // Pruning happens only while a session exists and there is at least one
                // subscriber.
                if (SessionManager.INSTANCE.getCurrentSession() != null && activity.subscribersMap.size() > 0) {
                    for (Map.Entry<Long, Subscriber> entry : activity.subscribersMap.entrySet()) {
                        long longValue = ((Number)entry.getKey()).longValue();
                        Subscriber value = entry.getValue();
                        // Each subscriber's key is looked up as a member by user id; a missing
                        // member counts as not found.
                        OnAirRoomMemberEntity entity = memberDao.getMemberByUserId(String.valueOf(longValue));
                        int found;
                        if (entity != null) {
                            found = 0;
                            for (String userId : (ArrayList<String>)userIds) {
                                // found becomes 1 if the member's ru id equals any active id; the
                                // loop does not stop early.
                                if (Checks.areEqual(entity.getRuId(), userId)) {
                                    found = 1;
                                }
                            }
                        } else {
                            found = 0;
                        }
                        // Subscribers whose member is not among the active ids are removed, and
                        // the adapter is told the position they had.
                        if (found == 0) {
                            Long key = longValue;
                            if (activity.subscribersMap.containsKey(key)) {
                                Set keys = activity.subscribersMap.keySet();
                                // The position comes from key-set order before removal; for
                                // example, removing the third key reports position 2.
                                int index = CollectionsKt.indexOf(keys, longValue);
                                activity.subscribersMap.remove(Long.valueOf(longValue));
                                activity.getSubscribersAdapter().notifyItemRemoved(index);
                            }
                        }
                    }
                }
                break;
            }
            case 16: {
                JoinSessionDetailsResponse response = (JoinSessionDetailsResponse)this.first;
                SessionJoinActivity activity = (SessionJoinActivity)this.second;
                int requestedAccess = response.getRequestedAccess();
                String defaultValue = AppConstants.defaultValue;
                if (requestedAccess != 0) {
                    int initToken = SessionJoinActivity.initToken;
                    activity.getBaseBinding().requestAudioIv.setTag(activity.getString(R.string.sent_request));
                    activity.getBaseBinding().requestAudioIv.setImageResource(R.drawable.ic_sent_request);
                }
                int initToken = SessionJoinActivity.initToken;
                ProgressBar audioProgress = activity.getBaseBinding().activitySessionJoinAudioPb;
                ViewUtils.show(audioProgress);
                activity.getBaseBinding().requestAudioIv.setAlpha(0.7F);
                activity.getBaseBinding().requestVideoIv.setAlpha(0.7F);
                break;
            }
            case 17: {
                List activities = (List)this.first;
                UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity)this.second;
                int initToken = UnifiedSessionJoinActivity.initToken;
                // For each id, a linear scan finds the first room member with that id, or null if
                // none matches.
                if (!activities.isEmpty()) {
                    for (String memberId : (List<String>)activities) {
                        Iterator<OnAirRoomMemberEntity> memberIterator = activity.roomMembers.iterator();
                        Object memberMatch;
                        do {
                            if (!memberIterator.hasNext()) {
                                memberMatch = null;
                                break;
                            }
                            memberMatch = memberIterator.next();
                        } while (!Checks.areEqual(((OnAirRoomMemberEntity)memberMatch).getId(), memberId));
                        OnAirRoomMemberEntity entity = (OnAirRoomMemberEntity)memberMatch;
                        Long userId;
                        String ruId;
                        // The ru id is parsed as a long; a non-numeric ru id throws
                        // NumberFormatException.
                        if (entity != null && (ruId = entity.getRuId()) != null) {
                            userId = Long.parseLong(ruId);
                        } else {
                            userId = null;
                        }
                        // Only members not yet in remoteMembers are added, so a repeated id adds
                        // nothing.
                        if (entity != null && !activity.remoteMembers.containsKey(userId)) {
                            AbstractMap remoteMembers = activity.remoteMembers;
                            Checks.checkNotNull(userId);
                            // A null placeholder is stored under the key before addRemoteMember
                            // runs.
                            remoteMembers.put(userId, null);
                            long longValue = userId;
                            Iterator<ParticipantInfo> participantIterator = activity.participants.iterator();
                            Object participantMatch;
                            do {
                                if (!participantIterator.hasNext()) {
                                    participantMatch = null;
                                    break;
                                }
                                participantMatch = participantIterator.next();
                            } while ((((ParticipantInfo)participantMatch).getUserId() == userId.longValue() ? 1 : 0) == 0);
                            // participant stays null when no participant has this user id, and
                            // RoomUserData then receives null.
                            ParticipantInfo participant = (ParticipantInfo)participantMatch;
                            activity.addRemoteMember(new RoomUserData(null, longValue, participant));
                            Set keys = activity.remoteMembers.keySet();
                            // The new key's position in remoteMembers' key order is passed to the
                            // adapter.
                            int index = CollectionsKt.indexOf(keys, userId);
                            RecyclerView.g adapter = activity.remoteMembersAdapter;
                            adapter.f(index);
                        }
                    }
                }
                break;
            }
            case 18: {
                UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity)this.first;
                NetworkTablesResponse networkTablesResponse = (NetworkTablesResponse)this.second;
                // The drawer's network entry is shown only when the response has tables and
                // networking is not disabled.
                if (!networkTablesResponse.getNetworkTables().isEmpty() && !SessionManager.INSTANCE.isNetworkingDisabled()) {
                    int initToken = UnifiedSessionJoinActivity.initToken;
                    ZTextView networkView = activity.getBaseBinding().activitySessionJoinDrawerNetworkTv;
                    ViewUtils.show(networkView);
                    activity.getBaseBinding().activitySessionJoinDrawerNetworkTv.setEnabled(true);
                    ArrayList<NetworkTables> accessibleTables = new ArrayList<>();
                    for (NetworkTables tables : networkTablesResponse.getNetworkTables()) {
                        tables.checkAccess();
                        // A table is kept when it is open to all or accessible to attendees;
                        // checkAccess runs on every table first, including the ones skipped.
                        if (!tables.isOpenForAll() && !tables.isAttendeeAccessable()) {
                            continue;
                        }
                        accessibleTables.add(tables);
                    }
                    // The filtered list is stored before the activity refreshes from it.
                    NetworkTablesStore.setNetworkTables(accessibleTables);
                    UnifiedSessionJoinActivity.refreshNetworkTables(activity);
                } else {
                    int initToken = UnifiedSessionJoinActivity.initToken;
                    // 8 is View.GONE, so the entry takes no layout space.
                    activity.getBaseBinding().activitySessionJoinDrawerNetworkTv.setVisibility(8);
                }
                break;
            }
            case 19: {
                AppointmentSlotsFragment fragment = (AppointmentSlotsFragment)this.first;
                ArrayList arrayList = (ArrayList)this.second;
                int initToken = AppointmentSlotsFragment.initToken;
                Context context = fragment.getRequiredContext();
                // A new adapter replaces any earlier one, with the fragment passed as its third
                // argument.
                fragment.slotAdapter = new AppointmentSlotAdapter(context, arrayList, fragment);
                RecyclerView slotsView = fragment.getBaseBinding().slotsRecyclerView;
                AppointmentSlotAdapter adapter = fragment.slotAdapter;
                slotsView.setAdapter(adapter);
                break;
            }
            case 20: {
                PortalEventListFragment fragment = (PortalEventListFragment)this.first;
                ArrayList arrayList = (ArrayList)this.second;
                int initToken = PortalEventListFragment.initToken;
                // Visibility follows the fragment's events list, not the passed list: when it is
                // empty, the no-results animation and message show instead of the list.
                if (fragment.events.isEmpty()) {
                    LottieAnimationView animationView = fragment.getBaseBinding().portalEventList.noResultsAnimation;
                    ViewUtils.show(animationView);
                    RecyclerView listView = fragment.getBaseBinding().portalEventList.recyclerView;
                    ViewUtils.hide(listView);
                    fragment.getBaseBinding().portalEventList.noResultsTv.setText(fragment.getRequiredContext().getString(R.string.no_results_found));
                } else {
                    LottieAnimationView animationView = fragment.getBaseBinding().portalEventList.noResultsAnimation;
                    ViewUtils.hide(animationView);
                    RecyclerView listView = fragment.getBaseBinding().portalEventList.recyclerView;
                    ViewUtils.show(listView);
                    fragment.getBaseBinding().portalEventList.noResultsTv.setText("");
                    // The kind-21 follow-up is posted to the list view, so it runs later on the UI
                    // thread rather than inside this run.
                    fragment.getBaseBinding().portalEventList.recyclerView.post(new PairedActionRunnable(fragment, arrayList, 21));
                }
                ProgressBar progressBar = fragment.getBaseBinding().progressBar;
                // The progress bar is hidden in both branches.
                ViewUtils.hide(progressBar);
                break;
            }
            case 21: {
                QuestionProjectorFragment fragment = (QuestionProjectorFragment)this.first;
                ResultRef resultRef = (ResultRef)this.second;
                int initToken = QuestionProjectorFragment.initToken;
                ItemQuestionBinding binding = fragment.itemQuestionBinding;
                // resultRef.value must hold ProfileMetas; any other type throws
                // ClassCastException.
                binding.profileView.setProfileMeta((ProfileMetas)resultRef.value);
                break;
            }
            case 22: {
                RecyclerView recyclerView = (RecyclerView)this.first;
                String colorName = (String)this.second;
                // Reading a static field of the helper makes sure that class, with its reflective
                // handles, is initialized first.
                Class<ScrollView> scrollViewClass = ScrollBarColorHelper.scrollViewClass;
                try {
                    Method ensureTopGlow = ScrollBarColorHelper.ensureTopGlowMethod;
                    if (ensureTopGlow != null) {
                        // Each reflective handle may be null and is then skipped; both ensure
                        // methods run before any edge field is read.
                        ensureTopGlow.invoke(recyclerView);
                    }
                    Method ensureBottomGlow = ScrollBarColorHelper.ensureBottomGlowMethod;
                    if (ensureBottomGlow != null) {
                        ensureBottomGlow.invoke(recyclerView);
                    }
                    // The named theme color, with no fallback, is applied to all four edges.
                    int color = ThemeColors.resolveColor(colorName, null);
                    Field topGlow = ScrollBarColorHelper.topGlowField;
                    ScrollBarColorHelper.applyColor(topGlow != null ? ScrollBarColorHelper.readField(topGlow, recyclerView) : null, color);
                    Field bottomGlow = ScrollBarColorHelper.bottomGlowField;
                    ScrollBarColorHelper.applyColor(bottomGlow != null ? ScrollBarColorHelper.readField(bottomGlow, recyclerView) : null, color);
                    Field leftGlow = ScrollBarColorHelper.leftGlowField;
                    ScrollBarColorHelper.applyColor(leftGlow != null ? ScrollBarColorHelper.readField(leftGlow, recyclerView) : null, color);
                    Field rightGlow = ScrollBarColorHelper.rightGlowField;
                    ScrollBarColorHelper.applyColor(rightGlow != null ? ScrollBarColorHelper.readField(rightGlow, recyclerView) : null, color);
                } catch (Exception e) {}
                break;
            }
            default: {
                // Every type without its own case runs the latched task and its latch through
                // runAndRelease.
                LatchedTask.runAndRelease((LatchedTask)this.first, (CountDownLatch)this.second);
                break;
            }
        }
    }

    /**
     * Arguments come in the order first, second, type, and the operands must be the types the
     * chosen case casts to.
     */
    public DeferredActionRunnable(Object first, Object second, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
