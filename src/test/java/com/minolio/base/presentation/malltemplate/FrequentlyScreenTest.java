/*
 * Opens the frequently bought page through MallPages and follows its paging and its category
 * filter. The first rows are the header and four items, and further pages load until thirteen rows
 * are shown and the view model reports no more. chooseCategory opens the category layer from the
 * header's action button and clicks the name asked for. The list then reloads for that category,
 * and a category without items shows a message row.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.common.frequently.FrequentlyFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import backend.StandInRule;

/** The frequently bought page of the stand-in's menu: its items page by page, and by category. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FrequentlyScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        MallPages.close();
    }

    @Test
    public void loadsThePagesAndShowsTheCategoryChosen() throws Exception {
        FrequentlyFragment page = (FrequentlyFragment) MallPages.open("Frequently");
        RecyclerView list = page.getRecyclerView();
        // the header and the first page of four, then the next pages as the end shows
        MallPages.awaitRows(list, 5);
        assertEquals(Arrays.asList("Bought often", "Cotton shirt", "Desk lamp", "Green tea", "Running shoes"),
                MallPages.titles(list).subList(0, 5));
        // Thirteen rows in all, after which hasNext is false.
        MallPages.awaitRows(list, 13);
        assertFalse(page.getViewModel().getHasNext().getValue());

        chooseCategory(page, list, "Fashion");
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            // Fashion's list has five rows, the header's subtitle names the category, and its
            // third title is Running shoes.
            return MallPages.titles(list).size() == 5 && "Fashion".contentEquals(subtitle(list));
        });
        assertEquals("Running shoes", MallPages.titles(list).get(2));

        // a category without items says so
        chooseCategory(page, list, "Digital");
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            return MallPages.titles(list).contains(page.getString(R.string.frequently_empty));
        });
        // An empty category leaves two items: the header and the empty message row.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static CharSequence subtitle(RecyclerView list) {
        // The header is child 0, and its subtitle shows the chosen category.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvRowSubtitle)).getText();
    }

    private static void chooseCategory(FrequentlyFragment page, RecyclerView list, String name) throws Exception {
        // The header's action button opens the category layer, and the layout pass lets the layer
        // be found by its tag.
        list.getChildAt(0).findViewById(R.id.btnRowAction).performClick();
        MallPages.layout(list);
        Fragment layer = page.getChildFragmentManager().findFragmentByTag("FrequentlyCtgLayerFragment");
        // The layer's first child holds one TextView per category. The one whose text equals name
        // is clicked, and a name that matches none fails the test.
        ViewGroup names = (ViewGroup) ((ViewGroup) layer.requireView()).getChildAt(0);
        for (int i = 0; i < names.getChildCount(); i++) {
            View v = names.getChildAt(i);
            if (name.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("No category " + name);
    }
}
