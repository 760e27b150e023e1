package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The "allow" action of the "camera permission disabled" message when the request failed for a
 * reason other than a denial: opens the app's system settings page, where the permission can be
 * granted by hand. Started from the clicked view's context.
 */
public final class DefaultPermissionAction implements View.OnClickListener {
    public static final DefaultPermissionAction LISTENER = new DefaultPermissionAction();

    private DefaultPermissionAction() {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
