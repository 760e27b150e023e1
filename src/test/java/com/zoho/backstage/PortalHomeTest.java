/*
 * Starts the stub backend, marks the device online and opens the portal main activity. It then
 * polls the stored event count while moving the main looper on, and expects three events.
 */
package com.zoho.backstage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import stubs.backend.BackendServer;

/** The portal home fetches the portal's events from the backend and stores them. */
@RunWith(RobolectricTestRunner.class)
public class PortalHomeTest {
    @Test
    public void homeLoadsThePortalEvents() throws Exception {
        // The backend listens on 8089 only while this block runs; try-with-resources closes it
        // even when the assertion fails.
        try (BackendServer backend = BackendServer.start(8089)) {
            // The device is online.
            ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
            // A shadow capability set with internet access is attached to the active network, so
            // the app's connectivity checks see a connection before the activity is built.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            Robolectric.buildActivity(PortalMainActivity.class).setup().get();
            // Up to 50 rounds, each moving the app clock 100 ms (5 s at most) and sleeping 50 ms
            // of real time; the loop stops once any event is stored.
            for (int i = 0; i < 50 && BackstageDatabase.getInstance().portalEventMetaDao().getEventCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            // Exactly three; a count still at zero means the loop ran out.
            assertEquals(3, BackstageDatabase.getInstance().portalEventMetaDao().getEventCount());
        }
    }
}
