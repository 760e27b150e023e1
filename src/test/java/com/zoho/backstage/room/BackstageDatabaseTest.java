/*
 * Inserts three events into the portal event table, two live and one completed, and checks the
 * DAO's counts and queries against them. The lowercase search "summit" finds Data Summit 2026, so
 * matching ignores case. The saved-id lookup returns only ids that are stored and drops the
 * unknown 9999.
 */
package com.zoho.backstage.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import unnamed.PortalEventMetaDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The app's own database (backstage.db, opened through BackstageDatabaseFactory) keeps the portal's event list. */
@RunWith(RobolectricTestRunner.class)
public class BackstageDatabaseTest {
    @Test
    public void portalEventsAreStoredAndListedByStatusAndName() {
        PortalEventMetaDao dao = BackstageDatabase.getInstance().portalEventMetaDao();
        // The table starts empty, so every count below comes only from these three rows.
        assertFalse(dao.hasEvents());
        dao.insertAll(Arrays.asList(
                new PortalEventMetaEntity("7001", "Data Summit 2026", "live"),
                new PortalEventMetaEntity("7002", "Mobile Week", "live"),
                new PortalEventMetaEntity("7003", "Design Days 2025", "completed")));

        assertTrue(dao.hasEvents());
        assertEquals(3, dao.getEventCount());
        assertEquals(2, dao.getLiveEventsCount());
        List<PortalEventMetaEntity> found = dao.searchLiveEvents("summit");
        assertEquals(1, found.size());
        assertEquals("7001", found.get(0).getEventId());
        // 7003 is the only completed event, so it must head the completed list.
        assertEquals("7003", dao.getCompletedEvents().get(0).getEventId());
        assertEquals(Arrays.asList("7002"), dao.getSavedEventIds(Arrays.asList("7002", "9999")));
    }
}
