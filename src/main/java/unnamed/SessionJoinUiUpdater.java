/*
 * Runs one of nine UI updates on a SessionJoinActivity, chosen by the action code given at
 * construction. Code 0 hides the questions badge, and 1 syncs the mic and video buttons with
 * permission and publish state. Codes 2 and 6 show and hide the progress card, and 3 toggles the
 * exhibitor drawer entry. Code 4 sends leave events, 5 shows the left-session screen, 7 drops
 * projector fragments and pending dialogs, and 8 restores drawer entries. Every branch touches
 * views, so run must execute on the UI thread; action 1 also starts action 3 through
 * runOnUiThread.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.ZImageView;

public final class SessionJoinUiUpdater implements Runnable {
    /**
     * Selects the branch of run; codes 0 to 8 each have one, and any other value falls to the
     * default toast.
     */
    public final int action;

    /**
     * The activity whose views and flags run reads and writes; it also serves as the Context for
     * the default toast.
     */
    public final SessionJoinActivity activity;

    /**
     * The code is fixed for the life of the runnable, so each kind of update needs its own
     * instance.
     */
    public SessionJoinUiUpdater(SessionJoinActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Set only in action 1's presenting block: true when the mic or the camera is on.
        boolean z;
        // Every case ends in a return, so no case falls through into the next.
        switch (this.action) {
            case 0:
                SessionJoinActivity sessionJoinActivity2 = this.activity;
                int i = SessionJoinActivity.initialIndex;
                // Throws if the activity is null, before any view is touched; each branch starts
                // with the same check.
                Intrinsics.checkNotNullParameter(sessionJoinActivity2, "this$0");
                // Action 0 only hides the badge of the questions entry of the bottom navigation.
                sessionJoinActivity2.getBaseBinding().activitySessionJoinBnv.getOrCreateBadge(R.id.menu_questions).setVisible(false);
                return;
            case 1:
                SessionJoinActivity sessionJoinActivity3 = this.activity;
                int i2 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity3, "this$0");
                // The mic icon and tag always change together, so keep them paired. The stroked
                // icon is set first. It is then replaced by the filled "on" icon only when ContextCompat.checkSelfPermission
                // returns 0 for RECORD_AUDIO and audio is published; otherwise the filled muted
                // icon is used.
                if (sessionJoinActivity3.micOn) {
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageResource(R.drawable.ic_mic_mute_stroked);
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.mic_access_approved));
                    if ((ContextCompat.checkSelfPermission(sessionJoinActivity3, "android.permission.RECORD_AUDIO") == 0) && sessionJoinActivity3.audioPublished) {
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageDrawable(sessionJoinActivity3.getDrawable(R.drawable.ic_mic_filled));
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.mic_unmuted_with_permission));
                    } else {
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageResource(R.drawable.ic_mic_mute_filled);
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.mic_muted_with_permission));
                    }
                } else if (sessionJoinActivity3.audioState == JoinStatusConstants.MUTED_BY_HOST) {
                    // With the mic off, only a host mute restyles the button, to the stroked icon
                    // tagged muted-by-host; any other audio state leaves the mic button as it was.
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageResource(R.drawable.ic_mic_mute_stroked);
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.mic_muted_by_host));
                }
                // With the camera on, the video button is shown if needed. It then gets the same
                // stroked-then-filled handling as the mic, gated on the CAMERA permission and
                // publisherHasVideo.
                if (sessionJoinActivity3.cameraOn) {
                    View videoFabView = sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab;
                    Intrinsics.checkNotNullExpressionValue(videoFabView, "baseBinding.activitySessionJoinVideoFab");
                    // A visibility of 0 is View.VISIBLE, so show runs only when the button is
                    // invisible or gone.
                    if (!(videoFabView.getVisibility() == 0)) {
                        FloatingActionButton floatingActionButton2 = sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "baseBinding.activitySessionJoinVideoFab");
                        ViewVisibility.show(floatingActionButton2);
                    }
                    // The stroked icon and approved tag are a baseline that the permission check
                    // below overwrites in either outcome.
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setImageDrawable(sessionJoinActivity3.getDrawable(R.drawable.ic_video_mute_stroked));
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setTag(sessionJoinActivity3.getString(R.string.video_access_approved));
                    // 0 is PackageManager.PERMISSION_GRANTED; the filled unmuted icon needs both
                    // the permission and a publisher that has video.
                    if ((ContextCompat.checkSelfPermission(sessionJoinActivity3, "android.permission.CAMERA") == 0) && sessionJoinActivity3.publisherHasVideo) {
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setImageDrawable(sessionJoinActivity3.getDrawable(R.drawable.ic_video_filled));
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setTag(sessionJoinActivity3.getString(R.string.video_unmuted_with_permission));
                    } else {
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setImageDrawable(sessionJoinActivity3.getDrawable(R.drawable.ic_video_mute_filled));
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setTag(sessionJoinActivity3.getString(R.string.video_muted_with_permission));
                    }
                } else if (sessionJoinActivity3.videoState == JoinStatusConstants.MUTED_BY_HOST) {
                    // Camera off and muted by host: the button stays and gets the stroked icon
                    // with the muted-by-host tag.
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setImageDrawable(sessionJoinActivity3.getDrawable(R.drawable.ic_video_mute_stroked));
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab.setTag(sessionJoinActivity3.getString(R.string.video_muted_by_host));
                } else {
                    // Camera off and not muted by host: the video button is hidden rather than
                    // restyled.
                    FloatingActionButton floatingActionButton3 = sessionJoinActivity3.getBaseBinding().activitySessionJoinVideoFab;
                    Intrinsics.checkNotNullExpressionValue(floatingActionButton3, "baseBinding.activitySessionJoinVideoFab");
                    ViewVisibility.hide(floatingActionButton3);
                }
                // When the Sessions tab is active, audio is in its default state and the session
                // is not local, action 3 refreshes the exhibitor drawer entry. runOnUiThread runs
                // it at once when already on the UI thread and queues it otherwise.
                if (Intrinsics.areEqual(UserSession.INSTANCE.getActiveTab(), "SESSIONS") && sessionJoinActivity3.audioState == JoinStatusConstants.DEFAULT && !sessionJoinActivity3.isLocal) {
                    sessionJoinActivity3.runOnUiThread(new SessionJoinUiUpdater(sessionJoinActivity3, 3));
                }
                if (sessionJoinActivity3.isPresenting) {
                    // The flag is cleared first, so this block runs once for each time
                    // isPresenting is set.
                    sessionJoinActivity3.isPresenting = false;
                    boolean z2 = sessionJoinActivity3.micOn;
                    // z is true when the mic or the camera is on; for example, micOn false and
                    // cameraOn true give true.
                    if (!z2 && !sessionJoinActivity3.cameraOn) {
                        z = false;
                    } else {
                        z = true;
                    }
                    // When something is on and something is published, this calls
                    // applyAudioMute(false) if video is connected and the mic is off. Otherwise it
                    // calls updateVideoState(false, true) if audio is connected and the camera is
                    // off; when neither holds, no call is made.
                    if (z && (sessionJoinActivity3.audioPublished || sessionJoinActivity3.publisherHasVideo)) {
                        ConferenceManager conferenceManager = ConferenceManager.INSTANCE;
                        if (ConferenceManager.isVideoConnected && !z2) {
                            conferenceManager.applyAudioMute(false);
                        } else if (ConferenceManager.isAudioConnected && !sessionJoinActivity3.cameraOn) {
                            conferenceManager.updateVideoState(false, true);
                        }
                    } else {
                        // Reached when z is false or neither audio nor video is published. Traced
                        // case by case, both arguments evaluate to false: with z false each
                        // ternary yields z, and otherwise each published flag fails its test.
                        ConferenceManager.INSTANCE.stopStreaming((!z2 || !sessionJoinActivity3.audioPublished) ? false : z, (!sessionJoinActivity3.cameraOn || !sessionJoinActivity3.publisherHasVideo) ? false : z);
                    }
                    // These resets come after the mic button was styled above, so when
                    // pendingAccess or hasVideoAccess is set, the plus icon and send-request tag
                    // are what remain.
                    if (sessionJoinActivity3.pendingAccess) {
                        sessionJoinActivity3.pendingAccess = false;
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageResource(R.drawable.ic_mic_plus);
                        sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.send_request));
                    }
                }
                // The same reset for hasVideoAccess, checked even when not presenting; both paths
                // return.
                if (sessionJoinActivity3.hasVideoAccess) {
                    sessionJoinActivity3.hasVideoAccess = false;
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setImageResource(R.drawable.ic_mic_plus);
                    sessionJoinActivity3.getBaseBinding().activitySessionJoinMicFab.setTag(sessionJoinActivity3.getString(R.string.send_request));
                    return;
                }
                return;
            // Shows the progress card and its Lottie animation; action 6 reverses both.
            case 2:
                SessionJoinActivity sessionJoinActivity4 = this.activity;
                int i3 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity4, "this$0");
                CardView cardView = sessionJoinActivity4.getBaseBinding().activitySessionJoinProgressCard;
                Intrinsics.checkNotNullExpressionValue(cardView, "baseBinding.activitySessionJoinProgressCard");
                ViewVisibility.show(cardView);
                LottieAnimationView lottieAnimationView = sessionJoinActivity4.getBaseBinding().activitySessionJoinLav;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "baseBinding.activitySessionJoinLav");
                ViewVisibility.show(lottieAnimationView);
                return;
            case 3:
                SessionJoinActivity sessionJoinActivity5 = this.activity;
                int i4 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity5, "this$0");
                // Queries all exhibitors from the database: a non-empty list shows and enables the
                // drawer entry, and an empty one sets it to 8, View.GONE.
                if (!sessionJoinActivity5.database.exhibitorDao().getAll().isEmpty()) {
                    ZTextView zTextView = sessionJoinActivity5.getBaseBinding().activitySessionJoinDrawerExhibitorTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySessionJoinDrawerExhibitorTv");
                    ViewVisibility.show(zTextView);
                    sessionJoinActivity5.getBaseBinding().activitySessionJoinDrawerExhibitorTv.setEnabled(true);
                    return;
                }
                sessionJoinActivity5.getBaseBinding().activitySessionJoinDrawerExhibitorTv.setVisibility(8);
                return;
            case 4:
                SessionJoinActivity sessionJoinActivity6 = this.activity;
                int i5 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity6, "this$0");
                // Leave handling is delegated entirely to sendLeaveEvents.
                sessionJoinActivity6.sendLeaveEvents();
                return;
            case 5:
                SessionJoinActivity sessionJoinActivity7 = this.activity;
                int i6 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity7, "this$0");
                // Hides the exit icon, the expo icon and the session name and time, then shows the
                // presentation icon with the Sessions wording.
                ImageView imageView = sessionJoinActivity7.getBaseBinding().activitySessionJoinExitIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "baseBinding.activitySessionJoinExitIv");
                ViewVisibility.hide(imageView);
                ZImageView zImageView = sessionJoinActivity7.getBaseBinding().activitySessionJoinExpoIconIv;
                Intrinsics.checkNotNullExpressionValue(zImageView, "baseBinding.activitySessionJoinExpoIconIv");
                ViewVisibility.hide(zImageView);
                ZTextView zTextView2 = sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionNameTv;
                Intrinsics.checkNotNullExpressionValue(zTextView2, "baseBinding.activitySessionJoinSessionNameTv");
                ViewVisibility.hide(zTextView2);
                ZTextView zTextView3 = sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionTimeTv;
                Intrinsics.checkNotNullExpressionValue(zTextView3, "baseBinding.activitySessionJoinSessionTimeTv");
                ViewVisibility.hide(zTextView3);
                // The round image gets its presentation drawable before it is made visible.
                sessionJoinActivity7.getBaseBinding().activitySessionJoinRoundIv.setImageDrawable(sessionJoinActivity7.getDrawable(R.drawable.ic_presentation));
                ImageView imageView2 = sessionJoinActivity7.getBaseBinding().activitySessionJoinRoundIv;
                Intrinsics.checkNotNullExpressionValue(imageView2, "baseBinding.activitySessionJoinRoundIv");
                ViewVisibility.show(imageView2);
                // These Sessions texts are the defaults: a null active tab, ONE-ONE_MEETING or any
                // unlisted tab keeps them.
                sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(sessionJoinActivity7.getString(R.string.join_live_sessions_from_tab));
                // The subtitle is cleared to an empty string whatever the active tab.
                sessionJoinActivity7.getBaseBinding().activitySessionJoinSubtitleTv.setText("");
                ZTextView zTextView4 = sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionEndContentTv;
                Intrinsics.checkNotNullExpressionValue(zTextView4, "baseBinding.activitySessionJoinSessionEndContentTv");
                ViewVisibility.show(zTextView4);
                sessionJoinActivity7.getBaseBinding().activitySessionJoinViewModuleBtn.setText(sessionJoinActivity7.getString(R.string.view_sessions));
                ZTextView zTextView5 = sessionJoinActivity7.getBaseBinding().activitySessionJoinViewModuleBtn;
                Intrinsics.checkNotNullExpressionValue(zTextView5, "baseBinding.activitySessionJoinViewModuleBtn");
                ViewVisibility.show(zTextView5);
                // The active tab is read from UserSession at run time, after the defaults are in
                // place.
                String activeTab = UserSession.INSTANCE.getActiveTab();
                // The null check must come first, because switching on a null String throws
                // NullPointerException.
                if (activeTab != null) {
                    switch (activeTab) {
                        // Exhibitors, Sessions and Networking each close the exhibitor channel
                        // when one is set and call showMessage(null) on the status listener before
                        // replacing the texts.
                        case "EXHIBITORS": {
                            GlobalEventHolder.ExhibitorChannel exhibitorChannel = GlobalEventHolder.exhibitorChannel;
                            if (exhibitorChannel != null) {
                                exhibitorChannel.close();
                            }
                            StatusListener singleton = GlobalEventHolder.statusListener;
                            if (singleton != null) {
                                singleton.showMessage(null);
                            }
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(sessionJoinActivity7.getString(R.string.exhibitor_leave));
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinViewModuleBtn.setText(sessionJoinActivity7.getString(R.string.view_exhibitors));
                            return;
                        }
                        // Re-sets the same Sessions texts that were already set as defaults.
                        case "SESSIONS": {
                            GlobalEventHolder.ExhibitorChannel exhibitorChannel2 = GlobalEventHolder.exhibitorChannel;
                            if (exhibitorChannel2 != null) {
                                exhibitorChannel2.close();
                            }
                            StatusListener singleton2 = GlobalEventHolder.statusListener;
                            if (singleton2 != null) {
                                singleton2.showMessage(null);
                            }
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(sessionJoinActivity7.getString(R.string.join_live_sessions_from_tab));
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinViewModuleBtn.setText(sessionJoinActivity7.getString(R.string.view_sessions));
                            return;
                        }
                        case "NETWORKING": {
                            GlobalEventHolder.ExhibitorChannel exhibitorChannel3 = GlobalEventHolder.exhibitorChannel;
                            if (exhibitorChannel3 != null) {
                                exhibitorChannel3.close();
                            }
                            StatusListener singleton3 = GlobalEventHolder.statusListener;
                            if (singleton3 != null) {
                                singleton3.showMessage(null);
                            }
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinSessionEndContentTv.setText(sessionJoinActivity7.getString(R.string.network_leave));
                            sessionJoinActivity7.getBaseBinding().activitySessionJoinViewModuleBtn.setText(sessionJoinActivity7.getString(R.string.view_network_tables));
                            return;
                        }
                        // Only calls showMessage(null); the exhibitor channel stays open and the
                        // default texts remain.
                        case "ONE-ONE_MEETING": {
                            StatusListener singleton4 = GlobalEventHolder.statusListener;
                            if (singleton4 != null) {
                                singleton4.showMessage(null);
                                return;
                            }
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    return;
                }
            case 6:
                SessionJoinActivity sessionJoinActivity8 = this.activity;
                int i7 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity8, "this$0");
                // The animation is cancelled before both views are hidden.
                sessionJoinActivity8.getBaseBinding().activitySessionJoinLav.cancelAnimation();
                LottieAnimationView lottieAnimationView2 = sessionJoinActivity8.getBaseBinding().activitySessionJoinLav;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "baseBinding.activitySessionJoinLav");
                ViewVisibility.hide(lottieAnimationView2);
                CardView cardView2 = sessionJoinActivity8.getBaseBinding().activitySessionJoinProgressCard;
                Intrinsics.checkNotNullExpressionValue(cardView2, "baseBinding.activitySessionJoinProgressCard");
                ViewVisibility.hide(cardView2);
                return;
            case 7:
                SessionJoinActivity sessionJoinActivity9 = this.activity;
                int i8 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(sessionJoinActivity9, "this$0");
                // Removes the poll, poll-result and question projector fragments by tag. It then
                // passes the pending direct-chat, poll and question dialogs to ActivityUtils.clear.
                sessionJoinActivity9.removeFragmentByTag("PollsProjectorFragment");
                sessionJoinActivity9.removeFragmentByTag("PollResultFragment");
                sessionJoinActivity9.removeFragmentByTag("QuestionProjectorFragment");
                ActivityUtils.clear(sessionJoinActivity9.pendingDirectChats);
                ActivityUtils.clear(sessionJoinActivity9.pendingPolls);
                ActivityUtils.clear(sessionJoinActivity9.pendingQuestions);
                return;
            case 8:
                SessionJoinActivity sessionJoinActivity10 = this.activity;
                Intrinsics.checkNotNullParameter(sessionJoinActivity10, "this$0");
                int i9 = SessionJoinActivity.initialIndex;
                // Restores full opacity on the Sessions, Networking and Exhibitor drawer entries,
                // then calls SessionJoinActivity.refreshOverlays with this activity.
                sessionJoinActivity10.getBaseBinding().activitySessionJoinDrawerSessionsTv.setAlpha(1.0f);
                sessionJoinActivity10.getBaseBinding().activitySessionJoinDrawerNetworkingTv.setAlpha(1.0f);
                sessionJoinActivity10.getBaseBinding().activitySessionJoinDrawerExhibitorTv.setAlpha(1.0f);
                SessionJoinActivity.refreshOverlays(sessionJoinActivity10);
                return;
            default:
                // Any code outside 0 to 8, negatives included, lands here and shows the
                // something-went-wrong string as a toast.
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                JoinDialogs.showToast(context.getString(R.string.something_went_wrong));
                return;
        }
    }
}
