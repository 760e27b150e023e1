/*
 * Sends pushes for the profile, chat and poll modules through the messaging service and checks how
 * each one renders. It then opens the poll's tap intent and checks that the event screen loads the
 * event's page. A second test signs a user in and checks that a rotated token reaches the backend
 * stub. The helpers build the addInfo JSON, wrap it with an optional msg key in a RemoteMessage,
 * and read back the notification the manager holds for the null tag and id 23. Every push is read
 * under that same tag and id, so each one is checked right after it is sent.
 */
package com.zoho.backstage.pushNotifications;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Pushes of the profile, chat and poll modules are shown and their tap opens the event; a new token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushModulesTest {

    /**
     * Every payload shares these event and portal ids, and callers add the module's own keys; put
     * returns the same object, so the calls chain.
     */
    private static JSONObject info(String module) throws Exception {
        return new JSONObject().put("eventId", "7001").put("portalId", "5001").put("module", module);
    }

    private static Notification push(MyFirebaseMessagingService service, JSONObject addInfo, String msg) {
        Bundle data = new Bundle();
        data.putString("addInfo", addInfo.toString());
        // A null msg leaves the key out, as the profile and chat pushes do; the poll push sets it,
        // and its value is expected as the title.
        if (msg != null) {
            data.putString("msg", msg);
        }
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(null, 23);
    }

    private static void assertShown(Notification shown, String title, String text) {
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachModulesPushOpensTheEvent() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            assertShown(push(service, info("user_profiles").put("subTitle", "Grace").put("body", "viewed your profile"), null),
                    "Grace", "viewed your profile");
            // A chat message's text is JSON within JSON within the push's data.
            String message = new JSONObject().put("by", "Grace").put("msg", "Hello all").toString();
            // The chat text sits two levels deep: the data key holds a JSON string whose msg is
            // itself a JSON string with the sender and text. The sender is expected as the title
            // and channelName as the sub-text.
            Notification chat = push(service, info("channel").put("isDirectChat", false).put("channelName", "Lobby")
                    .put("data", new JSONObject().put("msg", message).toString()), null);
            assertShown(chat, "Grace", "Hello all");
            assertEquals("Lobby", chat.extras.getString(Notification.EXTRA_SUB_TEXT));
            Notification poll = push(service, info("poll").put("announcementTitle", "Which track next?"), "New poll");
            assertShown(poll, "New poll", "Which track next?");

            // The tap opens the event's screen, which loads the event's site.
            Intent open = shadowOf(poll.contentIntent).getSavedIntent();
            assertTrue(open.getBooleanExtra("from_notification", false));
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            // The page URL is waited for rather than read at once, and both ids must appear in it
            // as query parameters.
            String url = await(() -> shadowOf(event.getBinding().webView).getLastLoadedUrl());
            assertTrue(url, url.contains("portalId=5001") && url.contains("eventId=7001"));
        }
    }

    @Test
    public void aSignedInDeviceSendsItsNewTokenToThePortal() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            TestSteps.signIn(event, backend, "ada@example.com");
            // A new sign-in ends by rebuilding the event screen, posted late: let it run here, not in a later test.
            await(() -> event.isDestroyed() ? true : null);
            // Signing in registers the device's token for the portal's pushes.
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.contains("device token of user 9001 in portal 5001")) ? true : null));
            // Waits until a token for portal 5001 is stored locally, so the rotation below comes
            // from a device already registered with the portal.
            await(() -> BackstageDatabase.getInstance().portalTokenDao().getPortalToken("5001"));

            // Calling onNewToken directly acts as a token rotation, and the backend log must then
            // end with that exact token for portal 5001.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("rotated-token");
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.endsWith("in portal 5001: rotated-token")) ? true : null));
        }
    }
}
