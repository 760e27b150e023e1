/*
 * Drives the account settings screens against the stub backend. Each test starts the backend, and
 * openAccountSettings empties the shared database, signs in through the event screen and walks
 * from the account menu to app settings to account settings. The tests then edit the profile
 * (name, social link, photo through gallery and crop), check that an empty first name is refused,
 * and sign out. Requests are checked through the backend's log lines, stored state through the
 * app's database.
 */
package com.zoho.backstage.accountSettings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.studymetro.attendee.R;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.ImageDialog;
import com.zoho.backstage.appSettings.AppSettingsActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.yalantis.ucrop.UCropActivity;

import stubs.backend.BackendServer;
import unnamed.ProfileEditBinding;
import unnamed.UserProfileHelper;
import unnamed.UserSession;

/** A signed-in attendee opens account settings from the event's account menu and edits their profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** From the event (signed in as Ada): account menu settings, then the account settings row. */
    private static AccountSettings openAccountSettings(BackendServer backend) throws Exception {
        // Runs first so that no session or profile left by an earlier test in the same JVM is
        // found.
        TestSteps.freshDatabase();
        // Set before the event screen is built, so that its first loads see a connection.
        TestSteps.online();
        PortalApplication app = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
        EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        TestSteps.signIn(event, backend, "ada@example.com");
        // await keeps polling while the lookup returns null and gives up after its time limit.
        await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
        // The profile edit form reads the profile stored after sign-in.
        await(() -> UserProfileHelper.getUserProfile("5001", "7001", BackstageDatabase.getInstance().userProfileDao()));
        View settingsIcon = event.getBinding().eventHeader.settingsIcon;
        event.getBinding().header.accountMenu.performClick();
        // The icon shows only after the menu opens; both visibility and an attached listener are
        // awaited, since a click before the listener is set would do nothing. await yields null on
        // timeout, so the assertion then fails.
        assertEquals(Boolean.TRUE, await(() -> settingsIcon.getVisibility() == View.VISIBLE && settingsIcon.hasOnClickListeners() ? true : null));
        settingsIcon.performClick();
        Intent toSettings = await(() -> shadowOf(event).getNextStartedActivity());
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, toSettings).setup().get();
        RecyclerView list = settings.getBinding().recyclerView;
        // Nothing lays the list out in this test, so it is measured and laid out by hand at
        // 1080×1920 to create its rows; without this, getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // Checks the first row by its title text, so a change in row order fails here.
        assertEquals(settings.getString(R.string.account_settings), ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.container).performClick();
        // Read at once, without await: the row's click is expected to start the account screen
        // directly.
        Intent toAccount = shadowOf(settings).getNextStartedActivity();
        // The sign-in's rebuild of the event screen, posted late, runs here and not in a later test.
        await(() -> event.isDestroyed() ? true : null);
        // Built from the intent the settings screen started, so the account screen gets the extras
        // passed along.
        return Robolectric.buildActivity(AccountSettings.class, toAccount).setup().get();
    }

    private static ProfileEditBinding form(ProfileEditActivity edit) {
        // The form is a nested binding reached through the content view's binding; the cast fails
        // if that layout's binding has another type.
        return ((unnamed.ActivityProfileEditBinding) androidx.databinding.DataBindingUtil.getBinding(edit.getContentView())).profileForm;
    }

    private static ProfileEditActivity openProfileEdit(AccountSettings account) {
        shadowOf(account).clickMenuItem(R.id.edit);
        // The edit menu item must start the profile edit screen; that intent is used to build it.
        return Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    /** Gives [activity] the result of the screen it started for a result last, as that screen would. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the latest start-for-result; receiveResult then delivers the code and data for
        // that intent's request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void editedProfileIsStoredAndShownAgain() throws Exception {
        // Each test starts its own backend on 8089, so its log holds only this test's requests.
        try (BackendServer backend = BackendServer.start(8089)) {
            AccountSettings account = openAccountSettings(backend);
            // Its rows are labelled in words (the app's texts by key), not by their keys.
            RecyclerView rows = account.getBinding().recyclerView;
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // The first child of the first row is its label; the expected text is the English
            // word, not a key.
            assertEquals("Name", ((TextView) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
            ProfileEditActivity edit = openProfileEdit(account);
            // The form is filled from the stored profile.
            assertEquals("Ada", form(edit).firstName.getText().toString());
            form(edit).firstName.setText("Augusta");
            EditText link = form(edit).socialProfiles.getEditText();
            link.setText("twitter.com/augusta");
            link.onEditorAction(EditorInfo.IME_ACTION_DONE);
            shadowOf(edit).clickMenuItem(R.id.save);
            // Waits for the profile update request for profile 9001 before the saved body is
            // checked.
            assertEquals(Boolean.TRUE, await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /public/portals/5001/userProfiles/9001")) ? true : null));
            assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("profile 9001 saved: ") && l.contains("\"twitter\":\"http://twitter.com/augusta\"")));

            // A photo from the gallery, cropped, goes up as the profile's picture.
            File picture = new File(edit.getCacheDir(), "picked.jpg");
            // A real 64×48 JPEG in the cache dir, so the crop screen has an image it can decode.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            form(edit).avatar.performClick();
            // The latest dialog is the photo chooser; its gallery item starts a picker for a
            // result.
            ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
            // Answers the picker with the file's URI, as a gallery would.
            answer(edit, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            ShadowActivity.IntentForResult toCrop = shadowOf(edit).getNextStartedActivityForResult();
            UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop.intent).setup().get();
            // The crop screen's own result code and intent are passed back unchanged, so the edit
            // screen gets whatever the crop screen set.
            shadowOf(edit).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            assertEquals(Boolean.TRUE, await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /public/portals/5001/profileImage/9001")) ? true : null));
            // The screen shows the new photo as soon as the upload ends.
            assertEquals(Boolean.TRUE, await(() -> edit.getViewModel().profile.getValue().getAvatar().contains("profileImages/9001") ? true : null));
            // "View" opens that photo, not the camera.
            form(edit).avatar.performClick();
            // The chooser's view item must open the image dialog for the current photo.
            ShadowDialog.getLatestDialog().findViewById(R.id.view).performClick();
            Intent viewed = shadowOf(edit).getNextStartedActivity();
            assertEquals(ImageDialog.class.getName(), viewed.getComponent().getClassName());
            // The dialog gets the same avatar URL the view model holds.
            assertEquals(edit.getViewModel().profile.getValue().getAvatar(), viewed.getStringExtra("extra_avatar_url"));
            ImageView photo = Robolectric.buildActivity(ImageDialog.class, viewed).setup().get().findViewById(R.id.image);
            // The photo loads asynchronously; each round idles the main looper and returns the
            // drawable once it is set.
            assertNotNull(await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return photo.getDrawable();
            }));

            // Opened again from the account menu (which reloads the event), the screen shows the saved name, photo and link.
            AccountSettings reopened = Robolectric.buildActivity(AccountSettings.class, account.getIntent()).setup().get();
            // Waits until the stored profile has the new avatar, since the reopened form reads it
            // from the database.
            await(() -> BackstageDatabase.getInstance().userProfileDao().getUserProfile("70015001").getAvatar().contains("profileImages/9001") ? true : null);
            ProfileEditActivity again = openProfileEdit(reopened);
            // The lambda returns the name only once it matches, so a mismatch times out as null
            // and fails.
            assertEquals("Augusta", await(() -> "Augusta".equals(form(again).firstName.getText().toString()) ? "Augusta" : null));
            assertTrue(again.getViewModel().profile.getValue().getAvatar().contains("profileImages/9001"));
            // The link is kept with the scheme that was added on save.
            assertEquals("http://twitter.com/augusta", again.getViewModel().twitter.getValue());
        }
    }

    @Test
    public void emptyFirstNameIsNotSent() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            // Starts the same way as the first test, so a signed-in profile fills the form before
            // the name is cleared.
            ProfileEditActivity edit = openProfileEdit(openAccountSettings(backend));
            form(edit).firstName.setText("");
            shadowOf(edit).clickMenuItem(R.id.save);
            // Waits for the view model to set its error, which the form must also show.
            assertEquals(edit.getString(R.string.first_name_empty), await(() -> edit.getViewModel().errorMessage.getValue()));
            assertEquals(edit.getString(R.string.first_name_empty), form(edit).errorMessage.getText().toString());
            // No profile update request reached the backend.
            assertTrue(backend.log().stream().noneMatch(l -> l.startsWith("PUT /public/portals/5001/userProfiles/")));
        }
    }

    /** Sign-out from the account screen's menu, confirmed, ends the site session. */
    @Test
    public void signOutFromAccountSettingsEndsTheSession() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            AccountSettings account = openAccountSettings(backend);
            shadowOf(account).clickMenuItem(R.id.sign_out);
            // The sign-out item opens a confirm dialog; the latest dialog is expected to be that
            // AlertDialog.
            androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The confirm must end the site session on the backend.
            assertEquals(Boolean.TRUE, await(() -> backend.log().stream().anyMatch(l -> l.startsWith("DELETE /public/portals/5001/siteUserSession")) ? true : null));
            // The token is cleared and the account screen is finishing; both are awaited together.
            assertEquals(Boolean.TRUE, await(() -> UserSession.getAuthToken() == null && account.isFinishing() ? true : null));
            // The portal's stored session id is removed too, so the next start finds nobody signed
            // in.
            assertNull(BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
        }
    }
}
