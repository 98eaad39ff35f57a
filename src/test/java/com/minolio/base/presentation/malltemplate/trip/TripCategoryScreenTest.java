/*
 * Robolectric tests, run with a paused main looper, that drive the trip mall's activity page and
 * the common filter popup. The first test opens the page through TripPages and waits for rows to
 * appear. It then clicks a wheel tab and a child of another row, polling with
 * RequestTestSupport.awaitMain until the row counts change. The second test builds a bare
 * FragmentActivity, shows the popup in it, then recreates the activity.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.CommonPopupData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment;
import com.minolio.base.presentation.malltemplate.trip.view.TripCategoryWheelView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.StandInRule;

/** The trip mall's activity page over the stand-in's areas and tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripCategoryScreenTest {
    /**
     * Row kind counted in the first test: the page starts with 3 such rows and has 2 after the
     * second wheel tab is picked.
     */
    private static final int PRODUCT = 1020;

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Runs after every test, even one whose assertion failed, so the next test does not start with
     * this test's page still open.
     */
    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void showsTheProductsOfTheAreaChosenOnTheWheelAndOfTheChosenTab() throws Exception {
        TripCategoryFragment page = (TripCategoryFragment) TripPages.open("Activities");
        // Waits until a row of kind 19 is present, because the later steps read that row as the
        // wheel.
        RecyclerView list = TripPages.awaitRow(page, 19);
        assertEquals(3, TripPages.count(list, PRODUCT));

        TripCategoryWheelView wheel = (TripCategoryWheelView) TripPages.row(list, 19);
        // Clicks the second tab (adapter position 1). findViewHolderForAdapterPosition returns
        // null if that tab is not laid out, and this line would then throw.
        wheel.wheelListView.tabLayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click loads asynchronously, so the test polls the main thread until the count falls
        // from 3 to 2 instead of asserting at once.
        RequestTestSupport.awaitMain(() -> TripPages.count(list, PRODUCT) == 2);
        assertEquals("Japan", wheel.titleView.getText().toString());
        // After the area changes, the row of kind 21 is still in the list but hidden (GONE), not
        // removed.
        assertEquals(View.GONE, TripPages.row(TripPages.awaitRow(page, 21), 21).getVisibility());

        ((ViewGroup) TripPages.row(list, 27)).getChildAt(1).performClick();
        // Clicking the second child of row 27 loads another tab; the wait ends once exactly one
        // row of kind 28 shows, and then one row of kind 7 must be there too.
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 28) == 1);
        assertEquals(1, TripPages.count(list, 7));
    }

    @Test
    public void theFilterPopupClosesWhenTheSystemRecreatesTheScreen() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialog.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonPopupFragment popup = CommonPopupFragment.newInstance(new DisplayMall("7013"));
        popup.setItems(new ArrayList<>(List.of(new CommonPopupData("Popular"), new CommonPopupData("Price"))));
        popup.show(controller.get().getSupportFragmentManager(), "CommonPopupFragment");
        // With the looper paused, show() only queues the commit; idling runs it so that
        // findFragmentByTag can see the popup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("CommonPopupFragment"));

        // recreate() destroys the activity and builds a new one from its saved state; the popup
        // must not come back with it, so the lookup on the new activity's manager must return
        // null.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("CommonPopupFragment"));
    }
}
