package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zoho.backstage.activity.EditProfileActivity;

import java.io.File;

import io.reactivex.functions.Action;

/**
 * Runs once the camera permission is granted on the edit profile screen: opens the camera to take a
 * profile photo into a new file of the app's, whose path the screen keeps for the result (request
 * 123). The case id tells the call sites apart and does not change the behaviour.
 */
public final class PermissionGrantedAction implements Action {
    private final EditProfileActivity activity;
    private final int caseId;

    public PermissionGrantedAction(EditProfileActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        File photo = new File(dir, "profile_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, "com.studymetro.attendee.provider", photo);
        activity.photoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 123);
    }
}
