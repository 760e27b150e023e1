package unnamed;

import android.view.View;

import com.zoho.backstage.activity.EditProfileActivity;

/**
 * The camera icon on the edit profile screen: a click opens the profile photo options. The case id
 * tells the call sites apart and does not change the behaviour.
 */
public final class CameraClickListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    private final int caseId;

    public CameraClickListener(EditProfileActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        EditProfileActivity.onCameraClickHandler$lambda$4(activity, view);
    }
}
