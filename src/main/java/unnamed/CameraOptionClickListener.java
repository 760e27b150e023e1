package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zoho.backstage.activity.EditProfileActivity;

/**
 * The "take photo" option of the edit profile screen's photo dialog: closes the dialog and asks for
 * the camera permission, which then opens the camera. The case id tells the call sites apart and
 * does not change the behaviour.
 */
public final class CameraOptionClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditProfileActivity activity;
    private final int caseId;

    public CameraOptionClickListener(Dialog dialog, EditProfileActivity activity, int caseId) {
        this.dialog = dialog;
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.requestCameraPermission();
    }
}
