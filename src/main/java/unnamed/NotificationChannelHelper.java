package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's access to the system notification service: {@link #manager} is the
 * NotificationManager of the given context (sign-out cancels all of the app's notifications
 * through it).
 */
public final class NotificationChannelHelper {
    public final NotificationManager manager;

    public NotificationChannelHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
