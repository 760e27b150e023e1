/*
 * Opens the portal home and clicks the icon whose content description is the settings string. It
 * builds the started AppSettingsActivity by hand. clickRow lays out the settings list at a fixed
 * size and clicks the row whose title matches a string resource, returning the intent that click
 * starts. The test checks that the take-a-tour row opens OnBoardingActivity marked as coming from
 * the tour, and that the tour stays open.
 */
package com.zoho.backstage.appSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.onboarding.OnBoardingActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the portal home's settings: the onboarding tour again. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Rows exist as children only after an exact 1080x1920 measure and layout. Only rows that fit
     * in that height are searched; when no child title matches, the method throws AssertionError
     * naming the title.
     */
    private static Intent clickRow(AppSettingsActivity settings, int titleRes) {
        RecyclerView list = settings.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String title = settings.getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.title);
            // contentEquals compares the String title with the row's CharSequence, which need not
            // be a String.
            if (title.contentEquals(text.getText())) {
                row.findViewById(R.id.container).performClick();
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        throw new AssertionError("no settings row " + title);
    }

    private static AppSettingsActivity openSettingsFromHome() {
        PortalMainActivity home = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        ArrayList<View> icons = new ArrayList<>();
        // The settings icon is found by content description rather than by id, and the first match
        // is clicked.
        home.getWindow().getDecorView().findViewsWithText(icons, home.getString(R.string.settings), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AppSettingsActivity.class, intent).setup().get();
    }

    @Test
    public void takeATourOpensTheOnboardingPages() {
        Intent intent = clickRow(openSettingsFromHome(), R.string.take_a_tour);
        assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
        // The default false is returned when the extra is absent, so the assertion needs it
        // explicitly set.
        assertTrue(intent.getBooleanExtra("extra_from_take_a_tour", false));
        OnBoardingActivity tour = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // Opened this way, the tour must still be open after setup instead of finishing at once.
        assertTrue(!tour.isFinishing());
    }
}
