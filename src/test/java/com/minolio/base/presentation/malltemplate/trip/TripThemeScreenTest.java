/*
 * Checks the theme page. Its first rows are three of view type 22, one of 23 and two of 19.
 * Choosing the second corner of the wheel row, view type 21, changes the rows to two of 22 with no
 * 23. Tapping the row of view type 20 raises type 19 from two rows to four. Rows are found through
 * TripPages, which lays the list out tall enough to click them.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.trip.view.WheelListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;

/** The trip mall's theme page over the stand-in's themes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripThemeScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void showsTheBestCornerChosenOnItsWheelAndMoreThemes() throws Exception {
        TripThemeFragment page = (TripThemeFragment) TripPages.open("Themes");
        RecyclerView list = TripPages.awaitRow(page, 21);
        assertEquals(3, TripPages.count(list, 22));
        assertEquals(1, TripPages.count(list, 23));
        assertEquals(2, TripPages.count(list, 19));

        // the second corner of the BEST wheel replaces the BEST banners with its own
        WheelListView wheel = (WheelListView) TripPages.row(list, 21);
        // The wheel's tab list is itself a RecyclerView, so its second item is reached through its
        // view holder at position 1.
        wheel.tabLayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 22) == 2);
        assertFalse(TripPages.types(list).contains(23));

        // the themes' more button adds their next page
        TripPages.awaitRow(page, 20);
        TripPages.row(list, 20).performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 19) == 4);
        // Drains main-looper work left by the load before the After method clears the activity
        // context.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
