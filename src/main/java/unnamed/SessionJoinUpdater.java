/*
 * Runs one of eight jobs chosen by caseId. Each job reads up to three untyped arguments that its
 * branch casts to the types it expects, so the caller's argument order must match the case it
 * picks. Cases 1 and 2 open a poll result dialog from a response body. Case 3 redraws the session
 * join screen for the module stored in UserSession and the join status, and case 4 reacts to a
 * room member message. Case 5 applies an exhibitor participant response, case 6 merges a page of
 * portal events, and case 7 sorts an agenda's sessions into live, upcoming and completed lists;
 * any other id goes to PermissionCallback.onResult.
 */
package unnamed;

import okhttp3.ResponseBody;

import io.reactivex.Single;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.RoomUserData;
import com.zoho.backstage.model.onAir.Sessions;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipantResponse;
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots;
import com.zoho.backstage.model.onAir.meeting.UserAppointments;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;
import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.ZImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.webrtc.EglBase;

/**
 * A Runnable that carries its job id and three arguments, so one class can serve several unrelated
 * jobs wherever a Runnable is accepted; every field is final, so a given instance always runs the
 * same job with the same arguments.
 */
public final class SessionJoinUpdater implements Runnable {

    /**
     * Selects the branch in run: values 1 to 7 pick the numbered cases, and every other value, 0
     * and negatives included, falls to the default permission branch.
     */
    public final int caseId;
    /**
     * First argument, whose type depends on caseId: a ResponseBody in cases 1 and 2, the
     * SessionJoinActivity in cases 3 and 4, the exhibitor id string in case 5, and the fragment in
     * cases 6 and 7.
     */
    public final Object primaryArg;
    /**
     * Second argument: the poll id in cases 1 and 2, a ResultRef in case 3, the sender's
     * ProfileMetas in case 4, the activity in case 5, the event array in case 6 and a filter id in
     * case 7.
     */
    public final Object secondaryArg;
    /**
     * Third argument: the hosting activity in cases 1 and 2, the session status string in case 3,
     * the message Hashtable in case 4, the participant response in case 5, the search text in case
     * 6 and the agenda id in case 7.
     */
    public final Object tertiaryArg;

    /**
     * Stores the arguments without any check, so a value of the wrong type only shows up as a
     * ClassCastException when run reaches the branch that casts it. caseId is the last parameter,
     * after the three arguments, although it is the first field.
     */
    public SessionJoinUpdater(Object primaryArg, Object secondaryArg, Object tertiaryArg, int caseId) {
        this.caseId = caseId;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.tertiaryArg = tertiaryArg;
    }

