/*
 * Opens the event screen online and taps the drawer header's time zone entry. It builds the
 * ChangeTimeZoneActivity whose start was recorded and waits for its list to reach four zones. It
 * clicks the third row and checks that Asia/Kolkata is stored in the user session and that the
 * picker finishes with RESULT_OK.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import stubs.backend.BackendServer;
import unnamed.UserSession;

/** The event drawer's time zone: the list comes from the backend and a pick is kept. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneTest {
    @Test
    public void pickedTimeZoneIsKept() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            PortalApplication app = ApplicationProvider.getApplicationContext();
            // The active network is given the INTERNET capability before the event screen is
            // built. Connectivity checks made during setup and loading then see a connection.
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            event.getBinding().headerLayout.timeZoneView.performClick();
            // The picker is started for a result, so its intent is read from the
            // started-for-result record. The result code is checked on the picker itself later.
            Intent change = shadowOf(event).getNextStartedActivityForResult().intent;
            assertEquals(ChangeTimeZoneActivity.class.getName(), change.getComponent().getClassName());

            ChangeTimeZoneActivity zones = Robolectric.buildActivity(ChangeTimeZoneActivity.class, change).setup().get();
            RecyclerView list = zones.findViewById(com.studymetro.attendee.R.id.timezone_list);
            // Polls at most 100 times. Each round advances the main looper by 100 ms and sleeps 30
            // ms of real time so background loading can post its result. It stops once the adapter
            // holds at least four items. If it runs out, the count assertion below fails with the
            // count seen.
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            assertEquals(4, list.getAdapter().getItemCount());
            // Index 2 is the third zone. The row is created and bound directly, so its click works
            // without a layout pass.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
            list.getAdapter().bindViewHolder(row, 2);
            row.itemView.findViewById(com.studymetro.attendee.R.id.item_timezone_name_tv).performClick();
            // The bound row shows the zone name with its GMT offset. The session stores the IANA
            // id Asia/Kolkata.
            assertEquals(((TextView) row.itemView.findViewById(com.studymetro.attendee.R.id.item_timezone_name_tv)).getText().toString(), "(GMT+05:30) Kolkata");
            assertEquals("Asia/Kolkata", UserSession.getTimeZone());
            // Picking a zone both sets RESULT_OK and finishes the picker.
            assertEquals(Activity.RESULT_OK, shadowOf(zones).getResultCode());
            assertTrue(zones.isFinishing());
        }
    }
}
