package unnamed;

import android.view.View;

import com.zoho.backstage.activity.EditProfileActivity;

/**
 * The "change photo" text on the edit profile screen: like the camera icon, a click opens the
 * profile photo options. The case id tells the call sites apart and does not change the behaviour.
 */
public final class ProfileFieldClickListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    private final int caseId;

    public ProfileFieldClickListener(EditProfileActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        EditProfileActivity.onCameraClickHandler$lambda$4(activity, view);
    }
}
