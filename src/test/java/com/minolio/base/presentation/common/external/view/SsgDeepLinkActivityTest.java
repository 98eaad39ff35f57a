/*
 * Opens links as ACTION_VIEW intents into SsgDeepLinkActivity. The activity queues a landing in
 * ActionQueue, starts the launcher and finishes. open() checks the shared contract: the launcher
 * component, IS_EXTERNAL_INFLOW, finishing, and dl_type and dl_url on the intent matching the
 * queued bundle. Each test then checks how one link form maps to dl_type, dl_url and its other
 * extras. One test resolves browsable intents against the manifest instead of opening them.
 */
package com.minolio.base.presentation.common.external.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionQueue;
import unnamed.AppRunningState;
import unnamed.DispSiteUrlParser;

@RunWith(RobolectricTestRunner.class)
public class SsgDeepLinkActivityTest {
    @Rule
    public LauncherRule launcherRule = new LauncherRule();

    /** Opens the deep link and returns the launcher intent it started. */
    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Only create() is run; forwarding and finish must already be done by then.
        SsgDeepLinkActivity activity = Robolectric.buildActivity(SsgDeepLinkActivity.class, view).create().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcherRule.launcher, started.getComponent());
        assertTrue(started.getBooleanExtra("IS_EXTERNAL_INFLOW", false));
        assertTrue(activity.isFinishing());
        Bundle queued = ActionQueue.getInstance().getBundle();
        // The started intent and the queued bundle must agree, whichever one the app reads first.
        assertEquals(queued.getInt("dl_type"), started.getIntExtra("dl_type", 0));
        assertEquals(queued.getString("dl_url"), started.getStringExtra("dl_url"));
        return started;
    }

    @Test
    public void anAppLinkRedirectLandsOnItsUrlWithTheOtherParameters() {
        // The url parameter is percent-decoded into dl_url, and every other parameter is passed on
        // unchanged as dl_params.
        Intent started = open("https://m.minolio.com/applink/redirect.ssg?url=https%3A%2F%2Fm.minolio.com%2Fitem%3FitemId%3D7&ckwhere=mail");
        assertEquals(1008, started.getIntExtra("dl_type", 0));
        assertEquals("https://m.minolio.com/item?itemId=7", started.getStringExtra("dl_url"));
        assertEquals("ckwhere=mail", started.getStringExtra("dl_params"));
    }

    @Test
    public void aKakaoLinkOpensItsUrlInTheApp() {
        // The ckwhere parameter is split out into its own dl_ckwhere extra.
        Intent started = open("kakao://kakaolink?act=open_url&target=self&url=https%3A%2F%2Fm.minolio.com%2Fevent&ckwhere=kakao");
        assertEquals(1002, started.getIntExtra("dl_type", 0));
        assertEquals("https://m.minolio.com/event", started.getStringExtra("dl_url"));
        assertEquals("kakao", started.getStringExtra("dl_ckwhere"));
    }

    @Test
    public void theAppSchemePathsChooseTheirLanding() {
        // Each open replaces the queued bundle, so its dl_type is checked right after that open.
        assertEquals("https://m.minolio.com/a", open("minolio://app/open_url?url=https%3A%2F%2Fm.minolio.com%2Fa").getStringExtra("dl_url"));
        assertEquals(1000, ActionQueue.getInstance().getBundle().getInt("dl_type"));

        assertEquals("https://m.minolio.com/p", open("minolio://app/page_open/popup?url=https%3A%2F%2Fm.minolio.com%2Fp").getStringExtra("dl_url"));
        assertEquals(1003, ActionQueue.getInstance().getBundle().getInt("dl_type"));

        assertEquals("https://m.minolio.com/s", open("minolio://app/page_open/self?url=https%3A%2F%2Fm.minolio.com%2Fs").getStringExtra("dl_url"));
        assertEquals(1002, ActionQueue.getInstance().getBundle().getInt("dl_type"));

        // order_url joins the pay domain's fixed path with the link's query string, kept
        // unchanged.
        assertEquals(DispSiteUrlParser.getInstance().getPayDomain() + "/order/mispAuthResult.ssg?ordNo=55&result=ok",
                open("minolio://app/order_url?ordNo=55&result=ok").getStringExtra("dl_url"));
        assertEquals(1001, ActionQueue.getInstance().getBundle().getInt("dl_type"));
    }

    @Test
    public void aStrayPercentInTheLinkStillOpensIt() {
        // "100%" ends in a lone % that is not a valid escape, yet the url parameter still decodes.
        Intent started = open("minolio://app/open_url?url=https%3A%2F%2Fm.minolio.com%2Fa&title=100%");
        assertEquals(1000, started.getIntExtra("dl_type", 0));
        assertEquals("https://m.minolio.com/a", started.getStringExtra("dl_url"));
    }

    @Test
    public void theManifestSendsEachLinkFormHere() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String link : new String[]{"https://m.minolio.com/applink/redirect.ssg?url=x",
                "kakao://kakaolink?act=open_url", "minolio://app/open_url?url=x"}) {
            // BROWSABLE is added, as on links followed from a browser. The link is passed as the
            // assertion message so a failure names the form that did not resolve.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo info = pm.resolveActivity(view, 0);
            assertEquals(link, SsgDeepLinkActivity.class.getName(), info.activityInfo.name);
        }
    }

    @Test
    public void aRunningAppIsBroughtToTheFront() {
        // With the app marked running, the launcher intent carries REORDER_TO_FRONT as its only
        // flag.
        AppRunningState.sIsAppRunning = true;
        Intent started = open("minolio://app/open_url?url=https%3A%2F%2Fm.minolio.com%2Fa");
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
    }

    @Test
    public void anUnknownPathStillStartsTheAppWithoutALanding() {
        Intent started = open("minolio://app/unknown");
        // 0 here is the default, meaning no dl_type was set, and nothing was queued.
        assertEquals(0, started.getIntExtra("dl_type", 0));
        assertTrue(ActionQueue.getInstance().getBundle().isEmpty());
    }
}
