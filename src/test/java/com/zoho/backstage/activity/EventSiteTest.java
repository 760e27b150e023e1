package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.zoho.backstage.PortalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;
import unnamed.EventListAdapter;
import unnamed.LanguageManager;
import com.zoho.backstage.model.site.Languages;
import unnamed.SiteDataBridge;
import unnamed.UserSession;

/** The event's site (job 3): a drawer item navigates the site, and a chosen language is applied and kept. */
@RunWith(RobolectricTestRunner.class)
public class EventSiteTest {

    /** Runs the page's hand-over script as a browser would: each onSiteData call reaches the app's bridge. */
    private static void runPageScript(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        String page;
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            page = response.body().string();
        }
        SiteDataBridge bridge = (SiteDataBridge) shadowOf(web).getJavascriptInterface(SiteDataBridge.NAME);
        Matcher call = Pattern.compile("app\\.onSiteData\\('(\\w+)', (\"(?:[^\"\\\\]|\\\\.)*\")\\)").matcher(page);
        while (call.find()) {
            bridge.onSiteData(call.group(1), JsonParser.parseString(call.group(2)).getAsString());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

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
            PortalApplication app = ApplicationProvider.getApplicationContext();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            Intent open = new Intent(app, EventActivity.class).putExtra("state_event_id", "7001").putExtra("state_portal_id", "5001");
            EventActivity event = Robolectric.buildActivity(EventActivity.class, open).setup().get();
            WebView web = event.getBinding().webView;
            runPageScript(web);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            RecyclerView drawer = drawerList(event.getWindow().getDecorView());
            assertNotNull("no drawer list", drawer);
            RecyclerView.Adapter adapter = drawer.getAdapter();
            assertTrue(adapter.getItemCount() > 1);
            RecyclerView.ViewHolder row = adapter.createViewHolder(drawer, adapter.getItemViewType(1));
            adapter.bindViewHolder(row, 1);
            row.itemView.performClick();
            assertEquals("javascript: AppUtil.navigateToPage(\"agenda\");", shadowOf(web).getLastEvaluatedJavascript());

            Languages french = null;
            for (Languages language : LanguageManager.getInstance().getLanguages()) {
                if ("fr".equals(language.getId())) {
                    french = language;
                }
            }
            assertNotNull(french);
            event.getLanguageCallback().invoke(french);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("AppUtil.changeLanguage(\"fr\")"));
            assertEquals("fr", UserSession.getLanguageId());
        }
    }
}
