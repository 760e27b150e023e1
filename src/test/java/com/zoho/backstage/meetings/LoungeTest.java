/*
 * Runs the lounge flow from inside a joined session. TestSteps.joinSession signs in and opens the
 * session screen, and the drawer's lounge entry then opens NetworkTablesFragment. The first table
 * card is checked against both the list and the database before its join button is pressed. The
 * join starts another UnifiedSessionJoinActivity, built here from the captured intent, and the
 * backend log confirms the join, check-in, leave and publish calls. firstRow is shared with
 * MeetingsTest, which uses it to wait for any list's first row.
 */
package com.zoho.backstage.meetings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.NetworkTablesFragment;
import unnamed.UserSession;

/** From a live session the attendee opens the venue's lounge, sees its tables and joins one. */
@RunWith(RobolectricTestRunner.class)
public class LoungeTest {

    @Test
    public void attendeeSeesTheLoungeTablesAndJoinsOne() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // The last argument is the session whose leave appears later in the log as "left
            // session 8221".
            UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, "ada@example.com", "7002", "8221");

            View lounge = room.getBaseBinding().activitySessionJoinDrawerNetworkTablesTv;
            // The lounge entry becomes visible only after the session screen has loaded, so
            // visibility is awaited before the click.
            await(() -> lounge.getVisibility() == View.VISIBLE ? true : null);
            lounge.performClick();
            // Running the queued main-thread work commits the fragment transaction, so the lookup
            // by tag finds the fragment.
            shadowOf(Looper.getMainLooper()).idle();
            NetworkTablesFragment tables = (NetworkTablesFragment) room.getSupportFragmentManager().findFragmentByTag("NetworkTablesFragment");
            RecyclerView list = tables.requireView().findViewById(R.id.fragment_network_tables_rv);
            // Polls until the adapter has produced a first row.
            View card = await(() -> firstRow(list));
            assertEquals("Speakers' corner", ((TextView) card.findViewById(R.id.item_networking_card_name_tv)).getText().toString());
            // The fetched tables are stored in place of the ones cleared.
            assertEquals("Speakers' corner", await(() -> BackstageDatabase.getInstance().networkTableDao().findById("8503")).getName());

            card.findViewById(R.id.item_networking_card_join_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records started activities instead of launching them, so the intent is
            // captured and the table screen is built by hand on the next line.
            Intent toTable = await(() -> shadowOf(room).getNextStartedActivity());
            UnifiedSessionJoinActivity table = Robolectric.buildActivity(UnifiedSessionJoinActivity.class, toTable).setup().get();
            // The new screen counts as joined once the current module is NETWORKING and its join
            // details are set.
            assertTrue(await(() -> "NETWORKING".equals(UserSession.getCurrentModule()) && table.getJoinDetails() != null ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("PUT /backstage/public/portals/5001/networkTables/8503/join")));
            // Once in, Ada has left the session, her join is published at the table and she is checked in there.
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/networkTables/8503/checkInMe")) ? true : null));
            // This exact log line appears once the user has left the session.
            assertTrue(backend.log().contains("9001 left session 8221"));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("POST /backstage/public/portals/5001/networkTables/8503/publishUserJoin")));
        }
    }

    /** The list's first row once laid out on a phone-sized screen, or null while it has none. */
    static View firstRow(RecyclerView list) {
        // Posted work runs first, so a freshly delivered adapter update is applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates its row views during layout, so the list is measured at a fixed
        // 1080 by 1920 size and laid out before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt returns null while there is no row, which keeps await polling.
        return list.getChildAt(0);
    }
}
