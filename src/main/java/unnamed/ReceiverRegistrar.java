/*
 * Registers a broadcast receiver and passes an explicit flags argument when
 * PlatformVersion.isAtLeastT reports true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar extends ColorResolver {
    @Deprecated
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (PlatformVersion.isAtLeastT()) {
            // Inside this branch the check is already true, so the flags argument is always 2.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != PlatformVersion.isAtLeastT() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
