/*
 * Opens the Magazine page, checks the tab row and the first category's articles, then clicks the
 * second and third tabs and waits each time until the laid-out titles equal that category's
 * articles or the empty-list text. The tab views are fetched again from the first child after each
 * switch, because the list may rebind that row when it reloads.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.lifemagazine.SsgLifeMagazineFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import backend.StandInRule;

/** The life magazine of the stand-in's menu: the articles of the category tab chosen, page by page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifeMagazineScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        MallPages.close();
    }

    @Test
    public void showsTheArticlesOfTheTabChosen() throws Exception {
        SsgLifeMagazineFragment page = (SsgLifeMagazineFragment) MallPages.open("Magazine");
        RecyclerView list = page.getRecyclerView();
        // the tabs, then the first category's four articles over two pages
        MallPages.awaitRows(list, 5);
        // Child 0 is the tab row; it has no tvRowTitle, so titles() skips it and the list below
        // holds articles only.
        ViewGroup tabs = list.getChildAt(0).findViewById(R.id.llRowTabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals(Arrays.asList("Spring coats", "Linen shirts", "Weekend bags", "Rain boots"), MallPages.titles(list));

        // Tab index 1 is the second category, which has two articles.
        tabs.getChildAt(1).performClick();
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            return MallPages.titles(list).equals(Arrays.asList("Small balconies", "Reading corners"));
        });

        // a category without articles says so
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.llRowTabs)).getChildAt(2).performClick();
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            // An empty category shows a single row titled with the life_magazine_empty string, so
            // titles() returns a one-element list.
            return MallPages.titles(list).equals(Arrays.asList(page.getString(R.string.life_magazine_empty)));
        });
        // The third tab still carries its label after the switch, so the header survived the
        // reload.
        assertEquals("Food", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.llRowTabs)).getChildAt(2)).getText().toString());
    }
}
