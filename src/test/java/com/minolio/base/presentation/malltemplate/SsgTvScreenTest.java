/*
 * Signs in by cookie, opens the TV page and walks its tab rows: sub tabs in the row at position 1
 * and a second row of tabs at position 2. Each click is followed by awaitTitles, which waits until
 * the laid-out titles match exactly. The test then turns a live alarm on, checks that
 * LivePushStore holds its id, clears the store, switches away and back, and checks that the id was
 * read again and the button now reads as on. tearDown clears cookies, the store and the screens
 * because all three outlive a test.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.List;

import backend.StandInRule;
import unnamed.DispSiteUrlParser;
import unnamed.LivePushStore;

/** The TV page of the stand-in's menu: a sub tab's videos page by page, a category, and a live alarm. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SsgTvScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        CookieManager.getInstance().removeAllCookies(null);
        // LivePushStore.INSTANCE is a single shared object, so its list would carry ids into the
        // next test.
        LivePushStore.INSTANCE.getLivePushList().clear();
        MallPages.close();
    }

    @Test
    public void showsTheSubTabsVideosCategoriesAndLiveAlarms() throws Exception {
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "LOGIN_YN=Y");
        SsgTvFragment page = (SsgTvFragment) MallPages.open("TV");
        RecyclerView list = page.getRecyclerView();
        // the first sub tab's five videos, the second page loaded as the end shows
        awaitTitles(list, "SSG TV", "Morning stretch", "Coffee at home", "Desk makeover", "Packing light", "Night skincare");

        // Position 1 is the row of sub tabs; index 2 is its third tab.
        tab(list, 1, 2).performClick();
        awaitTitles(list, "SSG TV", "Ten minute pasta", "Green salad", "Sourdough basics", "Fruit tart");
        // Position 2 is the second tab row shown under this sub tab; its second tab narrows the
        // videos to two.
        tab(list, 2, 1).performClick();
        awaitTitles(list, "SSG TV", "Sourdough basics", "Fruit tart");

        // the live tab (its campaign banners for a member, then its broadcasts): an alarm turned on
        // is among the alarms read when the tab shows again
        tab(list, 1, 1).performClick();
        awaitTitles(list, "SSG TV", "Banner 1", "Banner 2", "Kitchen live");
        Button alarm = MallPages.row(list, "Kitchen live").findViewById(R.id.btnRowAction);
        assertEquals(page.getString(R.string.ssgtv_alarm_off), alarm.getText().toString());
        alarm.performClick();
        // The alarm is stored only after the looper runs, so the test waits for the id to appear.
        RequestTestSupport.awaitMain(() -> LivePushStore.INSTANCE.getLivePushList().contains("TL1"));
        // Cleared so that the later check proves the ids were read again when the live tab came
        // back, rather than left over from the click.
        LivePushStore.INSTANCE.getLivePushList().clear();
        tab(list, 1, 0).performClick();
        awaitTitles(list, "SSG TV", "Morning stretch", "Coffee at home", "Desk makeover", "Packing light", "Night skincare");
        tab(list, 1, 1).performClick();
        awaitTitles(list, "SSG TV", "Banner 1", "Banner 2", "Kitchen live");
        // Comparing the whole list shows the id was restored exactly once.
        assertEquals(Arrays.asList("TL1"), LivePushStore.INSTANCE.getLivePushList());
        Button again = MallPages.row(list, "Kitchen live").findViewById(R.id.btnRowAction);
        assertEquals(page.getString(R.string.ssgtv_alarm_on), again.getText().toString());
    }

    /** The tab at index of the tab row at position. */
    private static View tab(RecyclerView list, int position, int index) {
        MallPages.layout(list);
        // Lays out first because findViewHolderForAdapterPosition returns null for a position that
        // is not laid out, which would throw here.
        return ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llRowTabs)).getChildAt(index);
    }

    private static void awaitTitles(RecyclerView list, String... titles) throws InterruptedException {
        List<String> want = Arrays.asList(titles);
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            // The match must be exact and in order, so extra or missing rows keep the wait going.
            return MallPages.titles(list).equals(want);
        });
    }
}
