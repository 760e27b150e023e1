/*
 * Runnable posted to the session join screen that does one of two jobs chosen by kind, which the
 * constructor's argument order sets. Kind 0 loads the session, its track colour and the titles
 * from the database, fills the title, track and duration views, labels the button Join or
 * Register, swaps the broadcast status panel for the register panel and wires the button to
 * register. Kind 1 runs after a successful registration: it restores the button, hides the
 * progress bar, shows a toast and posts a kind 0 task in join mode.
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
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.room.entities.eventDetails.session.SessionEntity;

public final class SessionJoinTask implements Runnable {
    public final int kind;
    public final UnifiedSessionJoinActivity activity;
    public final String sessionId;
    public final boolean isJoin;

    @Override
    public final void run() {
        switch (kind) {
            case 0: 
                UnifiedSessionJoinActivity unifiedSessionJoinActivity = this.activity;
                String sessionId = this.sessionId;
                boolean isJoin = this.isJoin;
                int i = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity, "this$0");
                Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
                // Looked up by session id and the activity's event id; a missing session leaves
                // trackId null.
                SessionEntity sessionEntity = unifiedSessionJoinActivity.getDatabase().sessionDao().getSession(sessionId, unifiedSessionJoinActivity.getEventId());
                TrackDao trackDao = unifiedSessionJoinActivity.getDatabase().trackDao();
                String trackId = null;
                if (sessionEntity != null) {
                    trackId = sessionEntity.getTrackId();
                }
                // Throws when the session or its track id is missing, so the views below are only
                // filled for a session that has a track.
                Intrinsics.checkNotNull(trackId);
                Integer trackColor = trackDao.getTrackColor(trackId);
                // A track with no stored colour also throws here, before any view is touched.
                Intrinsics.checkNotNull(trackColor);
                int colorCode = trackColor.intValue();
                // trackName holds the session title from the translation table, and
                // sessionTrackName holds the track's title.
                String trackName = unifiedSessionJoinActivity.getDatabase().sessionTranslationDao().getTitle(sessionId);
                String sessionTrackName = unifiedSessionJoinActivity.getDatabase().trackDao().getTrackTitle(sessionEntity.getTrackId());
                unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinTitleTv.setText(trackName);
                unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinTrackTv.setText(sessionTrackName);
                TextView textView = unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinTrackTv;
                Intrinsics.checkNotNullExpressionValue(textView, "baseBinding.activitySessionJoinTrackTv");
                Drawable[] drawables = textView.getCompoundDrawables();
                Intrinsics.checkNotNullExpressionValue(drawables, "textView.compoundDrawables");
                // SRC_IN keeps each drawable's shape but paints it in the track colour; empty
                // drawable slots are null and are skipped.
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(colorCode, PorterDuff.Mode.SRC_IN));
                    }
                }
                unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinDurationTv.setText(TimeFormatter.formatDuration(sessionEntity.getDuration()));
                // The same isJoin is captured by the click listener below, so the label and the
                // registration call agree.
                if (isJoin) {
                    unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterBtn.setText(unifiedSessionJoinActivity.getString(R.string.join));
                } else {
                    unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterBtn.setText(unifiedSessionJoinActivity.getString(R.string.register));
                }
                // Hides the broadcast status panel and shows the register panel, so only one of
                // the two is visible.
                ConstraintLayout constraintLayout = unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySessionJoinBroadcastStatusCl");
                ViewVisibility.hide(constraintLayout);
                ConstraintLayout constraintLayout2 = unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "baseBinding.activitySessionJoinRegisterCl");
                ViewVisibility.show(constraintLayout2);
                unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterBtn.setOnClickListener(view -> {
                    // The register click: progress shown, button dimmed until the answer restores it.
                    ViewVisibility.show(unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterPb);
                    unifiedSessionJoinActivity.getBaseBinding().activitySessionJoinRegisterBtn.setAlpha(0.5f);
                    unifiedSessionJoinActivity.registerForSession(sessionId, isJoin);
                });
                return;
            default:
                UnifiedSessionJoinActivity unifiedSessionJoinActivity2 = this.activity;
                boolean isJoin2 = this.isJoin;
                String sessionId2 = this.sessionId;
                Intrinsics.checkNotNullParameter(unifiedSessionJoinActivity2, "this$0");
                Intrinsics.checkNotNullParameter(sessionId2, "$sessionId");
                int i2 = UnifiedSessionJoinActivity.DEFAULT_INT;
                // Undoes the dimming and the progress bar set by the kind 0 click listener.
                unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinRegisterBtn.setAlpha(1.0f);
                ProgressBar progressBar = unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinRegisterPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinRegisterPb");
                ViewVisibility.hide(progressBar);
                JoinDialogs.showToast(unifiedSessionJoinActivity2.getString(R.string.register_success));
                // Argument order (String, boolean) selects the kind 0 constructor, so this
                // posts a rebuild of the details and the button in join mode.
                unifiedSessionJoinActivity2.runOnUiThread(new SessionJoinTask(unifiedSessionJoinActivity2, sessionId2, true));
                // The label is also set directly, so it reads Join even before the posted rebuild
                // runs.
                unifiedSessionJoinActivity2.getBaseBinding().activitySessionJoinRegisterBtn.setText(unifiedSessionJoinActivity2.getString(R.string.join));
                return;
        }
    }

    /**
     * Boolean before String: builds a kind 1 task, the post-registration handler.
     */
    public SessionJoinTask(UnifiedSessionJoinActivity unifiedSessionJoinActivity, boolean z, String str) {
        this.kind = 1;
        this.activity = unifiedSessionJoinActivity;
        this.isJoin = z;
        this.sessionId = str;
    }

    /**
     * String before boolean: builds a kind 0 task that fills the screen.
     */
    public SessionJoinTask(UnifiedSessionJoinActivity unifiedSessionJoinActivity, String str, boolean z) {
        this.kind = 0;
        this.activity = unifiedSessionJoinActivity;
        this.sessionId = str;
        this.isJoin = z;
    }
}
