/*
 * Builds a Firebase push whose addInfo field holds an announcement as a JSON string. It feeds the
 * push to the messaging service's onMessageReceived and reads back what the notification manager
 * recorded. It checks that the app's channel exists, that the posted notification shows the
 * announcement's title and message, and that its content intent targets the event screen for event
 * 7001.
 */
package com.zoho.backstage.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.backstage.activity.EventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message about an announcement is shown on the app's channel and opens its event. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void announcementPushIsShownAndOpensTheEvent() {
        Bundle data = new Bundle();
        // The payload is one JSON string, not separate bundle keys, so the module, ids and texts
        // all come from parsing it.
        data.putString("addInfo", "{\"eventId\":\"7001\",\"portalId\":\"5001\",\"module\":\"announcement\","
                + "\"announcementTitle\":\"Doors open\",\"announcementMessage\":\"Hall B at nine\"}");
        // The service is built through Robolectric so it has a context, then called directly
        // without any Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("my_channel_id"));
        Notification shown = shadowOf(manager).getNotification(null, 23);
        assertEquals("Doors open", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hall B at nine", shown.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent is never fired; Robolectric keeps the intent it was built from, and
        // that intent is compared.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EventActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7001", open.getStringExtra("state_event_id"));
    }
}
