/*
 * Given a token string, builds a profile update from the activity's view model and the captured
 * profile entity, and returns whatever the API client's updateUserProfile returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

public final class ProfileSaveLambda extends Lambda implements Function1 {
    public final ProfileEditActivity activity;
    public final UserProfileEntity entity;

    public ProfileSaveLambda(ProfileEditActivity activity, UserProfileEntity entity) {
        super(1);
        this.activity   = activity;
        this.entity     = entity;
    }

    @Override
    public final Object invoke(Object object) {
        String event = (String)object;
        // A null argument fails here with a Kotlin null-parameter exception naming "it", before
        // any API call is made.
        Intrinsics.checkNotNullParameter(event, "it");
        BackstageApi api = ApiClientProvider.getApi();
        // The argument is the session token the call is sent with.
        String authToken = event;
        ProfileEditViewModel viewModel = activity.getViewModel();

        // Portal and event ids and the request body are read from the view model at call time,
        // while the entity id is the one fixed at construction.
        return api.updateUserProfile(viewModel.getPortalId(), entity.getId(), viewModel.getEventId(),
                viewModel.prepareProfileRequest(), authToken);
    }
}
