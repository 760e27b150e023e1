package com.zoho.backstage.accountSettings;

import static com.zoho.backstage.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.studymetro.attendee.R;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.appSettings.AppSettingsActivity;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.ProfileEditBinding;

/** A signed-in attendee opens account settings from the event's account menu and edits their profile (job 24). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** From the event (signed in as Ada): account menu settings, then the account settings row. */
    private static AccountSettings openAccountSettings(BackendServer backend) throws Exception {
        TestSteps.freshDatabase();
        TestSteps.online();
        PortalApplication app = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
        EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        TestSteps.signIn(event, backend, "ada@example.com");
        await(() -> BackstageDatabase.getInstance().sessionIdDao().findSessionIdForPortal("5001"));
        View settingsIcon = event.getBinding().eventHeader.settingsIcon;
        event.getBinding().header.accountMenu.performClick();
        assertEquals(Boolean.TRUE, await(() -> settingsIcon.getVisibility() == View.VISIBLE && settingsIcon.hasOnClickListeners() ? true : null));
        settingsIcon.performClick();
        Intent toSettings = await(() -> shadowOf(event).getNextStartedActivity());
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, toSettings).setup().get();
        RecyclerView list = settings.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals(settings.getString(R.string.account_settings), ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.container).performClick();
        Intent toAccount = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AccountSettings.class, toAccount).setup().get();
    }

    private static ProfileEditBinding form(ProfileEditActivity edit) {
        return ((unnamed.ActivityProfileEditBinding) androidx.databinding.DataBindingUtil.getBinding(edit.getContentView())).profileForm;
    }

    @Test
    public void editedNameIsStoredAndShownAgain() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            AccountSettings account = openAccountSettings(backend);
            shadowOf(account).clickMenuItem(R.id.edit);
            Intent toEdit = shadowOf(account).getNextStartedActivity();
            ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, toEdit).setup().get();
            assertEquals("Ada", form(edit).firstName.getText().toString());
            form(edit).firstName.setText("Augusta");
            shadowOf(edit).clickMenuItem(R.id.save);
            assertEquals(Boolean.TRUE, await(() -> backend.log().stream().anyMatch(l -> l.startsWith("PUT /public/portals/5001/userProfiles/")) ? true : null));

            ProfileEditActivity again = Robolectric.buildActivity(ProfileEditActivity.class, toEdit).setup().get();
            assertEquals("Augusta", await(() -> "Augusta".equals(form(again).firstName.getText().toString()) ? "Augusta" : null));
        }
    }
}
