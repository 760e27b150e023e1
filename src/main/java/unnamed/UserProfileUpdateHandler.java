/*
 * Handles a saved user profile for the edit-profile sheet. A profile with a non-empty id also
 * updates the avatar view in the sheet's binding. In every case the profile is stored on the
 * sheet, the sheet refreshes, and a localized success toast is shown, after which Unit is
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;
import com.zoho.backstage.view.imageView.AvatarView;

public final class UserProfileUpdateHandler extends Lambda implements Function1 {
    public final EditProfileBottomSheet fragment;

    public UserProfileUpdateHandler(EditProfileBottomSheet profileViewModel) {
        super(1);
        this.fragment = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
        UserProfileEntity savedProfile;
        // An empty id skips only the avatar update; the profile is still stored and refreshed
        // below.
        if (userProfileEntity.getId().length() > 0) {
            savedProfile = userProfileEntity;
        } else {
            savedProfile = null;
        }
        if (savedProfile != null) {
            AvatarView avatarView = this.fragment.getBaseBinding().activityEditProfileAvatarAv;
            avatarView.setUserProfile(savedProfile);
        }
        EditProfileBottomSheet profileViewModel = this.fragment;
        profileViewModel.setUserProfile(userProfileEntity);
        profileViewModel.refreshProfile();
        JoinDialogs.showToast(LanguageStrings.get("msg.member.profile.successfully.saved"));
        return Unit.INSTANCE;
    }
}
