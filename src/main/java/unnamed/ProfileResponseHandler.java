/*
 * Hands each ProfilesResponse to a SessionActiveUsersRunnable posted to the activity's UI thread,
 * together with the showAll flag, the activity and the profile ids fixed at construction. invoke
 * only schedules that work and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.onAir.ProfilesResponse;

import java.util.List;

public final class ProfileResponseHandler extends Lambda implements Function1 {
    public final SessionJoinActivity activity;
    public final boolean showAll;
    public final List<String> profileIds;

    public ProfileResponseHandler(SessionJoinActivity activity, boolean showAll, List<String> profileIds) {
        super(1);
        this.activity = activity;
        this.showAll = showAll;
        this.profileIds = profileIds;
    }

    @Override
    public final Object invoke(Object profileResponse) {
        // The argument must be a ProfilesResponse; any other type throws ClassCastException.
        ProfilesResponse response = (ProfilesResponse) profileResponse;
        activity.runOnUiThread(new SessionActiveUsersRunnable(response, showAll, activity, profileIds));
        return  Unit.INSTANCE;
    }
}
