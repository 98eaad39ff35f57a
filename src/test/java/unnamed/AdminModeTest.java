/*
 * Drives AppMainActivity in a debug build to check the admin toolbar's dialog, the preferences it
 * stores, and how SsgApplication and AdminHelper read them. debugBuild() turns on
 * AppBuildConfig.DEBUG and clears the common menu before each test. tearDown() restores the flags,
 * joins the activity's startup thread before destroying it, and releases NavigationHelper.
 * launch() resumes the launcher activity and polls through waitFor() until landing completes and
 * the startup thread has ended, so the toolbar exists before a test looks for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.minolio.base.AppMainActivity;
import com.minolio.base.SsgApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.StandInRule;

/** A debug build's admin toolbar opens the admin mode; its settings are stored and read by the next start. */
@RunWith(RobolectricTestRunner.class)
public class AdminModeTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private ActivityController<AppMainActivity> controller;

    @Before
    public void debugBuild() {
        AppBuildConfig.DEBUG = true;
        CommonMenuManager.setCommonMenu(null);
    }

    @After
    public void tearDown() throws Exception {
        AppBuildConfig.DEBUG = false;
        AppFlags.SEVER_MODE = 0;
        if (controller != null) {
            // Joining ensures the startup thread has finished before the activity is torn down;
            // the idle then runs whatever it posted.
            controller.get().startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        NavigationHelper.release();
    }

    /**
     * Polls up to 300 times. Each round moves the looper clock 100 ms and sleeps 50 ms of real
     * time, so it waits about 15 s at most before failing with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private AppMainActivity launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        AppMainActivity activity = controller.get();
        waitFor(() -> activity.landingCompleted && !activity.startupThread.isAlive());
        return activity;
    }

    /** The toolbar's stack label, null while no toolbar shows. */
    private static TextView stackLabel(View view) {
        // The label is found by its "stack " prefix, depth-first, and the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("stack ")) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = stackLabel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAdminModeHidesTheToolbarAndStepsTheServerModeForTheNextStart() throws Exception {
        AppMainActivity activity = launch();
        stackLabel(activity.getWindow().getDecorView()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // The dialog offers two choices. Clicking the second sets force-hide-toolbar and leaves
        // force-debug off.
        assertEquals(2, choices.getCount());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertTrue(AdminPreferences.isForceHideToolbar());
        assertFalse(AdminPreferences.isForceDebug());

        // Confirming stores server mode 1, and applyServerMode copies the stored value into
        // AppFlags.SEVER_MODE.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdminPreferences.getServerMode(0));
        ((SsgApplication) activity.getApplication()).applyServerMode();
        assertEquals(1, AppFlags.SEVER_MODE);

        // the next start's toolbar stays hidden
        Activity next = Robolectric.buildActivity(AppMainActivity.class).get();
        new AdminToolbar(next).showAdminToolbar();
        assertNull(stackLabel(next.getWindow().getDecorView()));
    }

    @Test
    public void theServerModeWrapsAfterTheLastOfTheFour() {
        // Mode 3 is the last of the four, so changeServerMode wraps it around to 0.
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).get();
        AdminPreferences.setServerMode(3);
        AdminHelper.changeServerMode(activity);
        assertEquals(0, AdminPreferences.getServerMode(3));
    }
}
