package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The save button of the edit profile screen: sends the edited first and last name, designation and
 * organization to the server as the event's minimal profile (as the quick edit in the venue does),
 * then stores them in the user's profile and closes the screen. An empty first name is refused with
 * its own message, and nothing is sent while the device is offline. The case id tells the call
 * sites apart and does not change the behaviour.
 */
public final class ProfileActionClickListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    private final int caseId;

    public ProfileActionClickListener(EditProfileActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        UserProfileEntity profile = activity.userProfile;
        if (profile == null) {
            return;
        }
        ActivityEditProfileBinding binding = activity.getBinding();
        String firstName = binding.activityEditProfileFirstNameEt.getText().toString().trim();
        if (firstName.isEmpty()) {
            String label = LanguageStrings.get("msg.error.profile.first.name.empty");
            Snackbar.make(binding.getRoot(), label != null ? label : activity.getString(R.string.first_name_empty),
                    Snackbar.LENGTH_LONG).show();
            return;
        }
        if (!NetworkUtil.isConnected(activity)) {
            JoinDialogs.showToast(R.string.no_internet);
            return;
        }
        String lastName = binding.activityEditProfileLastNameEt.getText().toString().trim();
        String designation = binding.activityEditProfileDesignationEt.getText().toString().trim();
        String company = binding.activityEditProfileCompanyEt.getText().toString().trim();
        JsonObject edited = new JsonObject();
        edited.addProperty("name", firstName);
        edited.addProperty("lastName", lastName);
        edited.addProperty("designation", designation);
        edited.addProperty("company", company);
        JsonObject request = new JsonObject();
        request.add("minimalProfileData", edited);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString());
        UserProfileEntity saved = new UserProfileEntity(profile.getId(), firstName, lastName, profile.getAvatar(),
                company, designation, profile.getDescription(), profile.getSkills(), profile.getTelephone(),
                profile.getAlternateTelephone(), profile.getAddress(), profile.getEmail(), profile.getPortal(),
                profile.getEvent());

        Dialog loader = new Dialog(activity, R.style.myDialogTheme);
        loader.setCancelable(false);
        loader.setContentView(ActivityUtils.getInflater(activity).inflate(R.layout.loader_dialog, null));
        activity.getDisposables().add(SignInHelper.fetchAccessToken(activity, null)
                .flatMapCompletable(token -> ApiClientProvider.getApiService()
                        .updateConferenceProfiles(activity.getPortalId(), activity.getEventId(), body, token))
                .doOnComplete(() -> BackstageDatabase.getInstance().userProfileDao().insert(saved))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loader.show())
                .doFinally(loader::dismiss)
                .subscribe(() -> {
                    activity.userProfile = saved;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }, new ConsumerWrapper(new AvatarErrorHandler(activity))));
    }
}
