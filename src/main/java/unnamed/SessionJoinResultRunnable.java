/*
 * Runnable that applies a join-session result to UnifiedSessionJoinActivity, and the constructor
 * used fixes which of its two steps runs. Step 0 shows the exit button. For a non-null response it
 * stores the response, replaces the join details kept in the database, and splits rDet to set the
 * room run and the status. It then starts the membership, room-join and subscribe calls. A live
 * status also sets the media state, joins the conference and shows the live header, timer and
 * booth menu, while a null response only shows the no-response status. Step 1 marks a sent access
 * request, shows the audio progress bar and dims the request and video buttons.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZTextView;

import java.util.List;

import org.webrtc.SurfaceViewRenderer;

public final class SessionJoinResultRunnable implements Runnable {
    public final UnifiedSessionJoinActivity activity;
    public final JoinSessionDetailsResponse sessionDetails;
    /**
     * 0 runs the full join result. Any other value runs the access-request branch, and only the
     * second constructor sets one, which is 1.
     */
    public final int step;

    @Override
    public final void run() {
        int selector = step;
        if (selector == 0) {
            UnifiedSessionJoinActivity activity = this.activity;
            JoinSessionDetailsResponse response = sessionDetails;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
            ImageView imageView = activity.getBaseBinding().activitySessionJoinExitIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "baseBinding.activitySessionJoinExitIv");
            ViewVisibility.show(imageView);
            // Everything from the shared session update to the status check depends on a non-null
            // response.
            if (response != null) {
                UserSession userSession = UserSession.UserPrefsInstance;
                userSession.setExhibitorId(activity.getExhibitorId());
                UnifiedSessionJoinActivity.applyTheme(activity);
                activity.setJoinDetails(response);
                // The stored join details are deleted before this response is inserted, so the
                // database keeps no details from an earlier join next to it.
                activity.getDatabase().joinDetailsDao().deleteAll();
                activity.getDatabase().joinDetailsDao().insert(response);
                // rDet is "&"-separated: field 0 is the room run, field 1 the status and, on the
                // live path, field 4 the start time. A live response therefore needs at least five
                // fields, and any other needs at least two.
                List parts = StringsKt.split(response.getRDet(), new String[]{"&"}, false, 0);
                userSession.setInSession(true);
                userSession.setRoomRun((String) parts.get(0));
                // showSessionStatus gets the status before the live check. The room sync, join and
                // subscribe calls below follow it in both cases.
                activity.showSessionStatus((String) parts.get(1));
                EventRepository.OnAirActions onAir = EventRepository.actions;
                String eventKey = activity.getEventId();
                String exhibitorId = activity.getExhibitorId();
                // If the activity has no exhibitor id, checkNotNull throws here, before any of the
                // three server calls starts.
                Intrinsics.checkNotNull(exhibitorId);
                onAir.fetchExhibitorMembership(activity.getPortalId(), eventKey, exhibitorId);
                String eventKey2 = activity.getEventId();
                String exhibitorId2 = activity.getExhibitorId();
                Intrinsics.checkNotNull(exhibitorId2);
                String sessionToken = userSession.getAuthToken();
                // A null auth token throws here, so neither joinExhibitorRoom nor subscribeRoom
                // runs.
                Intrinsics.checkNotNull(sessionToken);
                onAir.joinExhibitorRoom(activity.getPortalId(), exhibitorId2, eventKey2, response);
                String eventKey3 = activity.getEventId();
                String containerId = activity.getSessionId();
                String authToken = userSession.getAuthToken();
                Intrinsics.checkNotNull(authToken);
                String userId = userSession.getUserId();
                // A null user id likewise throws before subscribeRoom is called.
                Intrinsics.checkNotNull(userId);
                onAir.subscribeRoom(activity.getPortalId(), eventKey3, activity);
                // Only the STATUS_LIVE status joins media; any other status goes to
                // hideLoader, the status shown above staying on screen.
                if (Intrinsics.areEqual(parts.get(1), JoinStatusConstants.STATUS_LIVE)) {
                    activity.setVideoState(response.getVideoState());
                    activity.setAudioState(response.getAudioState());
                    activity.setAllowedAccess(response.getAllowedAccess());
                    // Any nonzero audio state marks the user as presenter. A value of 0 leaves the
                    // presenter flag as it was.
                    if (activity.getAudioState() != 0) {
                        activity.setPresenter(true);
                    }
                    // The access state is applied before the screen joins the conference.
                    activity.applyAccessState();
                    ConferenceManager manager = ConferenceManager.INSTANCE;
                    Lifecycle lifecycle = activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    SurfaceViewRenderer videoSurface = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(videoSurface, "baseBinding.activitySess…ew.itemSessionCardUserSvr");
                    ConferenceSession.join(activity, response);
                    // If rDet has fewer than five fields, this call throws
                    // IndexOutOfBoundsException after the conference join has already been
                    // started.
                    activity.setStartTime((String) parts.get(4));
                    ZTextView zTextView = activity.getBaseBinding().activitySessionJoinLiveLabelTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySessionJoinLiveLabelTv");
                    ViewVisibility.show(zTextView);
                    ConstraintLayout constraintLayout = activity.getBaseBinding().activitySessionJoinHeaderView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinHeaderView");
                    ViewVisibility.show(constraintLayout);
                    Chronometer chronometer = activity.getBaseBinding().activitySessionJoinChronometer;
                    Intrinsics.checkNotNullExpressionValue(chronometer, "baseBinding.chronometer");
                    ViewVisibility.show(chronometer);
                    activity.startTimer();
                    // The menu is cleared before booth_menu is inflated, because inflating adds
                    // items to the existing menu.
                    activity.getBaseBinding().activitySessionJoinBnv.getMenu().clear();
                    activity.getBaseBinding().activitySessionJoinBnv.inflateMenu(R.menu.booth_menu);
                    BottomNavigationView bottomNavigationView = activity.getBaseBinding().activitySessionJoinBnv;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "baseBinding.activitySessionJoinBnv");
                    ViewVisibility.show(bottomNavigationView);
                    // JoinResultTask with step 0 is queued last, after the bar is visible.
                    activity.runOnUiThread(new JoinResultTask(response, activity, 0));
                    return;
                }
                activity.hideLoader();
                return;
            }
            // Reached only for a null response, in which case no database or network call is made.
            activity.showSessionStatus(JoinStatusConstants.STATUS_NO_RESPONSE);
        } else {
            JoinSessionDetailsResponse response2 = sessionDetails;
            UnifiedSessionJoinActivity activity2 = activity;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            // Any nonzero requested access switches the request button to its sent state, with the
            // sent_request string as its tag and the sent icon.
            if (response2.getRequestedAccess() != 0) {
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                activity2.getBaseBinding().activitySessionJoinRequestFab.setTag(activity2.getString(R.string.sent_request));
                activity2.getBaseBinding().activitySessionJoinRequestFab.setImageResource(R.drawable.ic_sent_request);
            }
            int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
            ProgressBar progressBar = activity2.getBaseBinding().activitySessionJoinAudioPb;
            Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinAudioPb");
            ViewVisibility.show(progressBar);
            // Both buttons are dimmed to 0.7 alpha whatever the requested access is.
            activity2.getBaseBinding().activitySessionJoinRequestFab.setAlpha(0.7f);
            activity2.getBaseBinding().activitySessionJoinVideoFab.setAlpha(0.7f);
        }
    }

    /**
     * Passing the activity first selects step 0.
     */
    public SessionJoinResultRunnable(UnifiedSessionJoinActivity activity, JoinSessionDetailsResponse sessionDetails) {
        this.step = 0;
        this.activity = activity;
        this.sessionDetails = sessionDetails;
    }

    /**
     * Passing the details first selects step 1. Step 1 calls getRequestedAccess on sessionDetails
     * without a null check, so the details must not be null.
     */
    public SessionJoinResultRunnable(JoinSessionDetailsResponse sessionDetails, UnifiedSessionJoinActivity activity) {
        this.step = 1;
        this.sessionDetails = sessionDetails;
        this.activity = activity;
    }
}
