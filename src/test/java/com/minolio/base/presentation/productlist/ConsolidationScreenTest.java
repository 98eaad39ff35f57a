/*
 * Opens bundle screens from their links and checks what their product lists show. Each test gets
 * its screen from LinkScreens.open, casts it to the fragment type it expects that link to give,
 * and waits on the list with the helpers imported from BrandProductsScreenTest. The main looper is
 * paused, so screen work runs only while those helpers idle or wait. tearDown closes the link
 * screens after every test, whether it passed or failed.
 */
package com.minolio.base.presentation.productlist;

import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.awaitProducts;
import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.list;
import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.products;
import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.tap;
import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.texts;
import static com.minolio.base.presentation.productlist.BrandProductsScreenTest.top;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.MallPages;
import com.minolio.base.presentation.productlist.consolidation.fragment.ConsolidationFragment;
import com.minolio.base.presentation.productlist.consolidation.fragment.ConsolidationLayerFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;

/** A bundle's products opened from their links, as a screen (filtered through the filter screen) and as a layer; an unknown bundle. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConsolidationScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        LinkScreens.close();
    }

    @Test
    public void theBundleScreenShowsItsProductsAndFiltersThemByBrand() throws Exception {
        // The link carries grpAddrId=G1, and the cast throws ClassCastException if the link opens
        // any other kind of screen.
        ConsolidationFragment page = (ConsolidationFragment) LinkScreens.open("https://m.minolio.com/category/bundle.ssg?grpAddrId=G1");
        RecyclerView list = list(page);
        // The products come back from a request, so the test waits for them instead of asserting
        // at once.
        awaitProducts(list, List.of("Cotton shirt", "Green tea", "Travel mug"));
        assertTrue(texts(page.requireView()).contains("Mall A delivery"));

        // The label is the filter string formatted with "6", so the tap finds the button only when
        // its label carries that value.
        tap(list, page.getString(R.string.special_store_filter, "6"));
        assertTrue(top() instanceof LnbFilterRootFragment);
        View lnb = top().requireView();
        // The filter screen loads its brands after it opens, so the brand is awaited before it is
        // tapped.
        RequestTestSupport.awaitMain(() -> texts(lnb).contains("Brand A"));
        tap(lnb, "Brand A");
        tap(lnb, page.getString(R.string.lnb_show_items));
        // The list fetched before filtering is awaited again, so the filtered products must land
        // in that same RecyclerView.
        assertTrue(top() instanceof ConsolidationFragment);
        awaitProducts(list, List.of("Green tea", "Rice cooker"));
    }

    @Test
    public void theBundleLayerShowsItsProducts() throws Exception {
        // The bundleSave link opens a layer rather than a screen, but its list is awaited the same
        // way.
        ConsolidationLayerFragment layer = (ConsolidationLayerFragment) LinkScreens.open("https://m.minolio.com/cart/bundleSave.ssg?grpAddrId=G2");
        awaitProducts(list(layer), List.of("Desk lamp", "Running shoes", "Wool scarf"));
        assertTrue(texts(layer.requireView()).contains(layer.getString(R.string.delivery_save_list)));
    }

    @Test
    public void anUnknownBundleShowsNoProducts() throws Exception {
        ConsolidationFragment page = (ConsolidationFragment) LinkScreens.open("https://m.minolio.com/category/bundle.ssg?grpAddrId=G9");
        // An unknown bundle gives no product to wait for, so the test waits until the presenter
        // stops loading. An empty list checked any earlier could just be one that is not filled
        // yet.
        RequestTestSupport.awaitMain(() -> !page.listPresenter.getPresenter().isLoading());
        MallPages.layout(list(page));
        assertTrue(products(list(page)).isEmpty());
    }
}
