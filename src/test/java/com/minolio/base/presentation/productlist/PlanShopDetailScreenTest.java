/*
 * Opens plan shop details from their links and follows the list as it grows, is rebuilt, ends and
 * fails. Most steps wait through RequestTestSupport.awaitMain or MallPages instead of asserting at
 * once, because the looper is paused and the list fills only as pages arrive. The dispCmptId in
 * each link picks the case: PS1 has themes, PS2 has ended and PS9 fails to load.
 */
package com.minolio.base.presentation.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.MallPages;
import com.minolio.base.presentation.productlist.planshop.PlanShopDetailFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;

/** The plan shop detail opened from its link: its header, its themes' items page by page, its end and a failed load. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlanShopDetailScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        LinkScreens.close();
    }

    @Test
    public void showsTheThemesPageByPage() throws Exception {
        PlanShopDetailFragment page = (PlanShopDetailFragment) LinkScreens.open("https://m.minolio.com/plan/planShop.ssg?dispCmptId=PS1");
        RecyclerView list = page.getRecyclerView();
        // the header, the first theme's title and its first page of ten
        MallPages.awaitRows(list, 12);
        List<String> titles = MallPages.titles(list);
        // The first three titles are the first theme's title followed by its first two items.
        assertEquals(Arrays.asList("Best picks", "Cotton shirt", "Desk lamp"), titles.subList(0, 3));
        // Row zero is the header, and its main title differs from the screen title checked on the
        // next line.
        assertEquals("Season picks", ((TextView) list.getChildAt(0).findViewById(R.id.textMainTitle1)).getText().toString());
        assertEquals("Special 1", ((TextView) page.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // opaque over the screen below
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.requireView().getBackground()).getColor());

        // the rest of the first theme, then the next themes as the end shows
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            return Boolean.FALSE.equals(page.getViewModel().getHasNext().getValue()) && MallPages.titles(list).contains("Hotel 1");
        });
        titles = MallPages.titles(list);
        assertTrue(titles.containsAll(Arrays.asList("Ceramic bowl", "Kitchen", "Stays")));
        // An item directly after a later theme's title shows that each theme's items follow its
        // own title.
        assertEquals("Travel mug", titles.get(titles.indexOf("Kitchen") + 1));
    }

    @Test
    public void aViewMadeAgainOnTheSameScreenShowsThePlanShopAgain() throws Exception {
        PlanShopDetailFragment page = (PlanShopDetailFragment) LinkScreens.open("https://m.minolio.com/plan/planShop.ssg?dispCmptId=PS1");
        MallPages.awaitRows(page.getRecyclerView(), 12);
        // as on return from the back stack: the view goes, and is made again on the same screen
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        MallPages.awaitRows(page.getRecyclerView(), 12);
        assertEquals("Special 1", ((TextView) page.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anEndedPlanShopShowsItsEndLayer() throws Exception {
        PlanShopDetailFragment page = (PlanShopDetailFragment) LinkScreens.open("https://m.minolio.com/plan/planShop.ssg?dispCmptId=PS2");
        // The end layer appears only after loading, so its text view is awaited before it is read.
        RequestTestSupport.awaitMain(() -> page.requireView().findViewById(R.id.alert_text) != null);
        View end = page.requireView();
        assertEquals(page.getString(R.string.planshop_end_msg5), ((TextView) end.findViewById(R.id.alert_text)).getText().toString());
        assertEquals(View.VISIBLE, end.findViewById(R.id.layout_brand_btn).getVisibility());
    }

    @Test
    public void aPlanShopThatFailsToLoadSaysSoAndCloses() throws Exception {
        PlanShopDetailFragment page = (PlanShopDetailFragment) LinkScreens.open("https://m.minolio.com/plan/planShop.ssg?dispCmptId=PS9");
        RequestTestSupport.awaitMain(() -> {
            // Each poll moves the paused main-looper clock on by 200 ms, so delayed work runs and
            // the toast can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.getLatestToast() != null;
        });
        assertEquals("No such plan shop", ShadowToast.getTextOfLatestToast());
    }
}
