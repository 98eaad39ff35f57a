/*
 * Checks that the plan shop page loads its shops page by page and that choosing a shop in its plan
 * row scrolls to it. The list is first awaited until it holds seven items, and hasNext is then
 * checked to be false. The test lays the list out only 200 pixels tall, clicks the second tab of
 * the plan row, and checks that tab's colour. Finally it finds which adapter position sits just
 * below the plan row's height.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.trip.planshop.TripPlanShopFragment;
import com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel.TripPlanShopViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;

/** The trip mall's plan shop page over the stand-in's plan shops. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripPlanShopScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void theListLoadsThePlanShopsPageByPageAndAPlanShopChosenInThePlanRowIsScrolledTo() throws Exception {
        TripPlanShopFragment page = (TripPlanShopFragment) TripPages.open("Plan shops");
        RecyclerView list = page.getRecyclerView();
        // the first page's three, then (the list being short) the next page's three: the stand-in has six
        RequestTestSupport.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // With every shop loaded, the view model reports no further page.
        assertEquals(Boolean.FALSE, page.getViewModel().getHasNext().getValue());
        layout(list);
        // The first laid-out child is the plan row, and its first child holds one tab per shop,
        // six in all.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        assertEquals("Season pick 2", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        // The chosen tab's text turns opaque white.
        assertEquals(0xffffffff, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        // The density is cast to int before the multiplication, so a density such as 2.625 counts
        // as 2. The row found one pixel below that offset must be adapter position 2, the second
        // shop, because position 0 is the plan row.
        int offset = TripPlanShopViewModel.PLAN_ROW_DP * (int) list.getResources().getDisplayMetrics().density;
        assertEquals(2, list.getChildAdapterPosition(list.findChildViewUnder(1, offset + 1)));
    }

    private static void layout(RecyclerView list) {
        // Idling first lets posted updates reach the list before it is measured at 1080 by 200.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
    }
}
