/*
 * Launches the main activity under Robolectric in debug mode with both admin screens turned on,
 * and waits until the toolbar shows its Link button. The test then clicks Link and Storage in turn
 * and inspects the dialog fragment each one opens. launch sets static flags and preferences that
 * tearDown puts back. tearDown also joins the activity's startup thread and drains the main looper
 * before destroying the activity, so work begun at launch ends before the next test.
 */
package unnamed;

import static backend.LinkScreens.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.admin.web.linkmgr.LinkManagerTestFragment;
import com.minolio.base.AppMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StandInRule;

/** The admin toolbar's Link and Storage buttons open the link manager test and the web data storage screens. */
@RunWith(RobolectricTestRunner.class)
public class AdminToolbarTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Set only by launch; it stays null when a test never launches, and tearDown checks for that
     * before touching the activity.
     */
    private ActivityController<AppMainActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Reset before anything else, so the debug flag set by launch does not reach other tests,
        // even when no activity was built.
        AppBuildConfig.DEBUG = false;
        if (controller != null) {
            // Joining the startup thread keeps it from running past destroy; idling the looper
            // then runs whatever that thread posted before the activity is paused.
            controller.get().startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        NavigationHelper.release();
    }

    private AppMainActivity launch() throws InterruptedException {
        AppBuildConfig.DEBUG = true;
        CommonMenuManager.setCommonMenu(null);
        AdminPreferences.setShowLinkManagerTest(true);
        AdminPreferences.setShowWebDataStorage(true);
        // setup() takes the activity through create, start and resume (and the visible state)
        // before returning.
        controller = Robolectric.buildActivity(AppMainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppMainActivity activity = controller.get();
        // The toolbar's buttons appear only after startup work, so this polls up to 300 times.
        // Each try advances the looper clock 100 ms and sleeps 50 ms of real time, which is about
        // 15 s of wall time at most; if Link never shows, launch still returns after the last try.
        for (int i = 0; i < 300 && button(activity.getWindow().getDecorView(), "Link") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void theButtonsOpenTheirScreens() throws Exception {
        AppMainActivity activity = launch();
        button(activity.getWindow().getDecorView(), "Link").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag it was shown under; under any other tag this gives
        // null.
        DialogFragment link = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LinkManagerTest");
        // The link list is taken to be the dialog's first child fragment.
        Fragment list = link.getChildFragmentManager().getFragments().get(0);
        assertTrue(list instanceof LinkManagerTestFragment.TestFragment);
        RecyclerView rows = ((LinkManagerTestFragment.TestFragment) list).getRecyclerView();
        // the URL table's links, and the footer
        assertEquals(UrlInfoRepository.INSTANCE.getWebUrlList().size() + 1, rows.getAdapter().getItemCount());
        // the link interface's functions are those the URL table names: no dialog of missing ones
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((LinkManagerTestFragment.TestFragment) list).checkUnimplementedFunctions();
        // Counting shown dialogs before and after the check makes dialogs shown earlier
        // irrelevant; only a new one raises the count.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Closed before the storage screen opens, so the two dialogs are checked one at a time.
        link.dismiss();

        // Stores a known value so the storage screen has a row to find, written below as key =
        // value.
        AppPreferences.setTemplateCurDate("202612151200");
        button(activity.getWindow().getDecorView(), "Storage").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment storage = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WebDataStorage");
        // The values list is expected as the second child of the dialog's root view.
        ListView values = (ListView) ((ViewGroup) storage.getView()).getChildAt(1);
        boolean shown = false;
        // Every row is scanned rather than one fixed position, so the row's place in the list does
        // not matter.
        for (int i = 0; i < values.getCount(); i++) {
            shown |= values.getItemAtPosition(i).equals("template_cur_date = 202612151200");
        }
        assertTrue(shown);
    }
}
