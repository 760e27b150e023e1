package com.zoho.backstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.backstage.activity.PortalMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the host creates the application, finds the launcher, and the flavour names the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void hostStartsTheApplicationAndFindsTheLauncher() {
        PortalApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, PortalApplication.getInstance());
        assertSame(app, AppComponent.getInstance().getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals("com.zoho.backstage.activity.SplashActivity", info.activityInfo.name);
        // The launcher routes to the home screen that the app's flavour (PortalConfig) names.
        assertSame(PortalMainActivity.class, AppComponent.getInstance().getFlavorCommunicator().getMainActivityClass());
    }
}
