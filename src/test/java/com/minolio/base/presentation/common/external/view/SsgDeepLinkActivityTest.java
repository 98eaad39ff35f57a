package com.minolio.base.presentation.common.external.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.ActionQueue;

@RunWith(RobolectricTestRunner.class)
public class SsgDeepLinkActivityTest {

    @Test
    public void aDeepLinkIsQueuedAndTheLauncherActivityOpens() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName launcher = new ComponentName(pkg, "com.minolio.base.Launcher");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("minolio://link/open_url?url=https%3A%2F%2Fshop.example%2Fitem%3Fid%3D7"));
        Activity activity = Robolectric.buildActivity(SsgDeepLinkActivity.class, link).create().get();

        Bundle queued = ActionQueue.getInstance().getBundle();
        assertEquals(1000, queued.getInt("dl_type"));
        assertEquals("https://shop.example/item?id=7", queued.getString("dl_url"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue(started.getBooleanExtra("IS_EXTERNAL_INFLOW", false));
        assertEquals("https://shop.example/item?id=7", started.getStringExtra("dl_url"));
        assertTrue(activity.isFinishing());
    }
}
