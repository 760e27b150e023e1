/*
 * Calls the notification action receiver directly with an intent shaped like a notification tap
 * and checks what it does. With an announcement id, it starts the home activity carrying that id
 * and a from_notification flag, and it deletes the announcement's stored row. Without one, it
 * starts nothing. The shared helper fixes the event and portal ids, so only the announcement id
 * differs between the two cases.
 */
package com.zoho.backstage.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.notifications.NotificationDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NotificationDataDao;

/** A tap on an announcement's notification: the home opens with the ids and the announcement is marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionTest {

    /**
     * Passing null stores a null string extra, which the second test uses as the missing-id case.
     */
    private static Intent action(String announcementId) {
        return new Intent().putExtra("notification_event_id", "7001").putExtra("notification_portal_id", "5001")
                .putExtra("notification_announcement_id", announcementId).putExtra("action_click", true);
    }

    @Test
    public void clickOpensHomeAndMarksTheAnnouncementRead() throws Exception {
        PortalApplication app = ApplicationProvider.getApplicationContext();
        NotificationDataDao dao = BackstageDatabase.getInstance().notificationDataDao();
        // Seeds the row the tap must remove, so the final assertNull proves a deletion and not a
        // row that was never there.
        dao.insert(new NotificationDataEntity("a1", "7001", "5001", "announcement"));
        new NotificationActionReceiver().onReceive(app, action("a1"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PortalMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a1", opened.getStringExtra("notification_announcement_id"));
        assertTrue(opened.getBooleanExtra("from_notification", false));
        // The deletion can finish after onReceive returns, so this polls up to 100 times at 20 ms,
        // about two seconds, and stops as soon as the row is gone.
        for (int i = 0; i < 100 && dao.findById("a1") != null; i++) {
            Thread.sleep(20);
        }
        assertNull(dao.findById("a1"));
    }

    @Test
    public void missingAnnouncementIdDoesNothing() {
        PortalApplication app = ApplicationProvider.getApplicationContext();
        new NotificationActionReceiver().onReceive(app, action(null));
        // Robolectric returns null when no activity was started, so this asserts the receiver
        // ignored the intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
