/*
 * Runnable that performs one of three jobs, chosen by $r8$classId. Job 0 loads a session and its
 * track from the activity's database and fills the join screen: title, track name tinted in the
 * track colour, duration, a join or register button, and the visible register panel. Job 1
 * finishes a successful registration: it restores the button, hides the progress bar and shows a
 * toast. It reruns job 0 when the flag is set and relabels the button join. Any other id turns the
 * camera torch on or off and passes the result to a future completer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;

public final class SessionJoinRunnable implements Runnable {
    /**
     * Picks the job in run. The four-argument constructor takes it explicitly, while the
     * three-argument one fixes it at 1.
     */
    public final int $r8$classId;
    public final boolean f$1;
    /**
     * Typed Object because its meaning depends on the job: for jobs 0 and 1, f$0 is the activity
     * and f$2 the session id; for the others, they are the camera control and the completer.
     */
    public final Object f$0;
    public final Object f$2;

    /**
     * The boolean comes third here but is stored in f$1, while obj2 goes to f$2.
     */
    public SessionJoinRunnable(Object obj, Object obj2, boolean z, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$2 = obj2;
        this.f$1 = z;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                SessionJoinActivity this$0 = (SessionJoinActivity) this.f$0;
                String sessionId = (String) this.f$2;
                boolean z = this.f$1;
                int i2 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
                // This job needs the session to exist, to have a track id, and to have a stored
                // track colour. Otherwise checkNotNull throws before any view is changed. The
                // queries run on whichever thread calls run.
                SessionEntity sessionEntity = this$0.database.sessionDao().getSession(sessionId, this$0.getEventId());
                String trackId = sessionEntity == null ? null : sessionEntity.getTrackId();
                Intrinsics.checkNotNull(trackId);
                Integer trackColor = this$0.database.trackDao().getTrackColor(trackId);
                Intrinsics.checkNotNull(trackColor);
                int intValue = trackColor;
                String sessionName = this$0.database.sessionDao().getSessionName(sessionId);
                // sessionEntity cannot be null here, because a null session would already have
                // failed the track id check above.
                String trackName = this$0.database.trackDao().getTrackTitle(sessionEntity.getTrackId());
                this$0.getBaseBinding().activitySessionJoinTitleTv.setText(sessionName);
                this$0.getBaseBinding().activitySessionJoinTrackTv.setText(trackName);
                TextView textView = this$0.getBaseBinding().activitySessionJoinTrackTv;
                Intrinsics.checkNotNullExpressionValue(textView, "baseBinding.activitySessionJoinTrackTv");
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                Intrinsics.checkNotNullExpressionValue(compoundDrawables, "textView.compoundDrawables");
                // Tints each non-null compound drawable (left, top, right, bottom) with the track
                // colour. SRC_IN keeps the drawable's shape and replaces its colours.
                int length = compoundDrawables.length;
                for (int i3 = 0; i3 < length; i3++) {
                    Drawable drawable = compoundDrawables[i3];
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(intValue, PorterDuff.Mode.SRC_IN));
                    }
                }
                this$0.getBaseBinding().activitySessionJoinDurationTv.setText(TimeFormatter.formatDuration(sessionEntity.getDuration()));
                // The flag decides the label: join when true, register otherwise. The same flag is
                // passed to registerForSession when the button is clicked.
                if (z) {
                    this$0.getBaseBinding().activitySessionJoinActionBtn.setText(this$0.getString(R.string.join));
                } else {
                    this$0.getBaseBinding().activitySessionJoinActionBtn.setText(this$0.getString(R.string.register));
                }
                ConstraintLayout constraintLayout = this$0.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                // Swaps the broadcast status panel for the register panel.
                ViewVisibility.hide(constraintLayout);
                ConstraintLayout constraintLayout2 = this$0.getBaseBinding().activitySessionJoinRegisterCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "baseBinding.activitySessionJoinRegisterCl");
                ViewVisibility.show(constraintLayout2);
                // The listener captures this sessionId and flag, so a later click registers for
                // this same session.
                this$0.getBaseBinding().activitySessionJoinActionBtn.setOnClickListener(view -> this$0.registerForSession(sessionId, z));
                return;
            case 1:
                SessionJoinActivity this$02 = (SessionJoinActivity) this.f$0;
                boolean z2 = this.f$1;
                String sessionId2 = (String) this.f$2;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(sessionId2, "$sessionId");
                int i4 = SessionJoinActivity.initialIndex;
                // Resets the button to full opacity and hides the register progress bar before the
                // success toast is shown.
                this$02.getBaseBinding().activitySessionJoinActionBtn.setAlpha(1.0f);
                ProgressBar progressBar = this$02.getBaseBinding().activitySessionJoinRegisterPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinRegisterPb");
                ViewVisibility.hide(progressBar);
                JoinDialogs.showToast(this$02.getString(R.string.register_success));
                if (z2) {
                    // Queues job 0 with the same activity, session id and flag.
                    // Activity.runOnUiThread runs it at once when called on the UI thread and
                    // posts it otherwise.
                    this$02.runOnUiThread(new SessionJoinRunnable(this$02, sessionId2, z2, 0));
                }
                // Runs whatever the flag is, so the button reads join even when job 0 is not
                // queued.
                this$02.getBaseBinding().activitySessionJoinActionBtn.setText(this$02.getString(R.string.join));
                return;
            default:
                // CameraX's torch request: the camera control's torch result completes the future's completer.
                androidx.camera.core.impl.utils.futures.Futures.propagate(((androidx.camera.core.CameraControl) this.f$0).enableTorch(this.f$1), (androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>) this.f$2);
                return;
        }
    }

    /**
     * Builds a job-1 runnable. Its arguments come in a different order from the general
     * constructor: activity, flag, then session id.
     */
    public SessionJoinRunnable(SessionJoinActivity sessionJoinActivity, boolean z, String sessionId) {
        this.$r8$classId = 1;
        this.f$0 = sessionJoinActivity;
        this.f$1 = z;
        this.f$2 = sessionId;
    }
}
