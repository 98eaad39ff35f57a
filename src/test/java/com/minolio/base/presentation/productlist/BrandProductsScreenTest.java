/*
 * Opens a brand's products from their link and drives the screen through its visible text, tapping
 * whichever clickable view shows exactly a given string. The tests page the list by scrolling it
 * and sort or filter it through the filter screen, which returns to the same list. One opens a
 * category as a new screen, and one checks that an unknown brand shows no product rows. Product
 * names are read only from laid-out rows, so awaitProducts lays the list out again on every poll
 * until the names match.
 */
package com.minolio.base.presentation.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.MallPages;
import com.minolio.base.presentation.productlist.brandshop.fragment.BrandProductsFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.NavigationHelper;

/** A brand's products opened from their link: page by page, sorted and filtered through the filter screen, a category chosen; an unknown brand. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BrandProductsScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        LinkScreens.close();
    }

    @Test
    public void pagesThroughTheBrandAndSortsItThroughTheFilterScreen() throws Exception {
        // Only this test's link carries siteNo. The others open with brandId alone.
        BrandProductsFragment page = (BrandProductsFragment) LinkScreens.open("https://m.minolio.com/brand/products.ssg?siteNo=6005&brandId=BR01");
        RecyclerView list = list(page);
        awaitProducts(list, List.of("Green tea", "Wool scarf", "Rice cooker"));
        // scrolled to its end, the list asks for the next page
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 20000);
        awaitProducts(list, List.of("Green tea", "Wool scarf", "Rice cooker", "Ceramic bowl"));
        // The title bar shows the brand's name.
        assertEquals("Brand A", ((TextView) page.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // opaque over the screen below
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.requireView().getBackground()).getColor());

        // The filter button's label is special_store_filter formatted with "4", and tap matches it
        // exactly.
        tap(list, page.getString(R.string.special_store_filter, "4"));
        assertTrue(top() instanceof LnbFilterRootFragment);
        tap(top().requireView(), "Highest price");
        assertTrue(top() instanceof BrandProductsFragment);
        // The same list object is awaited, so the sort reloads this screen's list instead of
        // opening a new screen.
        awaitProducts(list, List.of("Ceramic bowl", "Rice cooker", "Wool scarf"));
    }

    @Test
    public void aFilterChosenInTheFilterScreenReloadsTheListWithIt() throws Exception {
        BrandProductsFragment page = (BrandProductsFragment) LinkScreens.open("https://m.minolio.com/brand/products.ssg?brandId=BR01");
        RecyclerView list = list(page);
        awaitProducts(list, List.of("Green tea", "Wool scarf", "Rice cooker"));
        tap(list, page.getString(R.string.special_store_filter, "4"));
        View lnb = top().requireView();
        // The benefit group's header is matched with two spaces and a plus after its name, and the
        // test waits until the filter screen shows it.
        RequestTestSupport.awaitMain(() -> texts(lnb).contains(page.getString(R.string.lnb_group_benefit) + "  +"));
        // The steps run in order: expand the group, pick Free shipping, then confirm with
        // lnb_show_items to return to the list.
        tap(lnb, page.getString(R.string.lnb_group_benefit) + "  +");
        tap(lnb, "Free shipping");
        tap(lnb, page.getString(R.string.lnb_show_items));
        assertTrue(top() instanceof BrandProductsFragment);
        awaitProducts(list, List.of("Green tea", "Rice cooker"));
    }

    @Test
    public void aCategoryOpensTheBrandsProductsInIt() throws Exception {
        BrandProductsFragment page = (BrandProductsFragment) LinkScreens.open("https://m.minolio.com/brand/products.ssg?brandId=BR01");
        RecyclerView list = list(page);
        RequestTestSupport.awaitMain(() -> {
            // Layout happens inside the poll, because the category row appears only after the data
            // arrives and the list is laid out again.
            MallPages.layout(list);
            return texts(list).contains("Living");
        });
        tap(list, "Living");
        Fragment living = top();
        // Tapping the category opens a new screen on top instead of reloading this one.
        assertNotSame(page, living);
        RecyclerView inLiving = list(living);
        awaitProducts(inLiving, List.of("Rice cooker", "Ceramic bowl"));
        assertTrue(texts(inLiving).contains("Living"));
    }

    @Test
    public void anUnknownBrandShowsNoProducts() throws Exception {
        BrandProductsFragment page = (BrandProductsFragment) LinkScreens.open("https://m.minolio.com/brand/products.ssg?brandId=BR99");
        // The poll waits for the presenter to stop loading, because an empty list alone cannot
        // tell a finished load from one still running.
        RequestTestSupport.awaitMain(() -> !page.presenter.isLoading());
        MallPages.layout(list(page));
        assertTrue(products(list(page)).isEmpty());
    }

    static Fragment top() {
        // Reads the top screen of the activity held in SsgApplication.sActivityContext.
        return NavigationHelper.getTopFragment(SsgApplication.sActivityContext);
    }

    static RecyclerView list(Fragment screen) {
        return find(screen.requireView());
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView, or null when there
     * is none. It does not search inside a RecyclerView it has already matched.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out (its end asks for the next page) until it shows these products. */
    static void awaitProducts(RecyclerView list, List<String> names) throws InterruptedException {
        try {
            RequestTestSupport.awaitMain(() -> {
                MallPages.layout(list);
                return products(list).equals(names);
            });
        } catch (AssertionError e) {
            throw new AssertionError("Shows " + products(list), e);
        }
    }

    /**
     * Only laid-out rows holding a tvItemNm view count, in child order. Rows without one, such as
     * headers, are skipped.
     */
    static List<String> products(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvItemNm);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Collects the text of the view and then of each descendant, depth first. A view that is not a
     * TextView adds nothing of its own.
     */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Taps the clickable view that shows just text. */
    static void tap(View view, String text) {
        // Advancing the clock a full second runs delayed posts as well as due ones before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (view instanceof RecyclerView) {
            // A RecyclerView is laid out first, so its rows exist as views to be searched.
            MallPages.layout((RecyclerView) view);
        }
        if (!tapped(view, text)) {
            throw new AssertionError("Nothing to tap shows " + text + " in " + texts(view));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapped(View view, String text) {
        // A clickable view matches only if its whole subtree shows exactly this one text. The
        // search goes outer view first, so a clickable parent that shows more text is passed over
        // for the child inside it that matches.
        if (view.hasOnClickListeners() && texts(view).equals(List.of(text))) {
            view.performClick();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapped(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
