/*
 * Stores a ProfilesResponse's profile metas in the database, then hands a follow-up for the active
 * users list to the activity's UI thread. When the flag is set, a DispatchRunnable3 is posted.
 * Otherwise a DeferredActionRunnable is posted, but only while the current module is NETWORKING.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.onAir.ProfilesResponse;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.List;

public final class SessionActiveUsersRunnable implements Runnable {
    public final boolean f$1;
    public final SessionJoinActivity f$2;
    public final ProfilesResponse f$0;
    public final List f$3;

    public SessionActiveUsersRunnable(ProfilesResponse profilesResponse, boolean z, SessionJoinActivity sessionJoinActivity, List activeUsers) {
        this.f$0 = profilesResponse;
        this.f$1 = z;
        this.f$2 = sessionJoinActivity;
        this.f$3 = activeUsers;
    }

    @Override
    public final void run() {
        ProfilesResponse profilesResponse = this.f$0;
        boolean z = this.f$1;
        SessionJoinActivity this$0 = this.f$2;
        List activeUsers = this.f$3;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(activeUsers, "$activeUsers");
        // The insert runs on the thread that calls run and finishes before either UI follow-up is
        // handed over.
        BackstageDatabase.holder.getInstance().profileMetasDao().insertAll(profilesResponse.getProfileMetas());
        if (z) {
            int i = SessionJoinActivity.initialIndex;
            this$0.runOnUiThread(new DispatchRunnable3(activeUsers, this$0, 14));
        } else {
            // When the flag is false and the module is anything else, the insert is the only
            // effect.
            if (Intrinsics.areEqual(UserSession.INSTANCE.getCurrentModule(), "NETWORKING")) {
                this$0.runOnUiThread(new DeferredActionRunnable(this$0, activeUsers, 15));
            }
        }
    }
}
