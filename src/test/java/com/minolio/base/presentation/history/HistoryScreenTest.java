/*
 * Tests the recently viewed screen against the history kept by the StandInRule backend. The screen
 * is hosted in a bare FragmentActivity with a paused main looper, so posted work only runs when
 * the test idles it. After the eight entries load, edit mode checks the first entry and removes
 * it, and the list drops to seven. settle drains the looper and forces a layout pass so view
 * holders exist, and name reads an entry's title from its holder.
 */
package com.minolio.base.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;
import unnamed.HistoryItemHolder;

/** The recently viewed screen over the history that the backend stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheHistoryAndRemovesTheCheckedEntry() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the activity's views inflate with the Material theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        HistoryFragment screen = HistoryFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        RecyclerView list = screen.getRecyclerView();
        // Waits for the backend's eight entries to reach the adapter.
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() == 8);
        settle(list);
        assertEquals("Cotton shirt", name(list, 0));

        View header = screen.requireView();
        // Edit mode shows the remove-selected button and a checkbox on each row.
        header.findViewById(R.id.btnEdit).performClick();
        settle(list);
        assertEquals(View.VISIBLE, header.findViewById(R.id.btnRemoveSelected).getVisibility());
        View check = list.getChildAt(0).findViewById(R.id.cbCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        header.findViewById(R.id.btnRemoveSelected).performClick();
        // Removing the checked first entry leaves seven, with the next one moved to the top.
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() == 7);
        settle(list);
        assertEquals("Desk lamp", name(list, 0));
        // The remove-selected button is no longer visible once the removal is done.
        assertTrue(header.findViewById(R.id.btnRemoveSelected).getVisibility() != View.VISIBLE);
    }

    /**
     * Without a real window the list gets no layout pass; measuring and laying it out at 1080 by
     * 1920 binds the visible rows so their holders can be found.
     */
    private static void settle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String name(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, which fails the instanceof check
        // instead of throwing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue(holder instanceof HistoryItemHolder);
        return ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString();
    }
}
