package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The save button of the edit profile screen: sends the edited first and last name, designation and
 * organization to the server, stores the profile the server returns and closes the screen. An empty
 * first name is refused with its own message, and nothing is sent while the device is offline. The
 * case id tells the call sites apart and does not change the behaviour.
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
        JsonObject edited = new JsonObject();
        edited.addProperty("name", firstName);
        edited.addProperty("lastName", binding.activityEditProfileLastNameEt.getText().toString().trim());
        edited.addProperty("designation", binding.activityEditProfileDesignationEt.getText().toString().trim());
        edited.addProperty("company", binding.activityEditProfileCompanyEt.getText().toString().trim());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), edited.toString());

        Dialog loader = new Dialog(activity, R.style.myDialogTheme);
        loader.setCancelable(false);
        loader.setContentView(ActivityUtils.getInflater(activity).inflate(R.layout.loader_dialog, null));
        activity.getDisposables().add(SignInHelper.fetchAccessToken(activity, null)
                .flatMap(token -> ApiClientProvider.getApiService()
                        .updateUserProfile(activity.getPortalId(), profile.getId(), activity.getEventId(), body, token))
                .map(UserProfileResponse::transform)
                .doOnSuccess(saved -> BackstageDatabase.getInstance().userProfileDao().insert(saved))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loader.show())
                .doFinally(loader::dismiss)
                .subscribe(saved -> {
                    activity.userProfile = saved;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }, new ConsumerWrapper(new AvatarErrorHandler(activity))));
    }
}
