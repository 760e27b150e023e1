/*
 * Runnable that makes one UI update on a UnifiedSessionJoinActivity. Every branch first checks
 * that the captured activity is non-null, then works through the activity's base binding, mostly
 * showing or hiding views with ViewVisibility. The session-end branch also reads the current
 * module from UserSession. Depending on that module, it leaves the shared live-session controller
 * held in GlobalEventHolder and clears the shared status listener's message before it sets the
 * texts. Branches change views, so run() belongs on the Android main thread.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.ZImageView;

/**
 * Runs one UI step on the join activity, chosen by actionId: 0 closes the drawer, 1 shows
 * progress, 2 toggles the exhibitor entry, 3 shows the session-end state, 4 hides progress, 5
 * removes projector fragments and clears lists; any other id leaves the current module.
 */
public final class JoinActivityAction implements Runnable {
    public final int actionId;
    /**
     * Every branch reads views and resources from this activity's base binding.
     */
    public final UnifiedSessionJoinActivity activity;

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                UnifiedSessionJoinActivity activity = this.activity;
                int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
                // A runnable built with a null activity throws NullPointerException here, before
                // any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerLayout) activity.getBaseBinding().activitySessionJoinDrawerLayout).close();
                break;
            case 1:
                UnifiedSessionJoinActivity activity2 = this.activity;
                int defaultInt2 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The progress card and its animation are shown together; case 4 hides the same
                // pair.
                CardView progressCard2 = activity2.getBaseBinding().activitySessionJoinProgressCard;
                Intrinsics.checkNotNullExpressionValue(progressCard2, "baseBinding.activitySessionJoinProgressCard");
                ViewVisibility.show(progressCard2);
                LottieAnimationView lav2 = activity2.getBaseBinding().activitySessionJoinLav;
                Intrinsics.checkNotNullExpressionValue(lav2, "baseBinding.activitySessionJoinLav");
                ViewVisibility.show(lav2);
                break;
            case 2:
                UnifiedSessionJoinActivity activity3 = this.activity;
                int defaultInt3 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The exhibitor DAO is queried synchronously for the activity's event. Any result
                // shows and enables the drawer entry; an empty list hides it instead.
                if (!activity3.getDatabase().exhibitorDao().findByEvent(activity3.getEventId()).isEmpty()) {
                    ZTextView exhibitorTv2 = activity3.getBaseBinding().activitySessionJoinDrawerExhibitorTv;
                    Intrinsics.checkNotNullExpressionValue(exhibitorTv2, "baseBinding.activitySessionJoinDrawerExhibitorTv");
                    ViewVisibility.show(exhibitorTv2);
                    activity3.getBaseBinding().activitySessionJoinDrawerExhibitorTv.setEnabled(true);
                } else {
                    // 8 is View.GONE, so the entry takes no space when the event has no
                    // exhibitors.
                    activity3.getBaseBinding().activitySessionJoinDrawerExhibitorTv.setVisibility(8);
                }
                break;
            case 3:
                UnifiedSessionJoinActivity activity4 = this.activity;
                int defaultInt4 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The exit icon, expo icon, session name and session time are hidden, which clears
                // the header for the end-state view.
                ImageView exitIv = activity4.getBaseBinding().activitySessionJoinExitIv;
                Intrinsics.checkNotNullExpressionValue(exitIv, "baseBinding.activitySessionJoinExitIv");
                ViewVisibility.hide(exitIv);
                ZImageView expoIconIv = activity4.getBaseBinding().activitySessionJoinExpoIconIv;
                Intrinsics.checkNotNullExpressionValue(expoIconIv, "baseBinding.activitySessionJoinExpoIconIv");
                ViewVisibility.hide(expoIconIv);
                ZTextView sessionNameTv = activity4.getBaseBinding().activitySessionJoinSessionNameTv;
                Intrinsics.checkNotNullExpressionValue(sessionNameTv, "baseBinding.activitySessionJoinSessionNameTv");
                ViewVisibility.hide(sessionNameTv);
                ZTextView sessionTimeTv = activity4.getBaseBinding().activitySessionJoinSessionTimeTv;
                Intrinsics.checkNotNullExpressionValue(sessionTimeTv, "baseBinding.activitySessionJoinSessionTimeTv");
                ViewVisibility.hide(sessionTimeTv);
                // The round image is swapped to the presentation icon before it is made visible.
                activity4.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(activity4.getDrawable(R.drawable.ic_presentation));
                ImageView roundIv = activity4.getBaseBinding().activitySessionJoinRoundIv;
                Intrinsics.checkNotNullExpressionValue(roundIv, "baseBinding.activitySessionJoinRoundIv");
                ViewVisibility.show(roundIv);
                ConstraintLayout broadcastStatusCl = activity4.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(broadcastStatusCl, "baseBinding.activitySessionJoinBroadcastStatusCl");
                ViewVisibility.show(broadcastStatusCl);
                // These are the default end text and button label, both in the sessions wording;
                // the module switch below may replace both.
                activity4.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity4.getString(R.string.join_live_sessions_from_tab));
                // The ongoing text is emptied so that no earlier content appears beside the end
                // message.
                activity4.getBaseBinding().activitySessionJoinSessionOngoingContentTv.setText("");
                ZTextView sessionEndContentTv = activity4.getBaseBinding().activitySessionJoinSessionEndContentTv;
                Intrinsics.checkNotNullExpressionValue(sessionEndContentTv, "baseBinding.activitySessionJoinSessionEndContentTv");
                ViewVisibility.show(sessionEndContentTv);
                activity4.getBaseBinding().activitySessionJoinViewModuleBtn.setText(activity4.getString(R.string.view_sessions));
                ZTextView viewModuleBtn = activity4.getBaseBinding().activitySessionJoinViewModuleBtn;
                Intrinsics.checkNotNullExpressionValue(viewModuleBtn, "baseBinding.activitySessionJoinViewModuleBtn");
                ViewVisibility.show(viewModuleBtn);
                // A null module skips the switch, which keeps the sessions defaults and leaves the
                // controller and status listener untouched.
                String type = UserSession.getCurrentModule();
                if (type != null) {
                    // The match is exact and case-sensitive; any other module name also keeps the
                    // defaults and touches neither shared object.
                    switch (type) {
                        case "SESSIONS":
                            // Sessions, exhibitors and networking each leave the shared
                            // live-session controller when one is set, then clear the status
                            // listener's message with null.
                            GlobalEventHolder.LiveSessionController controller = GlobalEventHolder.liveSessionController;
                            if (controller != null) {
                                controller.leave();
                            }
                            StatusListener statusListener = GlobalEventHolder.statusListener;
                            if (statusListener != null) {
                                statusListener.showMessage(null);
                            }
                            // This repeats the sessions wording already set above, so the outcome
                            // for SESSIONS matches the defaults.
                            activity4.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity4.getString(R.string.join_live_sessions_from_tab));
                            activity4.getBaseBinding().activitySessionJoinViewModuleBtn.setText(activity4.getString(R.string.view_sessions));
                            break;
                        case "EXHIBITORS":
                            GlobalEventHolder.LiveSessionController controller2 = GlobalEventHolder.liveSessionController;
                            if (controller2 != null) {
                                controller2.leave();
                            }
                            StatusListener status2 = GlobalEventHolder.statusListener;
                            if (status2 != null) {
                                status2.showMessage(null);
                            }
                            // The exhibitor wording replaces both defaults.
                            activity4.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity4.getString(R.string.exhibitor_leave));
                            activity4.getBaseBinding().activitySessionJoinViewModuleBtn.setText(activity4.getString(R.string.view_exhibitors));
                            break;
                        case "NETWORKING":
                            GlobalEventHolder.LiveSessionController controller3 = GlobalEventHolder.liveSessionController;
                            if (controller3 != null) {
                                controller3.leave();
                            }
                            StatusListener status3 = GlobalEventHolder.statusListener;
                            if (status3 != null) {
                                status3.showMessage(null);
                            }
                            // The networking wording replaces both defaults.
                            activity4.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(activity4.getString(R.string.network_leave));
                            activity4.getBaseBinding().activitySessionJoinViewModuleBtn.setText(activity4.getString(R.string.view_network_tables));
                            break;
                        // One-to-one meetings only clear the status message; they do not leave the
                        // controller and they keep the sessions wording.
                        case "ONE-ONE_MEETING":
                            StatusListener status = GlobalEventHolder.statusListener;
                            if (status != null) {
                                status.showMessage(null);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 4:
                UnifiedSessionJoinActivity activity5 = this.activity;
                int defaultInt5 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // The animation is cancelled before its view is hidden so that it does not keep
                // running while invisible.
                activity5.getBaseBinding().activitySessionJoinLav.cancelAnimation();
                LottieAnimationView lav3 = activity5.getBaseBinding().activitySessionJoinLav;
                Intrinsics.checkNotNullExpressionValue(lav3, "baseBinding.activitySessionJoinLav");
                ViewVisibility.hide(lav3);
                CardView progressCard3 = activity5.getBaseBinding().activitySessionJoinProgressCard;
                Intrinsics.checkNotNullExpressionValue(progressCard3, "baseBinding.activitySessionJoinProgressCard");
                ViewVisibility.hide(progressCard3);
                break;
            case 5:
                UnifiedSessionJoinActivity activity6 = this.activity;
                int defaultInt6 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // The three fragments are removed by tag, so these strings must match the tags
                // used when the fragments were added.
                activity6.removeFragmentByTag("PollsProjectorFragment");
                activity6.removeFragmentByTag("PollResultFragment");
                activity6.removeFragmentByTag("QuestionProjectorFragment");
                // After the fragments are gone, the three item collections held by the activity
                // are emptied.
                ActivityUtils.clear(activity6.getPendingItems());
                ActivityUtils.clear(activity6.getQueuedItems());
                ActivityUtils.clear(activity6.getRetainedItems());
                break;
            default:
                UnifiedSessionJoinActivity activity7 = this.activity;
                int defaultInt7 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Any actionId outside 0 to 5 reaches this branch.
                activity7.leaveCurrentModule();
                break;
        }
    }

    /**
     * actionId picks the case in run(); any value outside 0 to 5 leaves the current module.
     */
    public JoinActivityAction(UnifiedSessionJoinActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
