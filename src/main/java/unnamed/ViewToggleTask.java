/*
 * Handles a click on one of the join screen's media buttons. Mode 0 drives the video button; every
 * other mode drives the mic button. The button's tag holds its current status as localized text,
 * and each branch compares that tag with string resources to decide what to do. Toggling branches
 * rewrite the icon and tag, update the activity's publish flags and show a progress bar. They then
 * call ConferenceManager in a way that depends on its connection flags and room type.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;

public final class ViewToggleTask implements Runnable {

    public final int mode;
    public final View view;
    public final SessionJoinActivity activity;

    public ViewToggleTask(View view, SessionJoinActivity activity, int mode) {
        this.mode = mode;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                View view = this.view;
                SessionJoinActivity activity = this.activity;
                int i = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(view, "$v");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tag must hold exactly the localized text of one of these resources. The
                // branches below set the tag from the same resources, so the next click falls into
                // the opposite branch.
                Object requestStatus = view.getTag();
                if (Intrinsics.areEqual(requestStatus, activity.getString(R.string.video_access_approved))) {
                    // Approved video access, and a missing camera permission in the next branch,
                    // both post SessionJoinUiAction with code 2 to the UI thread and stop.
                    activity.runOnUiThread(new SessionJoinUiAction(activity, 2));
                    return;
                }

                if (Intrinsics.areEqual(requestStatus, activity.getString(R.string.video_muted_with_permission))) {
                    // The Android permission check returns 0 when the permission is granted.
                    boolean hasPermission = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0;
                    if (!hasPermission) {
                        activity.runOnUiThread(new SessionJoinUiAction(activity, 2));
                        return;
                    }

                    // The icon, tag and publisherHasVideo switch before any conference call, so
                    // the button already shows the unmuted state whichever call follows.
                    activity.getBaseBinding().videoToggleButton.setImageResource(R.drawable.ic_video_filled);
                    activity.getBaseBinding().videoToggleButton.setTag(activity.getString(R.string.video_unmuted_with_permission));
                    activity.publisherHasVideo = true;
                    ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinVideoPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinVideoPb");
                    ViewVisibility.show(progressBar);

                    // Without an audio connection, a stream is published carrying audio only if
                    // the mic is on and audio was published, and video only if the camera is on
                    // and video is wanted. With one, only the video state is updated.
                    if (!ConferenceManager.isAudioConnected) {
                        ConferenceManager.INSTANCE.publishStream(activity.micOn && activity.audioPublished,
                                activity.cameraOn && activity.publisherHasVideo);
                    } else {
                        ConferenceManager.INSTANCE.updateVideoState(activity.publisherHasVideo, true);
                    }
                    return;
                }

                if (Intrinsics.areEqual(requestStatus, activity.getString(R.string.video_unmuted_with_permission))) {
                    // Muting mirrors unmuting: the icon, tag and flag flip first and the progress
                    // bar shows.
                    activity.getBaseBinding().videoToggleButton.setImageResource(R.drawable.ic_video_mute_filled);
                    activity.getBaseBinding().videoToggleButton.setTag(activity.getString(R.string.video_muted_with_permission));
                    activity.publisherHasVideo = false;
                    ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinVideoPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinVideoPb");
                    ViewVisibility.show(progressBar);

                    if (!ConferenceManager.isAudioConnected) {
                        // Republishes with the current audio flag and video now false.
                        ConferenceManager.INSTANCE.publishStream(activity.audioPublished, activity.publisherHasVideo);
                    } else {
                        ConferenceManager.INSTANCE.updateVideoState(activity.publisherHasVideo, true);
                    }
                } else if (Intrinsics.areEqual(requestStatus, activity.getString(R.string.video_muted_by_host))) {
                    JoinDialogs.showToast(activity.getString(R.string.video_muted_by_host));
                }

                break;
            default:
                view = this.view;
                activity = this.activity;
                i = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The mic button uses the same tag-as-status scheme with its own set of strings.
                Object requestedStatus = view.getTag();
                if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.send_request))) {
                    // The dialog is shown through the globally held current activity's fragment
                    // manager, not this activity's. If no current activity is held, checkNotNull
                    // throws.
                    DialogFragment micRequestDialog = new MicRequestFragment();
                    BaseEventActivity baseEventActivity = GlobalEventHolder.currentActivity;
                    Intrinsics.checkNotNull(baseEventActivity);
                    micRequestDialog.show(baseEventActivity.getSupportFragmentManager(), "MicRequestFragment");
                    return;
                }

                if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.mic_access_approved))) {
                    // Approved mic access still needs the runtime audio permission, so this only
                    // starts the permission request.
                    activity.requestRecordAudioPermission();
                    return;
                }

                if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.mic_muted_with_permission))) {

                    boolean audioPermissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0;
                    if (!audioPermissionGranted) {
                        activity.requestRecordAudioPermission();
                        return;
                    }

                    ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinAudioPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinAudioPb");
                    ViewVisibility.show(progressBar);
                    activity.getBaseBinding().micToggleButton.setImageResource(R.drawable.ic_mic_filled);
                    activity.getBaseBinding().micToggleButton.setTag(activity.getString(R.string.mic_unmuted_with_permission));
                    activity.audioPublished = true;
                    // Unmute routing: with a video connection, only the audio mute state is
                    // changed. In a video room, the stream is republished with audio on. Otherwise
                    // an existing local publisher publishes again, or a new conference starts with
                    // the mic state and video only when the camera is on.
                    if (ConferenceManager.isVideoConnected) {
                        ConferenceManager.INSTANCE.applyAudioMute(true);
                    } else if(ConferenceManager.roomType == PluginType.VIDEOROOM) {
                        ConferenceManager.INSTANCE.publishStream(true, activity.publisherHasVideo);
                    } else {
                        if (ConferenceManager.localPublisher != null) {
                            ConferenceManager.localPublisher.publish(null, null);
                        } else {
                            boolean hasVideo = false;
                            if (activity.cameraOn) {
                                hasVideo = activity.publisherHasVideo;
                            }

                            ConferenceManager.INSTANCE.initAudioOrVideoConference(activity.micOn, hasVideo);
                        }
                    }
                    return;
                } else if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.mic_unmuted_with_permission))) {
                    activity.getBaseBinding().micToggleButton.setImageResource(R.drawable.ic_mic_mute_filled);
                    activity.getBaseBinding().micToggleButton.setTag(activity.getString(R.string.mic_muted_with_permission));
                    activity.audioPublished = false;
                    ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinAudioPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinAudioPb");
                    ViewVisibility.show(progressBar);
                    // Mute routing follows the same order. If neither a video connection nor a
                    // video room applies, there is nothing to mute, so the progress bar is hidden
                    // again and a toast reports it.
                    if (ConferenceManager.isVideoConnected) {
                        ConferenceManager.INSTANCE.applyAudioMute(activity.audioPublished);
                        return;
                    } else if(ConferenceManager.roomType == PluginType.VIDEOROOM) {
                        ConferenceManager.INSTANCE.publishStream(activity.audioPublished, activity.publisherHasVideo);
                        return;
                    } else {
                        progressBar.setVisibility(View.GONE);
                        JoinDialogs.showToast("mic not initialised");
                        return;
                    }
                } else if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.sent_request))) {
                    JoinDialogs.showToast(activity.getString(R.string.waiting_for_host_to_accept_req));
                    return;
                }

                if (Intrinsics.areEqual(requestedStatus, activity.getString(R.string.mic_muted_by_host))) {
                    JoinDialogs.showToast(activity.getString(R.string.mic_muted_by_host));
                }
                break;
        }
    }
}
