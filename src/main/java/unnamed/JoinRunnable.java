/*
 * Deferred action with two behaviors chosen by kind, reusing four untyped fields whose meaning
 * depends on the constructor. Kind 0 relaunches SessionJoinActivity with a new table, session or
 * meeting target, or asks for confirmation in a dialog first when joinDetails is set. Kind 1 shows
 * a poll result read from a response body inside UnifiedSessionJoinActivity, then runs a callback.
 */
package unnamed;

import okhttp3.ResponseBody;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.web.onAir.Data;

public final class JoinRunnable implements Runnable {
    /**
     * 0 comes from the first constructor and 1 from the second; run sends every value other than 0
     * to the poll-result path.
     */
    public final int kind;
    /**
     * For kind 0, context is the activity, payload the table and meetingId a String. For kind 1,
     * context is the response, payload the activity and meetingId the Function0 callback.
     */
    public final Object context;
    public final Object payload;
    public final String sessionId;
    public final Object meetingId;

    public JoinRunnable(SessionJoinActivity activity, NetworkTables table, String sessionId, String meetingId) {
        this.kind = 0;
        this.context = activity;
        this.payload = table;
        this.sessionId = sessionId;
        this.meetingId = meetingId;
    }

    /**
     * The activity goes into payload and the callback into meetingId, matching the casts in run's
     * default branch.
     */
    public JoinRunnable(ResponseBody response, String sessionId, UnifiedSessionJoinActivity activity, Function0 callback) {
        this.kind = 1;
        this.context = response;
        this.sessionId = sessionId;
        this.payload = activity;
        this.meetingId = callback;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    {
                        SessionJoinActivity activity = (SessionJoinActivity) this.context;
                        NetworkTables table = (NetworkTables) this.payload;
                        String sessionId = this.sessionId;
                        String meetingId = (String) this.meetingId;
                        int launchFlag = SessionJoinActivity.launchFlag;
                        // A null activity fails here with a NullPointerException before any work;
                        // table, sessionId and meetingId are not checked and may be null.
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        if (activity.joinDetails == null) {
                            // nothing is running, so the screen is restarted with the new target
                            activity.finish();
                            // The old table extra is removed before a new value is written; with
                            // no table an empty string is stored, so the relaunched screen always
                            // finds the key.
                            activity.getIntent().removeExtra("networkTable");
                            if (table != null) {
                                activity.getIntent().putExtra("networkTable", table);
                            } else {
                                activity.getIntent().putExtra("networkTable", "");
                            }
                            // Session and meeting targets both go under the "session" key. When
                            // both are present, the meeting Data is added last, and because
                            // putExtras overwrites equal keys, it replaces the session Data and
                            // its rehearsal flag.
                            if (sessionId != null) {
                                Data data = new Data();
                                data.setSessionId(sessionId);
                                data.setRehearsal(activity.isRehearsal);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("session", data);
                                activity.getIntent().putExtras(bundle);
                            }
                            if (meetingId != null) {
                                Data data = new Data();
                                data.setMeetingId(meetingId);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("session", data);
                                activity.getIntent().putExtras(bundle);
                            }
                            // The same intent object, now carrying the new extras, starts the
                            // fresh instance after finish was requested.
                            activity.startActivity(activity.getIntent());
                        } else {
                            // Leaving an active join needs confirmation; the dialog uses
                            // ConfirmDialogBinding's inflated root as its view and can be
                            // cancelled.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            View root = ConfirmDialogBinding.inflate(ActivityUtils.getInflater(activity)).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).root");
                            dialogBuilder.setView(root);
                            dialogBuilder.setCancelable(true);
                            AlertDialog dialog = dialogBuilder.create();
                            Intrinsics.checkNotNullExpressionValue(dialog, "dialogBuilder.create()");
                            ConfirmDialogBinding binding = (ConfirmDialogBinding) DataBindingUtil.getBinding(root);
                            // If the root carries no binding, no dialog is shown and run ends
                            // without relaunching.
                            if (binding != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                UserSession preferences = UserSession.INSTANCE;
                                int i;
                                String string;
                                // Message by current module: SESSIONS gives leave_session and
                                // NETWORKING gives leave_network. EXHIBITORS with a non-null
                                // exhibitorId gives the activity's exhibitor message. Every other
                                // case, including a null module or EXHIBITORS without an id, gives
                                // leave_appointment_meeting.
                                if (Intrinsics.areEqual(preferences.getCurrentModule(), "SESSIONS")) {
                                    i = R.string.leave_session;
                                    string = activity.getString(i);
                                } else if (!Intrinsics.areEqual(preferences.getCurrentModule(), "NETWORKING")) {
                                    if (Intrinsics.areEqual(preferences.getCurrentModule(), "EXHIBITORS") && activity.exhibitorId != null) {
                                        string = activity.getExhibitorLeaveMessage();
                                    } else {
                                        string = activity.getString(R.string.leave_appointment_meeting);
                                    }
                                } else {
                                    i = R.string.leave_network;
                                    string = activity.getString(i);
                                }
                                Intrinsics.checkNotNullExpressionValue(string, "if (PreferencesUtil.getM\u2026eave_appointment_meeting)");
                                binding.messageTv.setText(string);
                                binding.yesTv.setText(activity.getString(R.string.yes));
                                binding.noTv.setText(activity.getString(R.string.no));
                                binding.noTv.setOnClickListener(new DismissDialogListener(dialog, 1));
                                // Yes gets a RelaunchConfirmListener carrying the same activity,
                                // table, session and meeting ids, plus the dialog.
                                binding.yesTv.setOnClickListener(new RelaunchConfirmListener(activity, table, sessionId, meetingId, dialog));
                                dialog.show();
                            }
                        }
                        return;
                    }
                default:
                    {
                        ResponseBody responseWrapper = (ResponseBody) context;
                        String pollId = sessionId;
                        UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) payload;
                        Function0 callback = (Function0) meetingId;
                        // The poll id, activity and callback must be non-null; the response body
                        // is cast but not checked here.
                        Intrinsics.checkNotNullParameter(pollId, "$pollId");
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        Intrinsics.checkNotNullParameter(callback, "$onSucess");
                        PollResultFragment pollResultFragment = new PollResultFragment();
                        Bundle bundle = new Bundle();
                        // The response text becomes the "pollResult" argument and pollId the
                        // "pollId" argument; initialize runs before any arguments are attached.
                        bundle.putString("pollResult", RequestBodies.readText(responseWrapper));
                        bundle.putString("pollId", pollId);
                        pollResultFragment.initialize();
                        int joinMode = activity.getEventMode();
                        // Event modes 0 and 2 embed the result in the display container with the
                        // "stageDisplay" flag. Any other mode refreshes the preview, shows the
                        // result as a dialog over GlobalEventHolder's current activity and queues
                        // it on the join activity. That branch throws if no current activity is
                        // set.
                        if (joinMode != 0 && joinMode != 2) {
                            activity.refreshPreview();
                            pollResultFragment.setArguments(bundle);
                            BaseEventActivity baseEventActivity = GlobalEventHolder.currentActivity;
                            Intrinsics.checkNotNull(baseEventActivity);
                            FragmentManager fragmentManager = baseEventActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "PageInterface.getBaseEve\u2026!!.supportFragmentManager");
                            pollResultFragment.show(fragmentManager, "PollResultFragment");
                            activity.getQueuedItems().add(pollResultFragment);
                        } else {
                            activity.setShowingStageDisplay(true);
                            bundle.putString("stageDisplay", "stageDisplay");
                            pollResultFragment.setArguments(bundle);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // replace removes whatever fragment the container held, and commit
                            // schedules the change rather than applying it at once, so the
                            // callback that follows on both paths may run before the fragment is
                            // attached.
                            transaction.replace(R.id.activity_session_join_display_data_container, pollResultFragment, null);
                            transaction.commit();
                        }
                        callback.invoke();
                        return;
                    }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
