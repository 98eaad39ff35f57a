/*
 * Robolectric tests that open a special store's main page from its link and follow it into
 * category pages, the category select, the filter screen and failing loads. Each test starts the
 * activity through LinkScreens, opens pages with UrlOpener and reads whichever fragment
 * NavigationHelper reports as on top. The static helpers walk the view tree: texts collects every
 * TextView's text depth first, find returns the first view of a given type, and clickables gathers
 * the views with click listeners. tap then clicks the clickable view whose only text matches. With
 * the main looper paused, each step idles it or waits with RequestTestSupport.awaitMain until a
 * row shows the expected text.
 */
package com.minolio.base.presentation.productlist.specialstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialCategorySelectFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreSubFragment;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreSubPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgQuickMenuView;
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.ListModel;
import unnamed.ProductUnitFactory;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** A special store's main page as its link opens it, and its category pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpecialStoreScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Set anew in start before each test; top() and NavigationHelper.addScreen both read it.
     */
    private FragmentActivity activity;

    @Before
    public void start() throws ReflectiveOperationException {
        activity = LinkScreens.start();
        LinkScreens.forgetEarlierTaps();
    }

    @After
    public void release() {
        // Runs after every test, including failed ones.
        LinkScreens.close();
    }

    private Fragment top() {
        return NavigationHelper.getTopFragment(activity);
    }

    /** The texts that the list's rows show now. */
    static List<String> texts(View view) {
        // Recurses depth first. A TextView adds its own text, a ViewGroup adds its children's
        // texts in child order, and any other view adds nothing. A row with a title and then a
        // price yields [title, price].
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static RecyclerView list(Fragment screen) {
        // Returns the first RecyclerView in the screen's view tree, depth first; requireView
        // throws if the fragment has no view yet.
        return find(screen.requireView(), RecyclerView.class);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a root of the right type is returned
        // at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in the tree has the type. Callers use the result straight away, so a
        // missing view shows up as a NullPointerException.
        return null;
    }

    static View rowShowing(RecyclerView list, String text) {
        // Only the rows attached to the list right now are checked, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private Fragment openMain(String shopId) {
        // The link names the store through spcshopId; idling lets the navigation commit, so that
        // top() returns the new page.
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/specialStore/main.ssg?spcshopId=" + shopId);
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /** Waits until the screen on top shows text in its list. */
    private RecyclerView await(String text) throws InterruptedException {
        RecyclerView list = list(top());
        // Watches the list of the screen that is on top when this is called, even if another
        // screen comes on top later.
        RequestTestSupport.awaitMain(() -> rowShowing(list, text) != null);
        return list;
    }

    @Test
    public void opensFromItsLinkAndACategoryOpensItsPage() throws Exception {
        assertTrue(openMain("SP1") instanceof SpecialStoreMainFragment);
        RecyclerView list = await("Picks of the month");
        assertTrue(texts(list).contains("Red apple"));

        // Tapping "Vegetables" in the quick menu must put that category's sub page on top.
        tap(find(list, SpecialCtgQuickMenuView.class), "Vegetables");
        assertTrue(top() instanceof SpecialStoreSubFragment);
        RecyclerView sub = await("Spinach");
        // The sub page shows its own category name and its subcategories, not just its products.
        assertTrue(texts(sub).containsAll(List.of("Vegetables", "Greens", "Lettuce")));
    }

    @Test
    public void scrollingDownLoadsTheNextCategoryAndATabShowsItsOwn() throws Exception {
        Fragment main = openMain("SP1");
        RecyclerView list = await("Picks of the month");
        // Scrolling to the last row and then 100 pixels further loads the next category. The wait
        // reads the adapter's model, so products that are not laid out still count.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100);
        RequestTestSupport.awaitMain(() -> products(main).contains("Lettuce"));

        // Scrolls to the position the presenter gives for sticky view 1, then idles so the tab
        // view is in the tree before find looks for it.
        list.scrollToPosition(((SpecialStoreMainFragment) main).presenter.getStickyViewPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        tap(find(main.requireView(), StoreTabView.class), "Meat");
        // Picking "Meat" replaces the loaded products, so the wait ends when Lettuce is no longer
        // among them.
        RequestTestSupport.awaitMain(() -> !products(main).contains("Lettuce"));
    }

    @Test
    public void theCategorySelectOpensTheChosenCategory() throws Exception {
        Fragment main = openMain("SP1");
        await("Picks of the month");
        find(main.requireView(), SpecialCtgNormalMenuView.class).menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof SpecialCategorySelectFragment);
        View tree = top().requireView();
        // "Fruit" and then "Pears" are tapped in that order within the select's view tree, and the
        // second tap must open the sub page for pears.
        tap(tree, "Fruit");
        tap(tree, "Pears");
        assertTrue(top() instanceof SpecialStoreSubFragment);
        await("Pear");
    }

    /** A category select that the system recreates (its arguments, no menu data) closes. */
    @Test
    public void aCategorySelectRecreatedFromItsArgumentsCloses() throws Exception {
        Fragment main = openMain("SP1");
        await("Picks of the month");
        find(main.requireView(), SpecialCtgNormalMenuView.class).menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Built with the default constructor and only a copy of the open select's arguments. After
        // it is added, it must not stay added, and it must not be the screen on top.
        SpecialCategorySelectFragment recreated = new SpecialCategorySelectFragment();
        recreated.setArguments(new Bundle(top().requireArguments()));
        NavigationHelper.addScreen(activity, recreated);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recreated.isAdded());
        assertNotSame(recreated, top());
    }

    /** A store main with colour options, as a reply gives it, can be written as it is Serializable. */
    @Test
    public void aStoreMainWithItsColourOptionsCanBeWritten() throws Exception {
        // Gson builds the nested colour option from the JSON. writeObject throws
        // NotSerializableException if any object reached from data, that option included, is not
        // Serializable.
        SpecialStoreMain data = new Gson().fromJson("{\"optionColor\":{\"font\":\"#222222\"}}", SpecialStoreMain.class);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(data);
    }

    @Test
    public void theOpenedCategoryMenuShowsTheCloseIcon() throws Exception {
        Fragment main = openMain("SP1");
        await("Picks of the month");
        SpecialCtgNormalMenuView bar = find(main.requireView(), SpecialCtgNormalMenuView.class);
        bar.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof SpecialCategorySelectFragment);
        // Index 0 of getCompoundDrawablesRelative is the start drawable; while the select is open
        // it must have been created from the cancel icon.
        Drawable icon = bar.menuButton.getVComponent().getCompoundDrawablesRelative()[0];
        assertEquals(R.drawable.blo_all_ic_cancle_black, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void theSiblingSelectOpensWithNoSiblingChosen() throws Exception {
        openMain("SP1");
        tap(find(await("Vegetables"), SpecialCtgQuickMenuView.class), "Vegetables");
        await("Spinach");
        SpecialStoreSubFragment sub = (SpecialStoreSubFragment) top();
        SpecialStoreSubPresenter presenter = (SpecialStoreSubPresenter) sub.getListPresenter();
        // as the title tap opens it, with the position the page keeps while no sibling matches
        NavigationHelper.addScreen(activity, CategorySelectFragment.newInstance(sub.getDisplayMall(), 0, -1, presenter.getSiblingCtgList()));
        shadowOf(Looper.getMainLooper()).idle();
        CategorySelectFragment select = (CategorySelectFragment) top();
        // The select lists one entry for each sibling category of the sub page.
        assertEquals(presenter.getSiblingCtgList().size(), select.listView.getAdapter().getCount());
    }

    @Test
    public void theFilterScreenSortsTheCategoryPage() throws Exception {
        openMain("SP1");
        tap(find(await("Vegetables"), SpecialCtgQuickMenuView.class), "Vegetables");
        RecyclerView sub = await("Spinach");
        // The filter row's text is the special_store_filter string with "3" filled in; tapping it
        // opens the filter screen on top.
        tap(sub, activity.getString(R.string.special_store_filter, "3"));
        tap(top().requireView(), "Highest price");
        // "Highest price" reorders the shown products so that Kale comes before Spinach.
        RequestTestSupport.awaitMain(() -> products(sub).equals(List.of("Kale", "Spinach")));
    }

    @Test
    public void anUnknownStoreAnEmptyCategoryAndAFailedRequestShowNoProducts() throws Exception {
        SpecialStoreMainFragment unknown = (SpecialStoreMainFragment) openMain("NONE");
        // For the unknown store "NONE", the wait ends when loading stops, and the list must then
        // have no rows.
        RequestTestSupport.awaitMain(() -> !unknown.presenter.isDataLoading());
        assertEquals(0, list(unknown).getAdapter().getItemCount());

        openMain("SP1");
        tap(find(await("Meat"), SpecialCtgQuickMenuView.class), "Meat");
        RecyclerView meat = list(top());
        // The empty "Meat" category still shows some rows, but none of them has a product name
        // view.
        RequestTestSupport.awaitMain(() -> meat.getAdapter().getItemCount() > 0);
        assertTrue(products(meat).isEmpty());

        // Port 1 on localhost refuses the connection, so the store's request fails and the page
        // ends up with no rows.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:1");
        SpecialStoreMainFragment offline = (SpecialStoreMainFragment) openMain("SP1");
        RequestTestSupport.awaitMain(() -> !offline.presenter.isDataLoading());
        assertEquals(0, list(offline).getAdapter().getItemCount());
    }

    /** The names of the products among the screen's rows. */
    private static List<String> products(Fragment screen) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's model instead of the views, so it also counts products that are not
        // laid out; the cast limits it to a SpecialStoreMainFragment.
        ListModel model = ((SpecialStoreMainFragment) screen).adapter.getModel();
        for (int i = 0; i < model.getCount(); i++) {
            // Rows whose view type is at or above PRODUCT_VIEW_TYPE are taken as products, and
            // their items are read as ItemUnit.
            if (model.getItemAtDataArea(i).getViewType() >= ProductUnitFactory.PRODUCT_VIEW_TYPE) {
                names.add(((ItemUnit) model.getItemAtDataArea(i).getItem()).getItemNm());
            }
        }
        return names;
    }

    /** The names of the products that the list shows, in order. */
    private static List<String> products(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are read, in layout order, and rows without a tvItemNm view are
            // skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.tvItemNm);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Taps the view that shows just text (taps less than half a second apart count as one). */
    static void tap(View root, String text) {
        // Idles a full second first, so this tap is not merged with the tap before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View v : clickables(root)) {
            // Matches only a view whose texts are exactly [text]; a view that also shows other
            // text, or shows the text twice, does not match. Parents come before their children in
            // the list, so the outermost matching view is clicked.
            if (texts(v).equals(List.of(text))) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Lists every text under root, to show what could have been tapped.
        throw new AssertionError("Nothing to tap shows " + text + " in " + texts(root));
    }

    static List<View> clickables(View view) {
        List<View> found = new ArrayList<>();
        // A view counts if it has click listeners, whether or not it is enabled, and its children
        // are searched as well.
        if (view.hasOnClickListeners()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(clickables(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
