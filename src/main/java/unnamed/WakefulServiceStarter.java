/*
 * Starts a service while holding a shared, reference-counted wake lock for up to one minute; the
 * lock is created lazily under WAKE_LOCK_SYNC. The intent is tagged with an extra, so a lock is
 * acquired only the first time an intent passes through.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class WakefulServiceStarter {
    public static final Object WAKE_LOCK_SYNC = new Object();
    public static final long WAKE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1);
    @GuardedBy("WakeLockHolder.syncObject")
    public static WakeLockWrapper wakeLockHolder;

    public static ComponentName startWakefulService(Context context, Intent service) {
        synchronized (WakefulServiceStarter.WAKE_LOCK_SYNC) {
            if (WakefulServiceStarter.wakeLockHolder == null) {
                wakeLockHolder = new WakeLockWrapper(context);
                wakeLockHolder.wakeLock.setReferenceCounted(true);
                WakeLockWrapper holder = wakeLockHolder;
                holder.referenceCounted = true;
            }
            // The extra is read before it is set: an intent already tagged gets true here and no
            // second acquisition.
            boolean isNotRedeliveredIntent = service.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            service.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName comp = context.startService(service);
            // A null component means the service was not found, so no lock is taken and null is
            // returned.
            if (comp != null) {
                if (!isNotRedeliveredIntent) {
                    wakeLockHolder.acquire(WakefulServiceStarter.WAKE_TIMEOUT_MS);
                }
                return comp;
            }
            return null;
        }
    }
}