    /**
     * Dispatches on caseId. Each case casts its arguments, checks the ones it needs for null and
     * then returns, so no branch falls through into the next one.
     */
    @Override
    public final void run() {
        // The whole dispatch sits in one try so that checked exceptions, such as the JSONException
        // that getString can throw in case 4, reach the caller unwrapped through rethrow rather
        // than being caught here.
        try {
            Object result = null;
            switch (this.caseId) {
                // An id outside 1 to 7 treats the arguments as a permission result and passes the
                // callback, an EglBase.Context and an int array straight to the static onResult.
                default: {
                    PermissionCallback.onResult(
                        (PermissionCallback) this.primaryArg,
                        (EglBase.Context) this.secondaryArg,
                        (int[]) this.tertiaryArg);
                    return;
                }
                case 1: {
                    // Shows the poll result dialog from the chat screen
                    ResponseBody response = (ResponseBody) this.primaryArg;
                    // The poll id and the ChatActivity come from the second and third arguments;
                    // the response body comes first.
                    String pollId = (String) this.secondaryArg;
                    ChatActivity activity = (ChatActivity) this.tertiaryArg;

                    // Both checks fail fast before the fragment is built if the poll id or the
                    // activity is null; the quoted labels are only the names reported in the
                    // exception.
                    Intrinsics.checkNotNullParameter(pollId, "$pollId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    PollResultFragment resultFragment = new PollResultFragment();
                    Bundle arguments = new Bundle();
                    // The fragment receives the body as text under pollResult and the id under
                    // pollId, and the arguments are set before show so that they travel with the
                    // fragment.
                    arguments.putString("pollResult", RequestBodies.readText(response));
                    arguments.putString("pollId", pollId);
                    resultFragment.setArguments(arguments);
                    resultFragment.initialize();

                    // show adds the dialog through the activity's support fragment manager under
                    // the tag PollResultFragment.
                    FragmentManagerCompat fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    resultFragment.show(fragmentManager, "PollResultFragment");
                    return;
                }
                // Same steps as case 1, with a PollsActivity as host instead of a ChatActivity, so
                // a change to one of these two branches usually needs the same change in the
                // other.
                case 2: {
                    // Shows the poll result dialog from the polls screen
                    ResponseBody response = (ResponseBody) this.primaryArg;
                    String pollId = (String) this.secondaryArg;
                    PollsActivity activity = (PollsActivity) this.tertiaryArg;

                    Intrinsics.checkNotNullParameter(pollId, "$pollId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    PollResultFragment resultFragment = new PollResultFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("pollResult", RequestBodies.readText(response));
                    arguments.putString("pollId", pollId);
                    resultFragment.setArguments(arguments);
                    resultFragment.initialize();

                    FragmentManagerCompat fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    resultFragment.show(fragmentManager, "PollResultFragment");
                    return;
                }
                case 3: {
                    // Updates the join screen for the current status of the session, booth, table or meeting
                    SessionJoinActivity activity = (SessionJoinActivity) this.primaryArg;
                    // status is a holder read through its value field and sessionStatus is a plain
                    // string. The SESSIONS and EXHIBITORS branches test status.value, while the
                    // meeting and NETWORKING branches test sessionStatus.
                    ResultRef status = (ResultRef) this.secondaryArg;
                    String sessionStatus = (String) this.tertiaryArg;
                    int REQUEST_CODE_STORAGE_PERMISSION = SessionJoinActivity.REQUEST_CODE_STORAGE_PERMISSION;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(status, "$status");
                    Intrinsics.checkNotNullParameter(sessionStatus, "$sessionStatus");

                    // Every branch starts from a cleared screen: the reactions button, module
                    // button, data scroll view, broadcast status panel and expo waiting room are
                    // hidden first, and each module branch then shows only what it needs.
                    FloatingActionButton reactionsFab = activity.getBaseBinding().activitySessionJoinReactionsFab;
                    Intrinsics.checkNotNullExpressionValue(reactionsFab, "baseBinding.activitySessionJoinReactionsFab");
                    ViewVisibility.hide(reactionsFab);

                    ZTextView btnViewModule = activity.getBaseBinding().activitySessionJoinViewModuleBtn;
                    Intrinsics.checkNotNullExpressionValue(btnViewModule, "baseBinding.activitySessionJoinViewModuleBtn");
                    ViewVisibility.hide(btnViewModule);

                    NestedScrollView dataNsv = activity.getBaseBinding().activitySessionJoinDataNsv;
                    Intrinsics.checkNotNullExpressionValue(dataNsv, "baseBinding.activitySessionJoinDataNsv");
                    ViewVisibility.hide(dataNsv);

                    ConstraintLayout broadcastStatusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                    Intrinsics.checkNotNullExpressionValue(broadcastStatusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                    ViewVisibility.hide(broadcastStatusCl);

                    ConstraintLayout expoWaitingRoomCl = activity.getBaseBinding().activitySessionJoinExpoWaitingRoomCl;
                    Intrinsics.checkNotNullExpressionValue(expoWaitingRoomCl, "baseBinding.activitySessionJoinExpoWaitingRoomCl");
                    ViewVisibility.hide(expoWaitingRoomCl);

                    // The module is read from the shared UserSession instance, and several
                    // branches below clear fields on this same instance, such as the meeting id,
                    // network table id and exhibitor id.
                    UserSession userPrefs = UserSession.UserPrefsInstance;

                    // A null module skips every redraw after the common hiding above, and a module
                    // other than the four handled strings does the same.
                    String currentType = userPrefs.getCurrentModule();
                    if (currentType != null) {
                        // Switching on hashCode and then testing equals means a different string
                        // that happens to share a hash still matches no branch and simply returns.
                        switch (currentType.hashCode()) {
                            case -2107260771:
                                if (currentType.equals("SESSIONS")) {
                                    // The title and time are filled only when a session id is
                                    // known; the status display below runs either way.
                                    if (activity.sessionId != null) {
                                        String sessionName = activity.database.getSessionLabels().getLabel(activity.sessionId);

                                        SessionDao db = activity.database.sessionDao();
                                        String sessionId = activity.sessionId;
                                        Intrinsics.checkNotNull(sessionId);
                                        // The session row for this event is asserted non-null a
                                        // few lines down, so a missing row ends the job with an
                                        // exception before any status view is touched.
                                        SessionEntity session = db.getSession(sessionId, activity.getEventId());

                                        // The date parsed from the event timezone is passed with
                                        // the session to getSessionDates, whose result is read at
                                        // index 0 as the start and index 1 as the end.
                                        DateValue eventDate = DateHelper.parseDate(activity.database.eventDao().getTimezone(activity.getEventId()), null);
                                        Intrinsics.checkNotNull(session);
                                        DateValue[] dates = DateHelper.getSessionDates(eventDate, session);

                                        String startLabel = DateHelper.formatTime(dates[0], null);
                                        DateValue endDate = dates[1];
                                        endDate.complete();
                                        Integer endDay = endDate.day;
                                        DateValue startDate = dates[0];
                                        startDate.complete();
                                        // The end label uses the plain end date when both dates
                                        // fall on the same day and the withDate form otherwise;
                                        // for example a start late one evening and an end just
                                        // after midnight have different days, so the end label
                                        // takes dates[1].withDate().
                                        String endLabel = DateHelper.formatTime(
                                            Intrinsics.areEqual(endDay, startDate.day) ? dates[1] : dates[1].withDate(),
                                            null);
                                        // The two labels are joined with a single hyphen and no
                                        // spaces, so labels 10:00 and 11:30 give 10:00-11:30.
                                        String time = startLabel + "-" + endLabel;

                                        activity.getBaseBinding().activitySessionJoinSessionNameTv.setText(sessionName);
                                        activity.getBaseBinding().activitySessionJoinSessionTimeTv.setText(time);
                                    }

                                    if (Intrinsics.areEqual(status.value, JoinStatusConstants.STATUS_PENDING)) { // yet to join
                                        // Pending state: shows the yet-to-broadcast image and the
                                        // not-started text in the status panel, and hides the
                                        // status icon and the speaker button.
                                        activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_yet_to_broadcast));

                                        ImageView statusIv = activity.getBaseBinding().activitySessionJoinStatusIv;
                                        Intrinsics.checkNotNullExpressionValue(statusIv, "baseBinding.activitySessionJoinStatusIv");
                                        ViewVisibility.hide(statusIv);

                                        activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity.getString(R.string.session_yet_to_start));

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.show(statusCl);

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.hide(speakerFab);
                                    } else if (Intrinsics.areEqual(status.value, JoinStatusConstants.STATUS_ENDED)) { // ended
                                        // Ended state: collapses the header with gone, swaps in
                                        // the round session image and hides both the speaker and
                                        // the video button before filling the status panel.
                                        ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                        Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                        ViewVisibility.gone(headerView);

                                        activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_session_round));

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.hide(speakerFab);

                                        FloatingActionButton videoFab = activity.getBaseBinding().activitySessionJoinVideoFab;
                                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                                        ViewVisibility.hide(videoFab);

                                        // The generic ended text is set first; it is replaced
                                        // below only when the stored manual exit flag matches.
                                        activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity.getString(R.string.session_ended));
                                        ZTextView endContentTv = activity.getBaseBinding().activitySessionJoinSessionEndContentTv;
                                        Intrinsics.checkNotNullExpressionValue(endContentTv, "baseBinding.activitySessionJoinSessionEndContentTv");
                                        ViewVisibility.show(endContentTv);

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.show(statusCl);

                                        ZTextView nextTimeTv = activity.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                                        Intrinsics.checkNotNullExpressionValue(nextTimeTv, "baseBinding.activitySessionJoinEndedNextTimeTv");
                                        ViewVisibility.hide(nextTimeTv);

                                        ImageView roundIv = activity.getBaseBinding().activitySessionJoinRoundIv;
                                        Intrinsics.checkNotNullExpressionValue(roundIv, "baseBinding.activitySessionJoinRoundIv");
                                        ViewVisibility.show(roundIv);

                                        ImageView statusIv = activity.getBaseBinding().activitySessionJoinStatusIv;
                                        Intrinsics.checkNotNullExpressionValue(statusIv, "baseBinding.activitySessionJoinStatusIv");
                                        ViewVisibility.show(statusIv);

                                        // Reads manual_exit from the private Preferences file;
                                        // when the key is missing the default is returned, which
                                        // does not match "true", so the generic ended text stays.
                                        SharedPreferences pref = AppContextProvider.getAppContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                        String isManualExit = pref.getString("manual_exit", "");
                                        // Only the exact string "true" counts, because the flag is
                                        // stored and compared as text rather than as a boolean.
                                        if (Intrinsics.areEqual(isManualExit, "true")) {
                                            String endedText = activity.getString(R.string.session_ended_text);
                                            Intrinsics.checkNotNullExpressionValue(endedText, "getString(R.string.session_ended_text)");

                                            // In rehearsal mode the ended text gets the rehearse
                                            // label and a space in front of it, so a label R and a
                                            // text T give "R T".
                                            if (userPrefs.isRehearsal())
                                                endedText = activity.getString(R.string.rehearse) + " " + endedText;

                                            activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(endedText);
                                            activity.getBaseBinding().activitySessionJoinEndedNextTimeTv.setText(activity.getString(R.string.join_other_session));

                                            ZTextView nextTimeTv2 = activity.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                                            Intrinsics.checkNotNullExpressionValue(nextTimeTv2, "baseBinding.activitySessionJoinEndedNextTimeTv");
                                            ViewVisibility.show(nextTimeTv2);
                                        }

                                        // For webcast events the webcast web view is also hidden
                                        // once the session has ended.
                                        if (NetworkTablesStore.INSTANCE.isWebcastEvent(activity.getEventId())) {
                                            CustomWebView webcastWebView = activity.getBaseBinding().activitySessionJoinWebcastWv;
                                            Intrinsics.checkNotNullExpressionValue(webcastWebView, "baseBinding.activitySessionJoinWebcastWv");
                                            ViewVisibility.hide(webcastWebView);
                                        }
                                    } else {
                                        // Any status other than pending or ended, a null value
                                        // included, is treated as running: the header, speaker
                                        // button, data view and reactions button are shown and the
                                        // status panel is hidden.
                                        ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                        Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                        ViewVisibility.show(headerView);

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.hide(statusCl);

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.show(speakerFab);

                                        NestedScrollView dataScrollView = activity.getBaseBinding().activitySessionJoinDataNsv;
                                        Intrinsics.checkNotNullExpressionValue(dataScrollView, "baseBinding.activitySessionJoinDataNsv");
                                        ViewVisibility.show(dataScrollView);

                                        FloatingActionButton reactionsButton = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                        Intrinsics.checkNotNullExpressionValue(reactionsButton, "baseBinding.activitySessionJoinReactionsFab");
                                        ViewVisibility.show(reactionsButton);
                                    }
                                }
                                // Returns whether or not the string matched, so a hash match with
                                // another string changes nothing beyond the common hiding.
                                return;
                            case 1991971867:
                                if (currentType.equals("ONE-ONE_MEETING")) {
                                    // When a meeting id is set, the meeting id stored in
                                    // UserSession is cleared first and the header text is then
                                    // rebuilt from the appointment and its slot.
                                    if (activity.meetingId != null) {
                                        userPrefs.setMeetingId(null);

                                        UserProfileDao profileDao = activity.database.userProfileDao();
                                        // Finds the signed-in user's profile for this event; its
                                        // id is used below to decide which side of the meeting is
                                        // the other person.
                                        UserProfileEntity currentUserProfile = BuilderUtils.getCurrentUserProfile(
                                            activity.getEventId(),
                                            UserSession.getUserId(),
                                            profileDao
                                        );

                                        UserAppointmentDao appointmentDao = activity.database.userAppointmentDao();
                                        String slotId = activity.meetingId;
                                        Intrinsics.checkNotNull(slotId);
                                        // The appointment and then its slot are both asserted
                                        // non-null, so a missing row for either throws before any
                                        // header text is set.
                                        UserAppointments appointment = appointmentDao.getById(slotId);

                                        AppointmentSlotDao slotDao = activity.database.appointmentSlotDao();
                                        Intrinsics.checkNotNull(appointment);
                                        AppointmentSlots slot = slotDao.getById(appointment.getAppointmentSlot());

                                        DateValue versionDate = DateHelper.parseDate(activity.database.eventDao().getTimezone(activity.getEventId()), null);
                                        Intrinsics.checkNotNull(slot);
                                        // The slot start is built from the event reference date,
                                        // the slot's day index and its start time turned into a
                                        // string.
                                        DateValue startDate = DateHelper.getSlotDate(
                                            versionDate,
                                            slot.getDayIndex(),
                                            String.valueOf(slot.getStartTime())
                                        );

                                        String slotDuration = slot.getDuration();
                                        Intrinsics.checkNotNull(slotDuration);
                                        // The duration string is parsed with Integer.parseInt and
                                        // passed to plusMinutes, so a null duration fails the
                                        // assertion above and a non-numeric one throws
                                        // NumberFormatException.
                                        DateValue endDate = DateHelper.plusMinutes(startDate, Integer.parseInt(slotDuration));

                                        String startTimeTxt = DateHelper.formatTime(startDate, null);
                                        String endTimeTxt = DateHelper.formatTime(endDate, null);

                                        String time = startTimeTxt + "-" + endTimeTxt;

                                        ProfileMetas profile;
                                        // Picks the other participant: if the slot's profile is
                                        // not the current user's, the slot owner is used;
                                        // otherwise the current user owns the slot and the
                                        // appointment's profile is taken.
                                        if (!Intrinsics.areEqual(currentUserProfile.getId(), slot.getUserProfile())) {
                                            ProfileMetasDao db = activity.database.profileMetasDao();
                                            String profileId = slot.getUserProfile();
                                            Intrinsics.checkNotNull(profileId);

                                            profile = db.getByProfile(profileId);
                                        } else {
                                            ProfileMetasDao db = activity.database.profileMetasDao();
                                            String profileId = appointment.getUserProfile();
                                            profile = db.getByProfile(profileId);
                                        }

                                        // The localized label is looked up by key and {{name}} in
                                        // it is replaced with the other participant's name,
                                        // case-sensitively since ignoreCase is false; if the label
                                        // is missing, the title stays null.
                                        String lblMeetingEnded = LanguageStrings.get("lbl.your.meeting.with.ended");
                                        String sessionTitle = null;
                                        if (lblMeetingEnded != null) {
                                            Intrinsics.checkNotNull(profile);
                                            String name = profile.getName();
                                            Intrinsics.checkNotNull(name);

                                            sessionTitle = StringsKt.replace(lblMeetingEnded, "{{name}}", name, false);
                                        }

                                        // setText can receive null here when the label lookup
                                        // returned nothing, which leaves the name view empty.
                                        activity.getBaseBinding().activitySessionJoinSessionNameTv.setText(sessionTitle);
                                        activity.getBaseBinding().activitySessionJoinSessionTimeTv.setText(time);
                                    }

                                    // The ended handling depends only on sessionStatus, so it runs
                                    // even when no meeting id was set above.
                                    if (Intrinsics.areEqual(sessionStatus, JoinStatusConstants.STATUS_ENDED)) {
                                        // Tears down the call in a set order: subscribers are
                                        // cleared, the global status listener gets a null message,
                                        // the global poller stops, and only then does the adapter
                                        // refresh, so it redraws from the emptied map.
                                        activity.getSubscribersAdapter().subscribers.clear();

                                        StatusListener statusListener = GlobalEventHolder.statusListener;
                                        if (statusListener != null) statusListener.showMessage(null);

                                        GlobalEventHolder.Poller poller = GlobalEventHolder.poller;
                                        if (poller != null) poller.stop();

                                        activity.getSubscribersAdapter().refresh();

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.hide(statusCl);

                                        // Clearing the network table id and joinDetails leaves the
                                        // screen without join details; case 4 reads joinDetails to
                                        // match the sender's profile and case 5 treats null as not
                                        // yet joined.
                                        userPrefs.setNetworkTableId(null);
                                        activity.joinDetails = null;

                                        // The bottom navigation, speaker and video buttons are
                                        // collapsed with gone, then the status panel is refilled
                                        // with the meeting-ended content.
                                        BottomNavigationView bottomNav = activity.getBaseBinding().activitySessionJoinBnv;
                                        Intrinsics.checkNotNullExpressionValue(bottomNav, "baseBinding.activitySessionJoinBnv");
                                        ViewVisibility.gone(bottomNav);

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.gone(speakerFab);

                                        FloatingActionButton videoFab = activity.getBaseBinding().activitySessionJoinVideoFab;
                                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                                        ViewVisibility.gone(videoFab);

                                        activity.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity.getDrawable(R.drawable.ic_session_round));

                                        ImageView statusIv = activity.getBaseBinding().activitySessionJoinStatusIv;
                                        Intrinsics.checkNotNullExpressionValue(statusIv, "baseBinding.activitySessionJoinStatusIv");
                                        ViewVisibility.show(statusIv);

                                        // The message comes from LanguageStrings by key; the
                                        // status panel hidden a few lines above is shown again
                                        // once its content is set, and the exit icon is hidden
                                        // last.
                                        activity.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(LanguageStrings.get("msg.meeting.ended"));
                                        ConstraintLayout constraintLayout = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.show(constraintLayout);

                                        ImageView exitIv = activity.getBaseBinding().activitySessionJoinExitIv;
                                        Intrinsics.checkNotNullExpressionValue(exitIv, "baseBinding.activitySessionJoinExitIv");
                                        ViewVisibility.hide(exitIv);
                                    }
                                }
                                return;
                            case 6869748:
                                if (currentType.equals("NETWORKING")) {
                                    // Networking reacts only to the ended status; for any other
                                    // value nothing changes beyond the common hiding at the top of
                                    // this case.
                                    if (Intrinsics.areEqual(sessionStatus, JoinStatusConstants.STATUS_ENDED)) {
                                        // Stops the chronometer first, then hides the header and
                                        // runs the same call teardown as the meeting branch.
                                        activity.getBaseBinding().activitySessionJoinChronometer.stop();

                                        ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                        Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                        ViewVisibility.hide(headerView);

                                        activity.getSubscribersAdapter().subscribers.clear();

                                        StatusListener statusListener = GlobalEventHolder.statusListener;
                                        if (statusListener != null) statusListener.showMessage(null);

                                        GlobalEventHolder.Poller poller = GlobalEventHolder.poller;
                                        if (poller != null) poller.stop();

                                        activity.getSubscribersAdapter().refresh();

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.hide(statusCl);

                                        // Same cleanup of the table id and joinDetails as the
                                        // meeting branch, but it ends with refreshSessionState
                                        // instead of drawing an ended panel here.
                                        userPrefs.setNetworkTableId(null);
                                        activity.joinDetails = null;

                                        activity.refreshSessionState();
                                    }
                                }
                                return;
                            case -1860626249:
                                if (currentType.equals("EXHIBITORS")) {
                                    if (Intrinsics.areEqual(status.value, JoinStatusConstants.STATUS_PENDING)) { // yet to join
                                        // Pending booth entry: the subscribers are cleared and
                                        // redrawn, the status listener and poller are reset, the
                                        // video layout is refreshed and the chronometer stopped,
                                        // then the live controls are hidden and the expo waiting
                                        // room is shown.
                                        activity.getSubscribersAdapter().subscribers.clear();
                                        activity.getSubscribersAdapter().refresh();

                                        StatusListener statusListener = GlobalEventHolder.statusListener;
                                        if (statusListener != null) statusListener.showMessage(null);

                                        GlobalEventHolder.Poller poller = GlobalEventHolder.poller;
                                        if (poller != null) poller.stop();

                                        activity.refreshVideoLayout();
                                        activity.getBaseBinding().activitySessionJoinChronometer.stop();

                                        ConstraintLayout headerView = activity.getBaseBinding().activitySessionJoinHeaderView;
                                        Intrinsics.checkNotNullExpressionValue(headerView, "baseBinding.activitySessionJoinHeaderView");
                                        ViewVisibility.hide(headerView);

                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.hide(statusCl);

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.hide(speakerFab);

                                        FloatingActionButton reactionsButton = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                        Intrinsics.checkNotNullExpressionValue(reactionsButton, "baseBinding.activitySessionJoinReactionsFab");
                                        ViewVisibility.hide(reactionsButton);

                                        FloatingActionButton videoFab = activity.getBaseBinding().activitySessionJoinVideoFab;
                                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                                        ViewVisibility.hide(videoFab);

                                        ImageView exitIv = activity.getBaseBinding().activitySessionJoinExitIv;
                                        Intrinsics.checkNotNullExpressionValue(exitIv, "baseBinding.activitySessionJoinExitIv");
                                        ViewVisibility.hide(exitIv);

                                        // The session card inside the included layout is hidden as
                                        // well, so the waiting room content is what remains on
                                        // screen.
                                        ConstraintLayout sessionCardView = activity.getBaseBinding().activitySessionJoinSessionCardIncludeView.itemSessionCardView;
                                        Intrinsics.checkNotNullExpressionValue(sessionCardView, "baseBinding.activitySess\u2026eView.itemSessionCardView");
                                        ViewVisibility.hide(sessionCardView);

                                        ConstraintLayout waitingRoomCl = activity.getBaseBinding().activitySessionJoinExpoWaitingRoomCl;
                                        Intrinsics.checkNotNullExpressionValue(waitingRoomCl, "baseBinding.activitySessionJoinExpoWaitingRoomCl");
                                        ViewVisibility.show(waitingRoomCl);

                                        ExhibitorDao db = activity.database.exhibitorDao();
                                        String exhibitorId = activity.exhibitorId;
                                        // exhibitorId is asserted non-null, and the row returned
                                        // by getExhibitor is used without a check, so that row has
                                        // to exist for this branch to finish.
                                        Intrinsics.checkNotNull(exhibitorId);

                                        ExhibitorEntity exhibitor = db.getExhibitor(exhibitorId);

                                        AppConfig appGlobals = AppConfig.instance;
                                        // A null logo resource becomes an empty string before the
                                        // image URL is built with the event's image domain.
                                        String logo = exhibitor.getLogoResource() != null ? exhibitor.getLogoResource() : "";
                                        String imageDomain = activity.database.eventDao().getImageDomain(activity.getEventId());
                                        String boothLogoUrl = appGlobals.getImageUrl(logo, imageDomain);

                                        activity.getBaseBinding().activitySessionJoinExpoIconIv.setImageUrlToView(boothLogoUrl);
                                        ZImageView expoIconIv = activity.getBaseBinding().activitySessionJoinExpoIconIv;
                                        Intrinsics.checkNotNullExpressionValue(expoIconIv, "baseBinding.activitySessionJoinExpoIconIv");
                                        ViewVisibility.show(expoIconIv);

                                        activity.getBaseBinding().activitySessionJoinExpoNameTv.setText(exhibitor.getName());
                                        // The enter button gets a click listener built from the
                                        // activity with id 1, after the booth name has been set.
                                        activity.getBaseBinding().activitySessionJoinExpoEnterBtn.setOnClickListener(new ExhibitorClickListener(activity, 1));

                                        NestedScrollView dataScrollView = activity.getBaseBinding().activitySessionJoinDataNsv;
                                        Intrinsics.checkNotNullExpressionValue(dataScrollView, "baseBinding.activitySessionJoinDataNsv");
                                        ViewVisibility.show(dataScrollView);
                                    } else if (Intrinsics.areEqual(status.value, JoinStatusConstants.STATUS_ENDED)) { // ended
                                        // Ended booth: clears the stored exhibitor id and
                                        // joinDetails and then lets refreshSessionState redraw the
                                        // screen.
                                        userPrefs.setExhibitorId(null);
                                        activity.joinDetails = null;
                                        activity.refreshSessionState();
                                    } else {
                                        // Any other status, null included, counts as inside the
                                        // booth: the status panel is hidden and the speaker
                                        // button, data view and reactions button are shown.
                                        ConstraintLayout statusCl = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                                        Intrinsics.checkNotNullExpressionValue(statusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                                        ViewVisibility.hide(statusCl);

                                        FloatingActionButton speakerFab = activity.getBaseBinding().activitySessionJoinSpeakerFab;
                                        Intrinsics.checkNotNullExpressionValue(speakerFab, "baseBinding.activitySessionJoinSpeakerFab");
                                        ViewVisibility.show(speakerFab);

                                        NestedScrollView dataScrollView = activity.getBaseBinding().activitySessionJoinDataNsv;
                                        Intrinsics.checkNotNullExpressionValue(dataScrollView, "baseBinding.activitySessionJoinDataNsv");
                                        ViewVisibility.show(dataScrollView);

                                        FloatingActionButton reactionsButton = activity.getBaseBinding().activitySessionJoinReactionsFab;
                                        Intrinsics.checkNotNullExpressionValue(reactionsButton, "baseBinding.activitySessionJoinReactionsFab");
                                        ViewVisibility.show(reactionsButton);
                                    }
                                }
                                return;
                        }
                    }
                    // Reached when the module is null or its hash matches none of the four handled
                    // strings.
                    return;
                }
                case 4: {
                    // Handles a room member's request to enter: shows the multiple-VC alert or refreshes the member's stream
                    SessionJoinActivity activity = (SessionJoinActivity) this.primaryArg;
                    ProfileMetas profile = (ProfileMetas) this.secondaryArg;
                    Hashtable message = (Hashtable) this.tertiaryArg;

                    int REQUEST_CODE_STORAGE_PERMISSION = SessionJoinActivity.REQUEST_CODE_STORAGE_PERMISSION;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");

                    OnAirRoomMemberEntity member = null;
                    // Finds the first room member whose profile equals the sender's id; member
                    // stays null when none matches, which later rules out the stream branch.
                    for (OnAirRoomMemberEntity item : activity.roomMembers) {
                        if (Intrinsics.areEqual(item.getProfile(), profile.getId())) {
                            member = item;
                            break;
                        }
                    }

                    String profileId = null;
                    // profileId stays null when there are no join details, and areEqual(null, id)
                    // then holds only if the sender's id is null too.
                    JoinSessionDetailsResponse joinDetails = activity.joinDetails;
                    if (joinDetails != null) profileId = joinDetails.getProfile();

                    // When the sender is the profile held in joinDetails, UiRunnable is posted
                    // with true to the UI thread and the message is then checked for a vcId.
                    if (Intrinsics.areEqual(profileId, profile.getId())) {
                        activity.runOnUiThread(new UiRunnable(activity, true));

                        boolean isVcIdPresent = false;
                        // msg holds JSON text; isVcIdPresent becomes true only when the text
                        // parses to an object whose vcId key exists and is not JSON null.
                        String msg = (String) message.get("msg");
                        if (msg != null) {
                            JSONObject data = ActivityUtils.toJsonObject(msg);
                            if (data != null)
                                isVcIdPresent = !data.isNull("vcId");
                        }

                        if (isVcIdPresent) {
                            String vcId = null;
                            // The message is parsed a second time to read vcId as a string;
                            // getString can throw JSONException, which rethrow passes on
                            // unchanged.
                            String msg2 = (String) message.get("msg");
                            if (msg2 != null) {
                                JSONObject data = ActivityUtils.toJsonObject(msg2);
                                if (data != null) vcId = data.getString("vcId");
                            }

                            NetworkTablesStore onAirCache = NetworkTablesStore.INSTANCE;
                            // The alert appears only when the vcId differs from
                            // NetworkTablesStore.DEFAULT_VC_ID; with the default id nothing more
                            // happens.
                            if (!Intrinsics.areEqual(vcId, NetworkTablesStore.DEFAULT_VC_ID)) {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                                // Inflates the alert layout, wraps it in a cancelable AlertDialog
                                // and gets the binding back from the root view; when getBinding
                                // returns null the dialog is created but never shown.
                                View view = MultipleAlertBinding.inflate(ActivityUtils.getInflater(activity)).getRoot();
                                Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater).root");
                                dialogBuilder.setView(view);
                                dialogBuilder.setCancelable(true);
                                Dialog dialog = dialogBuilder.create();
                                Intrinsics.checkNotNullExpressionValue(dialog, "dialogBuilder.create()");

                                MultipleAlertBinding alertBinding = DataBindingUtil.getBinding(view);
                                if (alertBinding != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A transparent window background leaves only the inflated
                                        // layout's own background visible.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }

                                    UserSession userPrefs = UserSession.UserPrefsInstance;
                                    String title;
                                    // The alert text depends on the module: a session alert for
                                    // SESSIONS, a network alert for NETWORKING, and the generic VC
                                    // alert for any other value, null included.
                                    if (Intrinsics.areEqual(userPrefs.getCurrentModule(), "SESSIONS")) {
                                        title = activity.getString(R.string.multiple_session_alert);
                                    } else if (Intrinsics.areEqual(userPrefs.getCurrentModule(), "NETWORKING")) {
                                        title = activity.getString(R.string.multiple_network_alert);
                                    } else {
                                        title = activity.getString(R.string.multiple_vc_alert);
                                    }

                                    Intrinsics.checkNotNullExpressionValue(title, "if (PreferencesUtil.getM\u2026string.multiple_vc_alert)");
                                    alertBinding.alertMessage.setText(title);
                                    alertBinding.leaveButton.setText(activity.getString(R.string.leave));
                                    alertBinding.leaveButton.setAllCaps(true);
                                    alertBinding.joinButton.setText(activity.getString(R.string.join));
                                    alertBinding.joinButton.setAllCaps(true);

                                    // Join gets a handler built from the dialog and the activity
                                    // with id 2, leave a listener built from the activity with id
                                    // 5, and dialog.show runs last, after both are wired.
                                    alertBinding.joinButton.setOnClickListener(new ViewClickHandler(dialog, activity, 2));
                                    alertBinding.leaveButton.setOnClickListener(new LeaveClickListener(activity, 5));
                                    dialog.show();
                                }
                            }
                        }
                    } else if (member != null && member.getRuId().length() > 0 && activity.subscribersMap.containsKey(Long.parseLong(member.getRuId()))) {
                        // Reached when the sender is someone else whose member entry has a
                        // non-empty ruId that parses to a key in subscribersMap; a non-numeric
                        // ruId throws NumberFormatException in the condition itself.
                        Subscriber existingSubscriber = (Subscriber) MapsKt.getValue(activity.subscribersMap, Long.parseLong(member.getRuId()));
                        if (existingSubscriber != null) {
                            // The subscriber's userId serves as the timestamp and is matched
                            // against each audio stream's timestamp to find its callbacks;
                            // sessionCallbacks stays null if none matches.
                            long ts = existingSubscriber.userId();

                            SessionCallbacks sessionCallbacks = null;
                            for (SessionCallbacks item : activity.audioStreams) {
                                if (item.getTimestamp() == existingSubscriber.userId()) {
                                    sessionCallbacks = item;
                                    break;
                                }
                            }

                            // The room user is updated with the subscriber, that timestamp and the
                            // matched callbacks before the subscriber is removed from the adapter.
                            activity.updateRoomUser(new RoomUserData(
                                existingSubscriber,
                                ts,
                                sessionCallbacks
                            ));
                            activity.getSubscribersAdapter().removeSubscriber(existingSubscriber);
                        } else {
                            // A null map value falls back to the adapter's own subscriber map,
                            // removing the ruid there only when that key is present.
                            SessionCardAdapter subscribersAdapter = activity.getSubscribersAdapter();
                            long removedRuid = Long.parseLong(member.getRuId());

                            if (subscribersAdapter.subscribers.containsKey(removedRuid)) {
                                Set<Long> subscriberKeys = subscribersAdapter.subscribers.keySet();
                                Intrinsics.checkNotNullExpressionValue(subscriberKeys, "subscribers.keys");
                                Set<Long> removedUsers = SetsKt.setOf(removedRuid);
                                subscribersAdapter.removeAll(removedUsers);
                            }
                        }
                    }

