package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zoho.backstage.activity.EditProfileActivity;

/**
 * The "choose from gallery" option of the edit profile screen's photo dialog: closes the dialog and
 * lets the user pick an image, which comes back as the result of request 12. The case id tells the
 * call sites apart and does not change the behaviour.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditProfileActivity activity;
    private final int caseId;

    public DialogActionClickListener(Dialog dialog, EditProfileActivity activity, int caseId) {
        this.dialog = dialog;
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 12);
    }
}
