package com.minolio.base.presentation.productlist.specialstore;

import static com.minolio.base.presentation.productlist.specialstore.SpecialStoreScreenTest.find;
import static com.minolio.base.presentation.productlist.specialstore.SpecialStoreScreenTest.tap;
import static com.minolio.base.presentation.productlist.specialstore.SpecialStoreScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;
import com.minolio.base.presentation.gnb.GnbBlossomView;
import com.minolio.base.presentation.productlist.specialstore.blossom.BlossomTemplateFragment;
import com.minolio.base.presentation.productlist.specialstore.brand.BrandStoreTemplateFragment;
import com.minolio.base.presentation.productlist.specialstore.family.FamilyTemplateFragment;
import com.minolio.base.presentation.productlist.specialstore.sub.template.BrandStoreSubTemplateFragment;
import com.minolio.feature.template.presentation.TemplateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.IdRes;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** The brand, blossom and family stores as their links open them, and their category pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BrandStoreScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Set by start before each test and used to find the screen on top after a link or a tap.
     */
    private FragmentActivity activity;

    @Before
    public void start() throws ReflectiveOperationException {
        activity = LinkScreens.start();
        LinkScreens.forgetEarlierTaps();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    /** The store screen that the link opens (inside its container). */
    private Fragment open(String path) {
        // The link is built from standIn.baseUrl() rather than a fixed host. Idling runs the
        // navigation before the top fragment is read.
        UrlOpener.INSTANCE.openUrl(standIn.baseUrl() + path);
        shadowOf(Looper.getMainLooper()).idle();
        // Throws IndexOutOfBoundsException if the container has no child yet.
        return NavigationHelper.getTopFragment(activity).getChildFragmentManager().getFragments().get(0);
    }

    /** The page that the store screen shows, once it shows one. */
    private static TemplateFragment page(Fragment store) throws InterruptedException {
        // The page may be added only after the store's data arrives, so its arrival is awaited
        // before the cast.
        RequestTestSupport.awaitMain(() -> !store.getChildFragmentManager().getFragments().isEmpty());
        return (TemplateFragment) store.getChildFragmentManager().getFragments().get(0);
    }

    /** The page's products once it shows the one named. */
    private static List<String> products(Fragment store, String name) throws InterruptedException {
        RecyclerView list = find(page(store).requireView().findViewById(IdRes.fragmentRefreshView), RecyclerView.class);
        RequestTestSupport.awaitMain(() -> {
            // Scrolling to the last row on each pass lets the list reach further pages until the
            // name shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Rows read as name, two spaces, price, as in "Slim jeans  59000". Requiring a space
            // after the name skips a text that is the name alone.
            return texts(list).stream().anyMatch(t -> t.startsWith(name + " "));
        });
        return texts(list);
    }

    /** Lets the stand-in answer what the screens asked (a second). */
    private static void settle() throws InterruptedException {
        // One hundred passes of idling plus a 10 ms sleep let other threads progress while the
        // looper runs whatever they post.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theBrandStoreShowsItsProductsPageByPageAndATabOpensItsCategory() throws Exception {
        Fragment store = open("/brandStore/main.ssg?spcshopId=BR1");
        assertTrue(store instanceof BrandStoreTemplateFragment);
        // four products a page: the sixth comes with the next page
        assertTrue(products(store, "Tote bag").contains("Slim jeans  59000"));

        tap(find(store.requireView(), CommonSwipeTabLayout.class), "Jackets");
        // The category opens as a new screen, so its page is read from the new top container.
        Fragment sub = NavigationHelper.getTopFragment(activity).getChildFragmentManager().getFragments().get(0);
        assertTrue(sub instanceof BrandStoreSubTemplateFragment);
        // Comparing the whole list checks that the category shows exactly these two products.
        assertEquals(List.of("Denim jacket  89000", "Work jacket  99000"), products(sub, "Work jacket"));
    }

    @Test
    public void aCategoryPageSwitchesToASiblingTab() throws Exception {
        // Opens a category link directly, with no store page first.
        Fragment sub = open("/brandStore/category.ssg?spcshopId=BR1&dispCtgId=BC20&storeType=NORMAL");
        // The first page is awaited so the tab row exists before it is tapped.
        products(sub, "Denim jacket");
        tap(find(page(sub).requireView(), CommonSwipeTabLayout.class), "Bags");
        // The same sub screen now shows the sibling tab's single product.
        assertEquals(List.of("Tote bag  29000"), products(sub, "Tote bag"));
    }

    @Test
    public void theBlossomStoreShowsItsHeaderAndAMenuOpensItsCategory() throws Exception {
        Fragment store = open("/blossom/main.ssg?spcshopId=BL1");
        assertTrue(store instanceof BlossomTemplateFragment);
        products(store, "Lipstick");
        GnbBlossomView header = find(page(store).requireView(), GnbBlossomView.class);
        assertTrue(texts(header).contains("Blossom Beauty 상품 검색"));

        // The tap is made inside the header's sub menu, so matching text elsewhere on the page
        // cannot be hit.
        tap(header.getBinding().cstlSubMenu, "Make-up");
        Fragment sub = NavigationHelper.getTopFragment(activity).getChildFragmentManager().getFragments().get(0);
        assertEquals(List.of("Lipstick  19000"), products(sub, "Lipstick"));
    }

    @Test
    public void theFamilyStoreShowsItsTabsAndATabOpensItsCategory() throws Exception {
        Fragment store = open("/family/main.ssg?spcshopId=FM1");
        assertTrue(store instanceof FamilyTemplateFragment);
        products(store, "Plate set");
        tap(find(store.requireView(), CommonSwipeTabLayout.class), "Dining");
        Fragment sub = NavigationHelper.getTopFragment(activity).getChildFragmentManager().getFragments().get(0);
        assertEquals(List.of("Plate set  25000"), products(sub, "Plate set"));
    }

    @Test
    public void anUnknownStoreAnEmptyCategoryAndAFailedRequestShowNoProducts() throws Exception {
        Fragment unknown = open("/brandStore/main.ssg?spcshopId=NONE");
        settle();
        // An unknown store never adds a page, which is why this uses a fixed settle instead of
        // page.
        assertTrue(unknown.getChildFragmentManager().getFragments().isEmpty());

        Fragment empty = open("/brandStore/category.ssg?spcshopId=FM1&dispCtgId=FC30&storeType=FAMILY");
        // The list is read before settling, so it is the one inside the empty category's page.
        RecyclerView list = find(page(empty).requireView().findViewById(IdRes.fragmentRefreshView), RecyclerView.class);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        // Points later requests at port 1 on the local machine, so the family store's load fails.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:1");
        Fragment offline = open("/family/main.ssg?spcshopId=FM1");
        settle();
        assertNull(offline.getChildFragmentManager().findFragmentById(IdRes.flContainer));
    }
}
