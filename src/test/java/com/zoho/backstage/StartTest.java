/*
 * Follows the start path. The application Robolectric creates must be the instance the app's
 * singleton holds. The manifest's launcher activity is resolved and built, and once the main
 * looper has run it must have started the portal main activity and be finishing.
 */
package com.zoho.backstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.activity.PortalMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the host creates the application and starts the launcher, which opens the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheHomeAndCloses() throws Exception {
        PortalApplication app = ApplicationProvider.getApplicationContext();
        // assertSame compares references, so a second application object fails here.
        assertSame(app, PortalApplication.getInstance());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Looks the launcher up in the manifest; with none, info is null and the next line throws.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit, so the activity gets the launcher intent as the
        // host would send it.
        Activity splash = Robolectric.buildActivity(launcherClass, launcher.setClassName(app, info.activityInfo.name)).setup().get();
        // idle runs only messages already due and does not move the clock, so a start posted with
        // a delay would not happen here.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PortalMainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must finish itself, not only start the home.
        assertTrue(splash.isFinishing());
    }
}
