/*
 * Runnable that makes one of several UI changes on UnifiedSessionJoinActivity, chosen by the step
 * given at construction. Step 0 turns off media or swaps the video surface for the avatar. Step 1
 * closes the stage display, step 2 hides the chat badge and step 3 may open the feedback dialog.
 * Step 4 arranges the broadcast-status panel and the attendee card. Any other step shows the chat
 * badge unless chat is disabled. Steps 0 and 4 branch on whether the current module equals
 * "SESSIONS". Step 2 and the default step act on the same R.id.menu_chat badge, one hiding it and
 * the other showing it.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

import org.webrtc.SurfaceViewRenderer;

public final class SessionJoinUiUpdater2 implements Runnable {
    public final UnifiedSessionJoinActivity activity;
    public final int step;

    @Override
    public final void run() {
        // Each case reads the activity and returns. Every value other than 0 to 4, including
        // negative ones, falls to the default branch.
        int i = step;
        switch (i) {
            case 0: {
                UnifiedSessionJoinActivity activity = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // In the SESSIONS module, only the mic and camera flags are cleared and the
                // controls refreshed. The progress bars and the avatar are left as they are.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS")) {
                    activity.setMicOn(false);
                    activity.setCameraOn(false);
                    activity.updateMediaControls();
                    return;
                }
                // Outside SESSIONS, both loaders are hidden and the avatar is shown in place of
                // the video surface.
                ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinAudioPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinAudioPb");
                ViewVisibility.hide(progressBar);
                ProgressBar progressBar2 = activity.getBaseBinding().activitySessionJoinVideoPb;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "baseBinding.activitySessionJoinVideoPb");
                ViewVisibility.hide(progressBar2);
                SurfaceViewRenderer surfaceViewRenderer = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                Intrinsics.checkNotNullExpressionValue(surfaceViewRenderer, "baseBinding.activitySess…ew.itemSessionCardUserSvr");
                ViewVisibility.invisible(surfaceViewRenderer);
                AvatarView avatarView = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv;
                Intrinsics.checkNotNullExpressionValue(avatarView, "baseBinding.activitySess…deeView.itemSessionCardAv");
                ViewVisibility.show(avatarView);
                return;
            }
            case 1: {
                UnifiedSessionJoinActivity activity2 = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The display fragment is removed before its container is hidden and the flag
                // cleared.
                activity2.removeDisplayFragment();
                // 8 is View.GONE.
                activity2.getBaseBinding().activitySessionJoinDisplayDataContainer.setVisibility(8);
                activity2.setShowingStageDisplay(false);
                return;
            }
            case 2: {
                UnifiedSessionJoinActivity activity1 = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // getOrCreateBadge creates the chat badge if none exists yet, so hiding works even
                // before a badge was ever shown.
                activity1.getBaseBinding().activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).setVisible(false);
                return;
            }
            case 3: {
                UnifiedSessionJoinActivity activity3 = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Object valueOf = Boolean.TRUE;
                // The dialog opens only if the feedback DAO returns exactly TRUE for this session
                // and an active session exists. A null or false result skips it.
                if (Intrinsics.areEqual(activity3.getDatabase().feedbackDao().isFeedbackEnabled(activity3.getSessionId()), valueOf) && NetworkTablesStore.getActiveSession() != null) {
                    // The feedback is marked as shown and the activity leaves the session before
                    // the dialog appears.
                    UserSession.UserPrefsInstance.setFeedbackShown(true);
                    activity3.setInSession(false);
                    SessionFeedbackDialogFragment sessionFeedbackDialogFragment = new SessionFeedbackDialogFragment();
                    sessionFeedbackDialogFragment.prepare();
                    // The dialog is shown through the current event activity from
                    // GlobalEventHolder, not this activity. If that activity is null, checkNotNull
                    // throws.
                    BaseEventActivity baseEventActivity = GlobalEventHolder.currentActivity;
                    Intrinsics.checkNotNull(baseEventActivity);
                    androidx.fragment.app.FragmentManager supportFragmentManager = baseEventActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "PageInterface.getBaseEve…!!.supportFragmentManager");
                    sessionFeedbackDialogFragment.show(supportFragmentManager, "SessionFeedbackFragment");
                    return;
                }
                return;
            }
            case 4: {
                UnifiedSessionJoinActivity activity4 = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // In SESSIONS, the broadcast-status panel depends on the remote members and the
                // local media. Outside it, the panel is hidden and the attendee card shown.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "SESSIONS")) {
                    if (activity4.getRemoteMembers().isEmpty()) {
                        View screenShareView = activity4.getBaseBinding().activitySessionJoinScreenShareCl;
                        Intrinsics.checkNotNullExpressionValue(screenShareView, "baseBinding.activitySessionJoinScreenShareCl");
                        // A visibility of 0 is View.VISIBLE. With no remote members and no screen
                        // share, mic or camera, the card is hidden and the panel shows the empty
                        // icon and the waiting texts.
                        if (screenShareView.getVisibility() == 0 || activity4.getMicOn() || activity4.getCameraOn()) {
                            ConstraintLayout constraintLayout2 = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "baseBinding.activitySessionJoinBroadcastStatusCl");
                            ViewVisibility.hide(constraintLayout2);
                        } else {
                            ConstraintLayout constraintLayout3 = activity4.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "baseBinding.activitySess…eView.itemSessionCardView");
                            ViewVisibility.hide(constraintLayout3);
                            activity4.getBaseBinding().activitySessionJoinBroadcastStatusIv.setImageDrawable(activity4.getDrawable(R.drawable.ic_audio_video_empty));
                            ImageView imageView = activity4.getBaseBinding().activitySessionJoinStatusIv;
                            Intrinsics.checkNotNullExpressionValue(imageView, "baseBinding.activitySessionJoinStatusIv");
                            ViewVisibility.hide(imageView);
                            ConstraintLayout constraintLayout4 = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "baseBinding.activitySessionJoinBroadcastStatusCl");
                            ViewVisibility.show(constraintLayout4);
                            activity4.getBaseBinding().activitySessionJoinEndedNextTimeTv.setText(activity4.getString(R.string.wait_for_panelist));
                            activity4.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity4.getString(R.string.no_active_panelist));
                            ZTextView zTextView = activity4.getBaseBinding().activitySessionJoinEndedNextTimeTv;
                            Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySessionJoinEndedNextTimeTv");
                            ViewVisibility.show(zTextView);
                            ZTextView zTextView2 = activity4.getBaseBinding().activitySessionJoinSessionEndContentTv;
                            Intrinsics.checkNotNullExpressionValue(zTextView2, "baseBinding.activitySessionJoinSessionEndContentTv");
                            ViewVisibility.show(zTextView2);
                        }
                    } else {
                        // When remote members are present, the panel is hidden.
                        ConstraintLayout constraintLayout5 = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "baseBinding.activitySessionJoinBroadcastStatusCl");
                        ViewVisibility.hide(constraintLayout5);
                    }
                    // This runs after the branch above. With the mic or camera on, the panel is
                    // hidden again; otherwise the attendee card is hidden. For example, with
                    // remote members present and both mic and camera off, both the panel and the
                    // card end up hidden.
                    if (activity4.getMicOn() || activity4.getCameraOn()) {
                        ConstraintLayout constraintLayout6 = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout6, "baseBinding.activitySessionJoinBroadcastStatusCl");
                        ViewVisibility.hide(constraintLayout6);
                        return;
                    }
                    ConstraintLayout constraintLayout7 = activity4.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout7, "baseBinding.activitySess…eView.itemSessionCardView");
                    ViewVisibility.hide(constraintLayout7);
                    return;
                }
                ConstraintLayout constraintLayout8 = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout8, "baseBinding.activitySessionJoinBroadcastStatusCl");
                ViewVisibility.hide(constraintLayout8);
                ConstraintLayout constraintLayout9 = activity4.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout9, "baseBinding.activitySess…eView.itemSessionCardView");
                ViewVisibility.show(constraintLayout9);
                return;
            }
            default: {
                UnifiedSessionJoinActivity activity5 = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Without join details nothing happens, and the badge keeps its current state.
                JoinSessionDetailsResponse details = activity5.getJoinDetails();
                if (details != null) {
                    // Field 1 of the "&"-split rDet is the status. If rDet has fewer than two
                    // fields, this throws IndexOutOfBoundsException.
                    String status = (String) StringsKt.split(details.getRDet(), new String[]{"&"}, false, 0).get(1);
                    // Any status other than STATUS_CHAT_DISABLED makes the chat badge visible.
                    if (!Intrinsics.areEqual(status, JoinStatusConstants.STATUS_CHAT_DISABLED)) {
                        activity5.getBaseBinding().activitySessionJoinBnv.getOrCreateBadge(R.id.menu_chat).setVisible(true);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * step is not range-checked, and run() decides what each value does.
     */
    public SessionJoinUiUpdater2(UnifiedSessionJoinActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
