/*
 * Checks the event site screen. After the page script runs in its WebView, clicking a drawer row
 * must send a navigation call to the page. Choosing French in the language dialog must both call
 * the page and persist the language id in the user session. The drawer list is found by walking
 * the window's view tree for a RecyclerView backed by EventListAdapter. Rows and dialog entries
 * are clicked directly, with the main looper idled after each step.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.TestSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import stubs.backend.BackendServer;
import unnamed.EventListAdapter;
import unnamed.LanguageManager;
import com.zoho.backstage.model.site.Languages;
import unnamed.UserSession;

/** The event's site: a drawer item navigates the site, and a language picked in the chooser is applied and kept. */
@RunWith(RobolectricTestRunner.class)
public class EventSiteTest {

    /**
     * Depth-first search from view that returns the first RecyclerView whose adapter is an
     * EventListAdapter. A view is checked before its children, and children are visited in index
     * order. It returns null when nothing in the subtree matches.
     */
    private static RecyclerView drawerList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof EventListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = drawerList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void drawerNavigatesAndLanguageIsKept() throws Exception {
        try (BackendServer backend = BackendServer.start(8089)) {
            TestSteps.online();
            PortalApplication app = ApplicationProvider.getApplicationContext();
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            WebView web = event.getBinding().webView;
            // Runs the page's script in the WebView. The main looper then advances by 200 ms so
            // work it posts runs before the drawer is searched.
            TestSteps.runPageScript(web);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            RecyclerView drawer = drawerList(event.getWindow().getDecorView());
            assertNotNull("no drawer list", drawer);
            RecyclerView.Adapter adapter = drawer.getAdapter();
            assertTrue(adapter.getItemCount() > 1);
            // Row 1 is created and bound by hand rather than through layout, so its click listener
            // is set without measuring the drawer. That row is expected to navigate to the agenda
            // page.
            RecyclerView.ViewHolder row = adapter.createViewHolder(drawer, adapter.getItemViewType(1));
            adapter.bindViewHolder(row, 1);
            row.itemView.performClick();
            assertEquals("javascript: AppUtil.navigateToPage(\"agenda\");", shadowOf(web).getLastEvaluatedJavascript());

            // The French entry is looked up by id among the LanguageManager's languages. This way
            // its display name, whatever it is, can be used to find its row in the chooser.
            Languages french = null;
            for (Languages language : LanguageManager.getInstance().getLanguages()) {
                if ("fr".equals(language.getId())) {
                    french = language;
                }
            }
            assertNotNull(french);
            // Picked in the drawer's language chooser.
            event.getBinding().headerLayout.languageView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ArrayList<View> rows = new ArrayList<>();
            // Rows are matched by their visible text. The first match is clicked to select it, and
            // the choice is then confirmed with the dialog's OK button.
            chooser.findViewsWithText(rows, french.getName(), View.FIND_VIEWS_WITH_TEXT);
            rows.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            chooser.findViewById(com.studymetro.attendee.R.id.ok_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Applied means the page received a changeLanguage call with fr. Kept means the user
            // session returns fr afterwards.
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("AppUtil.changeLanguage(\"fr\")"));
            assertEquals("fr", UserSession.getLanguageId());
        }
    }
}
