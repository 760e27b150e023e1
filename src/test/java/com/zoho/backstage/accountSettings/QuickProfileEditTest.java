package com.zoho.backstage.accountSettings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;


import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.yalantis.ucrop.UCropActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.EditProfileBottomSheet;

/** In a lounge table of the live event, the attendee edits their name from the bottom bar's profile entry. */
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
            sheet.getBaseBinding().activityEditProfileFirstNameEt.setText("Augusta Ada");
            sheet.getBaseBinding().activityEditProfileLastNameEt.setText("King");
            sheet.getBaseBinding().activityEditProfileCompanyEt.setText("Analytical Engines");
            sheet.getBaseBinding().activityEditProfileSaveBtn.performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /backstage/public/portals/5001/eventConference/7002/profiles")) ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("minimal profile of 9001 in 7002 saved: ") && l.contains("Augusta") && l.contains("Analytical Engines")));

            // A photo picked from the gallery is cropped and goes up as the profile's picture.
            table.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            EditProfileBottomSheet again = (EditProfileBottomSheet) table.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
            File picture = new File(table.getCacheDir(), "picked.jpg");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            again.getBaseBinding().activityEditProfileChangePhotoTv.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
            ShadowActivity.IntentForResult toGallery = shadowOf(table).getNextStartedActivityForResult();
            shadowOf(table).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The crop screen is the last one started (the list still holds the table's own start).
            ShadowActivity.IntentForResult toCrop = await(() -> {
                ShadowActivity.IntentForResult next = shadowOf(table).peekNextStartedActivityForResult();
                return next != null && UCropActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
            });
            UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop.intent).setup().get();
            shadowOf(table).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /public/portals/5001/profileImage/9001")) ? true : null));
            // The screen tells so (on the main thread: the handler refreshes its member cards).
            String updated = table.getString(R.string.profile_photo_updated);
            assertEquals(updated, await(() -> updated.equals(ShadowToast.getTextOfLatestToast()) ? updated : null));
            // The sheet offers to delete that photo; confirmed, the server drops it.
            table.getBaseBinding().activitySessionJoinBnv.findViewById(R.id.menu_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            EditProfileBottomSheet third = (EditProfileBottomSheet) table.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
            assertEquals(View.VISIBLE, third.getBaseBinding().activityEditProfileDeleteTv.getVisibility());
            // The event's user details, read again after the upload, keep the first and last names apart.
            assertEquals("Augusta Ada", third.getBaseBinding().activityEditProfileFirstNameEt.getText().toString());
            assertEquals("King", third.getBaseBinding().activityEditProfileLastNameEt.getText().toString());
            third.getBaseBinding().activityEditProfileDeleteTv.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(await(() -> backend.log().stream().anyMatch(l -> l.startsWith("DELETE /public/portals/5001/profileImage/9001")) ? true : null));
        }
    }
}
