/*
 * Runnable that refreshes the attendee card on the session-join screen. It derives a role label
 * from the join details' profile, tints and fills the role text, and loads stored profile metadata
 * for the avatar and name. When the connected flag is false, it also sets a muted-mic icon and
 * reapplies the tint. The constructor only stores its arguments and run reads them later, so the
 * activity's join details must be set before the task runs; both reads are null-checked and throw
 * if absent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZTextView;


/**
 * Drives UnifiedSessionJoinActivity when the sign-in state changes. (Type 0, the event screen's
 * part of this shrinker-merged class, is EventSignInStateTask.) The target must be a
 * UnifiedSessionJoinActivity, or the cast throws ClassCastException.
 */
public final class ActivityJoinTask implements Runnable {
    /**
     * Selects the branch in run; the switch has only a default branch, so every value takes the
     * same path.
     */
    public final int type;
    public final BaseActivity target;
    public final boolean connected;

    /**
     * Arguments arrive in a different order than the fields are declared: activity, connected
     * flag, then type.
     */
    public ActivityJoinTask(BaseActivity baseActivity, boolean z, int i) {
        type = i;
        target = baseActivity;
        connected = z;
    }

    @Override
    public final void run() {
        String name = null;
        int i2 = type;
        switch (i2) {
            // Type 0 (the event screen's sign-in state change) is EventSignInStateTask.
            default:
                UnifiedSessionJoinActivity this_run2 = ((UnifiedSessionJoinActivity) target);
                final boolean z2 = connected;
                int i4 = UnifiedSessionJoinActivity.DEFAULT_INT;
                // Fails fast when the stored activity is null, before any view or database access.
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                Context baseContext = this_run2.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "this.baseContext");
                JoinSessionDetailsResponse joinSessionDetailsResponse = this_run2.getJoinDetails();
                Intrinsics.checkNotNull(joinSessionDetailsResponse);
                // This role label is reused for the tint colour, for the role text and for the
                // second tint in the muted branch.
                String strB = LabelUtils.roleLabel(baseContext, joinSessionDetailsResponse.getProfile(), this_run2.getEventId());
                // In the one-to-one meeting module the role text is hidden, but the steps below
                // still tint it and set its text.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "ONE-ONE_MEETING")) {
                    ZTextView zTextView = this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardRoleTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                    ViewVisibility.hide(zTextView);
                }
                ZTextView zTextView2 = this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardRoleTv;
                Intrinsics.checkNotNullExpressionValue(zTextView2, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                BindingAdapters.setTint(zTextView2, LabelUtils.roleColor(this_run2, strB));
                ProfileMetasDao backstageDatabaseC0 = this_run2.getDatabase().profileMetasDao();
                JoinSessionDetailsResponse joinSessionDetailsResponse2 = this_run2.getJoinDetails();
                Intrinsics.checkNotNull(joinSessionDetailsResponse2);
                // A null lookup result goes to the avatar as is and leaves name null, so the mic
                // text is set to null.
                ProfileMetas profileMetasQ1 = backstageDatabaseC0.getByProfile(joinSessionDetailsResponse2.getProfile());
                this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv.setProfileMeta(profileMetasQ1);
                android.widget.TextView zTextView3 = this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardMicTv;
                if (profileMetasQ1 != null) {
                    name = profileMetasQ1.getName();
                }
                zTextView3.setText(name);
                this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardRoleTv.setText(strB);
                // When not connected, the mic text gets the muted icon in its left slot and the
                // role tint is applied again; when connected, neither changes here.
                if (!z2) {
                    this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardMicTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0);
                    ZTextView zTextView4 = this_run2.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardRoleTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView4, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                    BindingAdapters.setTint(zTextView4, LabelUtils.roleColor(this_run2, strB));
                    break;
                }
                break;
        }
    }
}
