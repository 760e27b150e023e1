/*
 * Deletes the current user's profile image when invoked with a string, using the view model's
 * portal id, event id and loaded profile id. The profile LiveData must hold a value first; if it
 * is null the not-null check throws before any request is made.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

public final class EmailSignInAction extends Lambda implements Function1 {
    public final ProfileEditViewModel viewModel;

    public EmailSignInAction(ProfileEditViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        BackstageApi apiService = ApiClientProvider.getApiService();
        String portalId = this.viewModel.getPortalId();
        String eventId = this.viewModel.getEventId();
        UserProfileEntity userProfileEntity = this.viewModel.profile.getValue();
        Intrinsics.checkNotNull(userProfileEntity);
        // The argument goes last in the call, after the portal, profile and event ids, and the
        // call's result is returned unchanged.
        return apiService.deleteProfileImage(portalId, userProfileEntity.getId(), eventId, str);
    }
}
