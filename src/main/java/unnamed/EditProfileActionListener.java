/*
 * Picks one action by a case id fixed at construction. For the photo delete, it fetches an access
 * token, calls the delete endpoint, and only on success writes a copy of the profile without the
 * photo. That copy goes into the database, the activity's field and the avatar view. A
 * non-cancelable loader covers the request from subscription until it ends either way.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Actions of the edit profile screen. Case 0 (the "delete" text) removes the user's profile photo on
 * the server and then from the stored profile; case 1 (the action of the "camera permission
 * disabled" message) opens the app's system settings page, where the permission can be granted.
 */
public final class EditProfileActionListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    private final int caseId;

    public EditProfileActionListener(EditProfileActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // Only 0 deletes, and every other case id opens the settings page.
        if (caseId == 0) {
            deletePhoto();
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    private void deletePhoto() {
        UserProfileEntity profile = activity.userProfile;
        // With no loaded profile there is nothing to delete, so no request is made.
        if (profile == null) {
            return;
        }
        Dialog loader = new Dialog(activity, R.style.myDialogTheme);
        // Not cancelable, so the user cannot dismiss the loader while the request is still
        // running.
        loader.setCancelable(false);
        loader.setContentView(ActivityUtils.getInflater(activity).inflate(R.layout.loader_dialog, null));
        // The token is fetched first and the delete call waits on it. The loader is shown when the
        // chain is subscribed, and doFinally dismisses it after success or failure, on the main
        // thread because it follows observeOn.
        activity.getDisposables().add(SignInHelper.fetchAccessToken(activity, null)
                .flatMapCompletable(token -> ApiClientProvider.getApiService()
                        .deleteProfileImage(activity.getPortalId(), profile.getId(), activity.getEventId(), token))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loader.show())
                .doFinally(loader::dismiss)
                .subscribe(() -> {
                    // Every field is copied from the old profile except the one passed as null,
                    // which drops the photo.
                    UserProfileEntity withoutPhoto = new UserProfileEntity(profile.getId(), profile.getName(),
                            profile.getLastName(), null, profile.getCompany(), profile.getDesignation(),
                            profile.getDescription(), profile.getSkills(), profile.getTelephone(),
                            profile.getAlternateTelephone(), profile.getAddress(), profile.getEmail(),
                            profile.getPortal(), profile.getEvent());
                    // The copy is stored, then set on the activity and the avatar, so the screen
                    // and the table agree.
                    BackstageDatabase.getInstance().userProfileDao().insert(withoutPhoto);
                    activity.userProfile = withoutPhoto;
                    activity.getBinding().activityEditProfileAvatarAv.setUserProfile(withoutPhoto);
                    new PendingActionRunnable(activity, 14).run();
                }, new ConsumerWrapper(new AvatarErrorHandler(activity))));
    }
}
