package com.zoho.backstage.pdfRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.TestSteps;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.activity.PrivacyPolicyActivity;
import com.zoho.backstage.appSettings.AppSettingsActivity;
import com.zoho.backstage.room.PortalDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.pdf.PdfRendererStandIn;

/** From the portal home's settings: the privacy policy and the terms of service (job 28). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererStandIn.class, PdfRendererStandIn.PageStandIn.class})
public class LegalDocumentsTest {

    /** Opens the portal home, waits for the portal's own terms to arrive, and taps a row of its settings. */
    private static Intent clickSettingsRow(int titleRes) throws InterruptedException {
        TestSteps.online();
        PortalMainActivity home = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        TestSteps.await(() -> PortalDatabase.holder.getInstance().getPortalDao().hasCustomPolicies() ? true : null);
        ArrayList<View> icons = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(icons, home.getString(R.string.settings), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = settings.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String title = settings.getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                row.findViewById(R.id.container).performClick();
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        throw new AssertionError("no settings row " + title);
    }

    @Test
    public void privacyPolicyOpensAsPdf() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Intent intent = clickSettingsRow(R.string.privacy_policy);
            assertEquals(1, intent.getIntExtra("type", 0));
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().visible().get();
            PdfRenderer pages = policy.getBinding().pdfRenderer;
            assertNotNull(TestSteps.await(() -> pages.getAdapter().getItemCount() > 0 ? pages : null));
            assertEquals(1, pages.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, pages.getVisibility());
        }
    }

    @Test
    public void portalTermsOpenAsWebPage() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            Intent intent = clickSettingsRow(R.string.terms_of_service);
            assertEquals(2, intent.getIntExtra("type", 0));
            PrivacyPolicyActivity terms = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            WebView page = terms.getBinding().webView;
            assertEquals("http://127.0.0.1:8089/legal/portal-terms", shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
            assertEquals(View.GONE, terms.getBinding().pdfRenderer.getVisibility());
        }
    }
}
