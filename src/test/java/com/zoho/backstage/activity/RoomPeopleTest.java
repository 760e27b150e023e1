/*
 * Tests the people views of a live session: the panelists and a speaker's profile dialog, a
 * speaker photo opened full screen, and the attendees list with one attendee and empty. Every test
 * goes through joinLiveSession. It joins session 8122 of event 7001 and waits for the backend to
 * log the join being published for room 8132. openSpeakerProfile and openAttendees then wait for
 * the needed profile meta to be stored before tapping the bottom bar. Each started activity is
 * built by hand from its intent. firstRow forces a layout so that a RecyclerView's first child
 * exists.
 */
package com.zoho.backstage.activity;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * In a live session the attendee sees the panelists and a speaker's profile, the room's attendees,
 * and the speaker's photo full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPeopleTest {
    @Test
    public void attendeeSeesPanelistsAndASpeakerProfile() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Dialog profile = openSpeakerProfile(backend);
            // The dialog is the one openSpeakerProfile returns after Ada's row is tapped. It must
            // be showing her name and designation.
            assertTrue(profile.isShowing());
            assertEquals("Ada", ((TextView) profile.findViewById(R.id.speaker_name)).getText().toString());
            assertEquals("Principal Engineer", ((TextView) profile.findViewById(R.id.speaker_designation)).getText().toString());
        }
    }

    @Test
    public void attendeeOpensASpeakersPhotoFullScreen() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Dialog profile = openSpeakerProfile(backend);
            // The hosting PanelistActivity is found from the dialog's context, because its shadow
            // records the intent the avatar tap starts.
            PanelistActivity panelists = (PanelistActivity) unnamed.ActivityUtils.findActivity(profile.getContext());
            profile.findViewById(R.id.speaker_avatar).performClick();
            Intent toImage = await(() -> shadowOf(panelists).getNextStartedActivity());
            assertEquals(ImageDialog.class.getName(), toImage.getComponent().getClassName());
            ImageDialog image = Robolectric.buildActivity(ImageDialog.class, toImage).setup().get();

            // The full-size photo (not the thumbnail the card shows) comes from the server into the view.
            ImageView photo = image.findViewById(R.id.image);
            // Both conditions must hold in the same poll: the image view has a drawable and the
            // progress bar is gone.
            assertTrue(await(() -> photo.getDrawable() != null && image.findViewById(R.id.progress_bar).getVisibility() == View.GONE ? true : null));
            // This log line is checked only after the wait, so the full-size request must already
            // have been served by the time the photo shows.
            assertTrue(backend.log().contains("photo of 9001 served in full"));
        }
    }

    @Test
    public void attendeeSeesTheRoomsAttendees() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Grace (user 9002) signs in, so the list is seen by an attendee of Ada's session.
            AttendeesActivity attendees = openAttendees(backend, "grace@example.com", "9002");

            // Grace, who joined as an attendee, is the room's one attendee.
            assertEquals("Attendees (1)", attendees.getBinding().attendeesTitleTv.getText().toString());
            // firstRow returns the row view itself, cast to TextView, so a row here is a single
            // text view holding the full name.
            assertEquals("Grace Hopper", ((TextView) firstRow(attendees.getBinding().activityAttendeesAttendeesRv)).getText().toString());
        }
    }

    @Test
    public void speakerAloneInTheRoomSeesNoAttendees() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Ada (9001) speaks in the session, so while only she has joined there is no attendee
            // to list.
            AttendeesActivity attendees = openAttendees(backend, "ada@example.com", "9001");

            // The empty state replaces the list: the RecyclerView is hidden, and the empty layout
            // shows the attendees_empty text.
            assertEquals(View.GONE, attendees.getBinding().activityAttendeesAttendeesRv.getVisibility());
            assertEquals(View.VISIBLE, attendees.getBinding().emptyStateLayout.getRoot().getVisibility());
            assertEquals(attendees.getString(R.string.attendees_empty), attendees.getBinding().emptyStateLayout.emptyStateMessage.getText().toString());
        }
    }

    /** The user, in the live session, opens the attendees from the session screen's "more" sheet. */
    private static AttendeesActivity openAttendees(BackendServer backend, String email, String userId) throws Exception {
        UnifiedSessionJoinActivity room = joinLiveSession(backend, email);
        // Waits until the user's own profile meta is stored before the more sheet opens. The value
        // itself is discarded; only its presence matters.
        await(() -> BackstageDatabase.getInstance().profileMetasDao().getByProfile(userId));
        room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more sheet is a dialog. The entry is polled from the latest dialog until it has been
        // inflated.
        TextView attendeesEntry = await(() -> (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fragment_more_attendees_tv));
        attendeesEntry.performClick();
        Intent toAttendees = await(() -> shadowOf(room).getNextStartedActivity());
        assertEquals(AttendeesActivity.class.getName(), toAttendees.getComponent().getClassName());
        AttendeesActivity attendees = Robolectric.buildActivity(AttendeesActivity.class, toAttendees).setup().get();
        // Idling the main looper after setup lets posted list updates land before the caller reads
        // the title and rows.
        shadowOf(Looper.getMainLooper()).idle();
        return attendees;
    }

    /** Grace, in Ada's live session, opens the panelists from the session screen and taps Ada. */
    private static Dialog openSpeakerProfile(BackendServer backend) throws Exception {
        UnifiedSessionJoinActivity room = joinLiveSession(backend, "grace@example.com");
        // Ada's (9001) profile meta must be stored before the panelists screen opens.
        await(() -> BackstageDatabase.getInstance().profileMetasDao().getByProfile("9001"));
        room.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_panelist).performClick();
        Intent toPanelists = await(() -> shadowOf(room).getNextStartedActivity());
        assertEquals(PanelistActivity.class.getName(), toPanelists.getComponent().getClassName());
        PanelistActivity panelists = Robolectric.buildActivity(PanelistActivity.class, toPanelists).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Ada speaks in the session: she is its one panelist.
        assertEquals("Speakers (1)", panelists.getBinding().speakersTitleTv.getText().toString());
        TextView ada = (TextView) firstRow(panelists.getBinding().activityPanelistSpeakersRv);
        assertEquals("Ada Byron", ada.getText().toString());
        ada.performClick();
        // Tapping a speaker row shows the profile as a dialog, so the latest dialog is returned
        // for the callers to inspect.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Measures the list with unspecified specs (0, 0) and lays it out at 1000x1000 so the
     * adapter's rows become children. It then polls until at least one child exists and returns
     * it.
     */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return await(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
    }

    /** The user signs in to the event and joins its live session (Ada speaks in it) from the site. */
    static UnifiedSessionJoinActivity joinLiveSession(BackendServer backend, String email) throws Exception {
        // Joins session 8122 of event 7001. The backend logs the join publish under room 8132, and
        // waiting for that line keeps later steps from running before the join is known.
        UnifiedSessionJoinActivity room = TestSteps.joinSession(backend, email, "7001", "8122");
        await(() -> backend.log().stream().anyMatch(line -> line.startsWith("POST /backstage/public/portals/5001/sessionRoom/8132/publishUserJoin")) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }
}
