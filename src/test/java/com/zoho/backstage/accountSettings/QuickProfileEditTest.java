package com.zoho.backstage.accountSettings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.EditProfileBottomSheet;

/** In a lounge table of the live event, the attendee edits their name from the bottom bar's profile entry (issue 17, job 25). */
@RunWith(RobolectricTestRunner.class)
public class QuickProfileEditTest {

    @Test
    public void quickEditInTheLoungeIsStored() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // The venue drawer's lounge entry lists the event's tables; joining one opens its room.
            UnifiedSessionJoinActivity table = TestSteps.joinLoungeTable(backend);
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("PUT /backstage/public/portals/5001/networkTables/8503/join")));

            // The bar's last entry is the quick profile edit: a new name is saved to the server.
            assertEquals("EDIT PROFILE", table.getBaseBinding().activitySessionJoinBnv.getMenu().findItem(R.id.menu_more).getTitle().toString());
            table.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            EditProfileBottomSheet sheet = (EditProfileBottomSheet) table.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
            assertEquals("Ada", sheet.getBaseBinding().activityEditProfileFirstNameEt.getText().toString());
            sheet.getBaseBinding().activityEditProfileFirstNameEt.setText("Augusta");
            sheet.getBaseBinding().activityEditProfileCompanyEt.setText("Analytical Engines");
            sheet.getBaseBinding().activityEditProfileSaveBtn.performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /backstage/public/portals/5001/eventConference/7002/profiles")) ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("minimal profile of 9001 in 7002 saved: ") && l.contains("Augusta") && l.contains("Analytical Engines")));
        }
    }
}
