package com.zoho.backstage;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Runs as Robolectric begins each test's set-up. All tests share one JVM, and the background work of a test that
 * has ended (a fetch whose answer is still on its way) can still post to the main looper after Robolectric's
 * reset; the set-up's own idling then ran it, e.g. laid out an earlier test's window while the new test had no
 * application yet (a set-up failed so in a few runs of a hundred). Such messages are dropped, as the reset does,
 * until the main looper has stayed empty for a moment.
 */
public final class DropPreviousTestsMessages implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 3_000;
        int quietRounds = 0;
        while (quietRounds < 3 && System.currentTimeMillis() < end) {
            quietRounds = Looper.getMainLooper() == null || Looper.getMainLooper().getQueue().isIdle() ? quietRounds + 1 : 0;
            ShadowPausedLooper.resetLoopers();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