                    return;
                }
                case 5: {
                    // Applies the exhibitor participant status after joining a booth
                    String exhibitorId = (String) this.primaryArg;
                    // The argument order differs from the other cases: the exhibitor id comes
                    // first and the activity second.
                    UnifiedSessionJoinActivity activity = (UnifiedSessionJoinActivity) this.secondaryArg;
                    ExhibitorParticipantResponse response = (ExhibitorParticipantResponse) this.tertiaryArg;

                    Intrinsics.checkNotNullParameter(exhibitorId, "$exhibitorId");
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    UserSession userPrefs = UserSession.UserPrefsInstance;
                    // The module and exhibitor id are written to UserSession before the response
                    // is inspected, so they are set whichever branch runs below.
                    userPrefs.setCurrentModule("EXHIBITORS");
                    userPrefs.setExhibitorId(exhibitorId);

                    ExhibitorParticipant participant = response.getExhibitorParticipant();
                    // The participant may be null; a null participant yields a null status, which
                    // never takes the pending branch.
                    activity.exhibitorParticipant = participant;
                    activity.exhibitorId = exhibitorId;

                    String participantStatus = participant != null ? participant.getStatus() : null;
                    // Pending status: a participant status refresh is requested, the activity
                    // exits with the pending status, the bottom bar is rebuilt from the booth menu
                    // with four items hidden, and joinDetails is cleared.
                    if (Intrinsics.areEqual(participantStatus, JoinStatusConstants.STATUS_PENDING)) {
                        OnAirActions actions = EventRepository.actions;
                        String userId = UserSession.getUserId();
                        String eventId = activity.getEventId();

                        actions.refreshParticipantStatus(userId, eventId, activity);
                        activity.exitWithStatus(JoinStatusConstants.STATUS_PENDING);

                        // The menu is cleared before booth_menu is inflated, because inflateMenu
                        // adds items to whatever the menu already holds.
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().clear();
                        activity.getBaseBinding().activitySessionJoinBnv.inflateMenu(R.menu.booth_menu);

                        BottomNavigationView bnvSessions = activity.getBaseBinding().activitySessionJoinBnv;
                        Intrinsics.checkNotNullExpressionValue(bnvSessions, "baseBinding.activitySessionJoinBnv");
                        ViewVisibility.show(bnvSessions);

                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_panelist).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_questions).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_chat).setVisible(false);
                        activity.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_more).setVisible(false);

                        activity.joinDetails = null;
                    } else if (activity.joinDetails == null) {
                        // Not pending and not yet joined: the loading view is hidden and the booth
                        // room is updated with whether the current time falls within the event's
                        // dates.
                        activity.hideLoadingView();

                        // getEventDates has to hold a start at index 0 and an end at index 1; both
                        // are checked for null.
                        DateValue expoStartDate = activity.getEventDates().get(0);
                        Intrinsics.checkNotNullExpressionValue(expoStartDate, "eventDates[0]");
                        DateValue expoEndDate = activity.getEventDates().get(1);
                        Intrinsics.checkNotNullExpressionValue(expoEndDate, "eventDates[1]");

                        boolean isUserIdLive;
                        // The current time in the session timezone is placed against the range;
                        // only a position of 1 sets isUserIdLive, every other result leaves it
                        // false.
                        if (DateHelper.getRangePosition(expoStartDate, expoEndDate, DateValue.now(AppSession.getInstance().timeZone)) == 1)
                            isUserIdLive = true;
                        else
                            isUserIdLive = false;

                        // Sets the module again; it already holds EXHIBITORS from the top of this
                        // case.
                        userPrefs.setCurrentModule("EXHIBITORS");
                        OnAirActions actions = EventRepository.actions;
                        String userId = UserSession.getUserId();
                        String exhibitorId2 = activity.exhibitorId;
                        Intrinsics.checkNotNull(exhibitorId2);
                        actions.updateExhibitorRoom(userId, exhibitorId2, isUserIdLive);

                        LifecycleScope lifecycleScope = activity.lifecycleScope;
                        BackstageApi api = ApiClientProvider.getApi();
                        String userId2 = UserSession.getUserId();
                        String exhibitorId3 = activity.exhibitorId;
                        Intrinsics.checkNotNull(exhibitorId3);
                        // Fetches the exhibitor participant with the user id, exhibitor id and
                        // auth token; the trailing 0, 0, 24 and null are passed to the Defaults
                        // helper as they are.
                        Single invitation = BackstageApi.Defaults.getExhibitorParticipant(api, userId2, exhibitorId3, activity.authToken, 0, 0, 24, null);
                        ExhibitorResultHandler onSuccess = new ExhibitorResultHandler(activity);
                        IndexedCallback successCallback = new IndexedCallback(onSuccess, 26);
                        // requireNonNull throws before map is called if the request came back
                        // null.
                        Objects.requireNonNull(invitation);
                        // The success result goes through ExhibitorResultHandler via
                        // IndexedCallback with id 26, errors go to ExhibitorErrorHandler via
                        // ResultConsumer with id 21, and the subscription is launched in the
                        // activity's lifecycle scope.
                        Single mappedInvitation = invitation.map(successCallback);
                        ExhibitorErrorHandler onError = new ExhibitorErrorHandler(activity);
                        ResultConsumer errorCallback = new ResultConsumer(onError, 21);
                        ObserverChain nextLifecycle = new ObserverChain<>(mappedInvitation, errorCallback);

                        CoroutineLauncher.launch(lifecycleScope, nextLifecycle.subscribe());
                    } else {
                        // Already joined: the activity finishes and restarts with its own intent,
                        // which now carries an empty networkTable extra and a Data parcel under
                        // session holding the exhibitor id.
                        activity.finish();
                        Data exhibitorData = new Data();
                        activity.getIntent().putExtra("networkTable", "");
                        exhibitorData.setExhibitorId(exhibitorId);
                        Bundle extras = new Bundle();
                        extras.putParcelable("session", exhibitorData);
                        // The extras are added to the current intent before startActivity, so the
                        // started activity receives them.
                        activity.getIntent().putExtras(extras);
                        activity.startActivity(activity.getIntent());
                    }

                    return;
                }
                case 6: {
                    // Applies a loaded page of portal events, either as search results or as the next page
                    PortalEventListFragment fragment = (PortalEventListFragment) this.primaryArg;
                    // events is the fetched page and event the search text; a non-empty text marks
                    // the page as a search result.
                    PortalEventMetaEntity[] events = (PortalEventMetaEntity[]) this.secondaryArg;
                    String event = (String) this.tertiaryArg;

                    Intrinsics.checkNotNullParameter(fragment, "this$0");

                    // Both the main progress bar and the view-more indicator are hidden whichever
                    // kind of page arrived.
                    ProgressBar progressBar = fragment.getBaseBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.progressBar");
                    ViewVisibility.hide(progressBar);

                    ProgressBar navigateNextBtn = fragment.getBaseBinding().portalEventList.viewMore;
                    Intrinsics.checkNotNullExpressionValue(navigateNextBtn, "baseBinding.portalEventList.viewMore");
                    ViewVisibility.hide(navigateNextBtn);

                    // pageSize records how many events this page held, for example 0 for an empty
                    // page.
                    fragment.pageSize = events.length;

                    boolean isSearch = false;
                    // A null or empty text counts as a normal page: both "" and null leave
                    // isSearch false, while "ab" sets it.
                    if (event != null) {
                        boolean eventLength = event.length() > 0;
                        if (eventLength) isSearch = true;
                    }

                    if (isSearch) {
                        // A search replaces loadedEvents with this page alone, shows it and
                        // reports the new count; nextPage advances while currentPage is left
                        // unchanged.
                        fragment.nextPage++;
                        fragment.loadedEvents.clear();
                        Collection<PortalEventMetaEntity> loadedEvents = fragment.loadedEvents;
                        CollectionsKt.addAll(loadedEvents, events);
                        fragment.showSearchResults(fragment.loadedEvents);
                        fragment.listener.updateCount(fragment.loadedEvents.size());
                    } else {
                        // Normal paging: currentPage advances, and this page is appended to
                        // displayedEvents and cachedEvents and emitted to eventsLiveData and the
                        // view model.
                        fragment.currentPage++;

                        // On the first normal page while paging is off, both lists are emptied
                        // before appending so earlier contents are dropped; the flag then stays
                        // true for later pages.
                        if (!fragment.paginationEnabled) {
                            fragment.displayedEvents.clear();
                            fragment.cachedEvents.clear();
                            fragment.paginationEnabled = true;
                        }

                        Collection<PortalEventMetaEntity> displayedEvents = fragment.displayedEvents;
                        CollectionsKt.addAll(displayedEvents, events);

                        List<PortalEventMetaEntity> value = ArraysKt.toList(events);
                        // The live data and the view model receive only this page, not the whole
                        // displayed list.
                        fragment.eventsLiveData.emit(value);

                        fragment.getViewModel().setEvents(ArraysKt.toList(events));

                        Collection<PortalEventMetaEntity> cachedEvents = fragment.cachedEvents;
                        // cachedEvents gets the same page as displayedEvents, after the emits.
                        CollectionsKt.addAll(cachedEvents, events);
                    }

                    return;
                }
                case 7: {
                    // Splits the agenda's sessions into live, upcoming and completed lists
                    AgendaFragment fragment = (AgendaFragment) this.primaryArg;
                    String filterId = (String) this.secondaryArg;
                    String agendaId = (String) this.tertiaryArg;

                    int DEFAULT_FILTER = AgendaFragment.DEFAULT_FILTER;

                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // agendaId is checked for null here; whether filterId may be null depends on
                    // filterType below.
                    Intrinsics.checkNotNullParameter(agendaId, "$agendaId");

                    ArrayList<SessionEntity> upcomingSessions = new ArrayList<>();
                    ArrayList<SessionEntity> liveSessions = new ArrayList<>();
                    ArrayList<SessionEntity> completedSessions = new ArrayList<>();

                    // Holds whichever session list the DAO returns; it is iterated once below.
                    Iterable sessionGenerator;

                    int filterType = fragment.filterType;
                    // Filter types 1 and 3 accept a null filterId and then load every session in
                    // the agenda; any other type asserts filterId non-null and always filters.
                    if (filterType == 1 || filterType == 3) {
                        if (filterId != null)
                            sessionGenerator = fragment.database.sessionDao().getSessionsWithFilter(agendaId, filterId);
                        else
                            sessionGenerator = fragment.database.sessionDao().getAllAgendaSessions(agendaId);
                    } else {
                        SessionDao sessionDao = fragment.database.sessionDao();
                        Intrinsics.checkNotNull(filterId);
                        sessionGenerator = sessionDao.getSessionsWithFilter(agendaId, filterId);
                    }

                    // Each session's status comes from the on-air cache by id and is turned into a
                    // string, so a missing entry becomes "null". Status 3 goes to completed, 2 to
                    // live, and anything else, a missing entry included, to upcoming.
                    for (SessionEntity session : (Iterable<SessionEntity>) sessionGenerator) {
                        NetworkTablesStore onAirCache = NetworkTablesStore.INSTANCE;
                        Sessions onAirSession = onAirCache.getOnAirSession(session.getId());
                        String status = String.valueOf(onAirSession != null ? Integer.valueOf(onAirSession.getStatus()) : null);
                        if (Intrinsics.areEqual(status, "3")) {
                            completedSessions.add(session);
                        } else if (Intrinsics.areEqual(status, "2")) {
                            liveSessions.add(session);
                        } else {
                            upcomingSessions.add(session);
                        }
                    }
                    // Each section is shown with a new SessionListAdapter over its list, with the
                    // fragment passed in, or hidden when its list is empty.
                    if (!liveSessions.isEmpty()) {
                        ConstraintLayout liveView = fragment.getBinding().fragmentSessionsLiveView;
                        Intrinsics.checkNotNullExpressionValue(liveView, "binding.fragmentSessionsLiveView");
                        ViewVisibility.show(liveView);

                        RecyclerView liveRecView = fragment.getBinding().fragmentSessionsLiveRv;

                        Context context = fragment.requireContext();
                        SessionListAdapter adapter = new SessionListAdapter(context, liveSessions, fragment);
                        liveRecView.setAdapter(adapter);
                    } else {
                        ConstraintLayout liveView = fragment.getBinding().fragmentSessionsLiveView;
                        Intrinsics.checkNotNullExpressionValue(liveView, "binding.fragmentSessionsLiveView");
                        ViewVisibility.hide(liveView);
                    }

                    // Upcoming sessions follow the same show-or-hide rule, so a section appears
                    // only when at least one session landed in it.
                    if (!upcomingSessions.isEmpty()) {
                        ConstraintLayout upcomingSessionView = fragment.getBinding().fragmentSessionsUpcomingView;
                        Intrinsics.checkNotNullExpressionValue(upcomingSessionView, "binding.fragmentSessionsUpcomingView");
                        ViewVisibility.show(upcomingSessionView);

                        RecyclerView upcomingRecView = fragment.getBinding().fragmentSessionsUpcomingRv;

                        Context context = fragment.requireContext();
                        SessionListAdapter adapter = new SessionListAdapter(context, upcomingSessions, fragment);
                        upcomingRecView.setAdapter(adapter);
                    } else {
                        ConstraintLayout upcomingSessionView = fragment.getBinding().fragmentSessionsUpcomingView;
                        Intrinsics.checkNotNullExpressionValue(upcomingSessionView, "binding.fragmentSessionsUpcomingView");
                        ViewVisibility.hide(upcomingSessionView);
                    }

                    // Completed sessions follow the same rule; with all three lists empty, every
                    // section ends up hidden.
                    if (!completedSessions.isEmpty()) {
                        ConstraintLayout completedSessionView = fragment.getBinding().fragmentSessionsCompletedView;
                        Intrinsics.checkNotNullExpressionValue(completedSessionView, "binding.fragmentSessionsCompletedView");
                        ViewVisibility.show(completedSessionView);

                        RecyclerView completedRecView = fragment.getBinding().fragmentSessionsCompletedRv;

                        Context context = fragment.requireContext();
                        SessionListAdapter adapter = new SessionListAdapter(context, completedSessions, fragment);
                        completedRecView.setAdapter(adapter);
                    } else {
                        ConstraintLayout completedSessionView = fragment.getBinding().fragmentSessionsCompletedView;
                        Intrinsics.checkNotNullExpressionValue(completedSessionView, "binding.fragmentSessionsCompletedView");
                        ViewVisibility.hide(completedSessionView);
                    }

                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw in front of it lets Java treat this
            // line as the end of the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // checked or not, without a wrapper, and callers see the same exception object.
        throw (T) thrown;
    }
}
