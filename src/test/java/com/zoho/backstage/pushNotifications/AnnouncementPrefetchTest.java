/*
 * Checks the announcement push path end to end. After a sign-in stores the portal token, the
 * messaging service gets a Firebase message carrying only the announcement's id and title, posts a
 * notification and schedules a job. The test runs that job itself by building JobParameters
 * through reflection, then waits for the notification to gain the fetched big text. Last, it sends
 * the notification's delete intent to the action receiver. The stored notification record must
 * exist before that swipe and be gone after it.
 */
package com.zoho.backstage.pushNotifications;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.room.BackstageDatabase;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** An announcement pushed without its text: its text is fetched from the portal, and swiping it away marks it read. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementPrefetchTest {

    /** The parameters the system hands a job: its id and extras (other values left empty). */
    private static JobParameters parameters(JobInfo job) throws Exception {
        // JobParameters has no public builder, so the constructor with the most parameters is
        // picked by reflection. On a tie the one found first is kept.
        Constructor<?> constructor = JobParameters.class.getConstructors()[0];
        for (Constructor<?> c : JobParameters.class.getConstructors()) {
            constructor = c.getParameterCount() > constructor.getParameterCount() ? c : constructor;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Each int parameter gets the job id and each boolean gets false. A PersistableBundle
            // gets the job's extras, and every other type gets null, so any other int parameter
            // also receives the id.
            values[i] = types[i] == int.class ? (Object) job.getId() : types[i] == boolean.class ? (Object) false
                    : types[i] == PersistableBundle.class ? job.getExtras() : null;
        }
        return (JobParameters) constructor.newInstance(values);
    }

    private static Notification shown(NotificationManager manager) {
        // The notification is looked up with the announcement id as its tag and that id's String
        // hashCode as its numeric id.
        return shadowOf(manager).getNotification("6001", "6001".hashCode());
    }

    @Test
    public void announcementTextIsFetchedAndSwipingMarksItRead() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            TestSteps.signIn(event, backend, "ada@example.com");
            // A new sign-in ends by rebuilding the event screen, posted late: let it run here, not in a later test.
            await(() -> event.isDestroyed() ? true : null);
            // Waits until a portal token row for this portal exists, before the push arrives.
            await(() -> BackstageDatabase.getInstance().portalTokenDao().getPortalToken("5001"));

            Bundle data = new Bundle();
            // addInfo is a JSON string naming the event, the portal, the module and the
            // announcement's id and title, with no body text. That is why the first notification
            // has a title but no big text.
            data.putString("addInfo", "{\"eventId\":\"7001\",\"portalId\":\"5001\",\"module\":\"announcement\","
                    + "\"announcementId\":\"6001\",\"announcementTitle\":\"Doors open\"}");
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            assertEquals("Doors open", shown(manager).extras.getString(Notification.EXTRA_TITLE));
            assertNull(shown(manager).extras.getCharSequence(Notification.EXTRA_BIG_TEXT));

            // Once the device is online the scheduled job fetches the text, and the notification shows it.
            JobInfo job = shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob("6001".hashCode());
            // The pending job is keyed by the same hashCode as the notification.
            assertNotNull(job);
            // The job is started directly, with parameters carrying its id and extras.
            Robolectric.buildService(NotificationPreFetchService.class).create().get().onStartJob(parameters(job));
            CharSequence text = await(() -> shown(manager).extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
            // The big text is the title, a newline and the fetched body, and trim drops any
            // whitespace around it.
            assertEquals("Doors open\nHall B opens at nine.", text.toString().trim());

            // Swiping it away marks the announcement read.
            assertNotNull(BackstageDatabase.getInstance().notificationDataDao().findById("6001"));
            // The delete intent's saved Intent is delivered straight to the receiver, as the
            // system would send it on a swipe.
            Intent swiped = shadowOf(shown(manager).deleteIntent).getSavedIntent();
            new NotificationActionReceiver().onReceive(app, swiped);
            assertTrue(await(() -> BackstageDatabase.getInstance().notificationDataDao().findById("6001") == null ? true : null));
        }
    }
}
