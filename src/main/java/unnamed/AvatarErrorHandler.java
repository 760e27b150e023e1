package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.studymetro.attendee.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user that a profile change (photo upload, photo removal, saving) failed: "no internet"
 * when the device is offline, otherwise the generic message. Runs its view work on the main thread.
 */
public final class AvatarErrorHandler extends Lambda implements Function1 {
    private final Activity activity;

    public AvatarErrorHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object error) {
        Throwable cause = RxExtensionsKt.findNonCompositeCause((Throwable) error);
        // Every cause is a marker: the failure was already reported where it happened.
        if (cause != null) {
            activity.runOnUiThread(() -> {
                View root = activity.findViewById(android.R.id.content);
                int message = NetworkUtil.isConnected(activity) ? R.string.something_went_wrong : R.string.no_internet;
                Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
            });
        }
        return Unit.INSTANCE;
    }
}
