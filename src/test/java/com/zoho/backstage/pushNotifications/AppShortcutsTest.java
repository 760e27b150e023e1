/*
 * Walks the app through a visit to event 7001 and checks that the visit leaves exactly one dynamic
 * launcher shortcut, labelled with the event's name. It then launches the home activity with that
 * shortcut's intent and checks that the home starts the event screen with the same event and
 * portal ids. The backend stub stays open for the whole test through try-with-resources, and the
 * home is opened before the event screen so the portal's events are stored first.
 */
package com.zoho.backstage.pushNotifications;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** An event opened from the home becomes a launcher shortcut, and the shortcut opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest {
    @Test
    public void visitedEventBecomesAShortcutThatOpensIt() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.freshDatabase();
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Robolectric.buildActivity(PortalMainActivity.class).setup().get();
            // Waits until event 7001 has a stored name, so the event screen below opens on stored
            // data and not on an empty table.
            await(() -> BackstageDatabase.getInstance().portalEventMetaDao().getEventName("7001"));
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            Robolectric.buildActivity(EventActivity.class, open).setup();

            ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
            // The lambda returns null while no dynamic shortcut is published and the list once one
            // is, so the shortcuts are not read before the event screen has published them.
            List<ShortcutInfo> published = await(() -> shortcuts.getDynamicShortcuts().isEmpty() ? null : shortcuts.getDynamicShortcuts());
            // Exactly one: a second shortcut for the same visit would fail here.
            assertEquals(1, published.size());
            assertEquals("Data Summit 2026", published.get(0).getShortLabel().toString());

            // The shortcut opens the app's home, which opens the event.
            PortalMainActivity home = Robolectric.buildActivity(PortalMainActivity.class, published.get(0).getIntent()).setup().get();
            // Robolectric records the activities the home starts instead of launching them, so the
            // next recorded one must be the event screen carrying the shortcut's ids.
            Intent toEvent = shadowOf(home).getNextStartedActivity();
            assertEquals(EventActivity.class.getName(), toEvent.getComponent().getClassName());
            assertEquals("7001", toEvent.getStringExtra("state_event_id"));
            assertEquals("5001", toEvent.getStringExtra("state_portal_id"));
        }
    }
}
