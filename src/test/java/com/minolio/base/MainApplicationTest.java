/*
 * Lets Robolectric create the manifest's application and checks, in one test, the state its
 * start-up leaves behind. It then creates the notification channels on demand and looks up the
 * push channel. The asserts cover the global context, image loading, the service lifecycle, the
 * default display mall and the services that stay off.
 */
package com.minolio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.admin.checker.AppLandingChecker;
import com.braze.Braze;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adtracking.AdTracker;
import appsecurity.AppSecurityClient;
import unnamed.DisplayMallHolder;
import unnamed.NotificationChannels;
import unnamed.SecurityChecker;
import unnamed.ServiceLifecycle;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void theManifestsApplicationRunsItsStartSequence() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric builds the application named in the manifest, so this fails if the manifest
        // names another class.
        assertTrue(context instanceof MainApplication);
        MainApplication app = (MainApplication) context;

        // The static context must be this same instance, not a copy or a wrapper.
        assertSame(app, SsgApplication.getContext());
        assertFalse(SsgApplication.noWebview);
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(ServiceLifecycle.getInstance().isRunning());
        assertEquals("6005", DisplayMallHolder.getTopDisplayMall().getSiteNo());
        // the build holds no keys and no Firebase options: Braze and ad tracking are off
        assertTrue(Braze.isDisabled());
        assertFalse(AdTracker.isStarted());
        assertFalse(AppLandingChecker.INSTANCE.isFirebaseReady());
        // the security check ran through its stand-in, which refuses an app without keys
        assertEquals(AppSecurityClient.Status.REFUSED, SecurityChecker.getInstance().getStatus());

        // The push channel is looked up only after an explicit createNotificationChannel call.
        app.createNotificationChannel();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(NotificationChannels.CHANNEL_PUSH));
    }
}
