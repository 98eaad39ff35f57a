/*
 * Opens product detail layers by their links and checks them through the adapter model: rows takes
 * the MenuItemViewData items of a list's adapter and keeps those of one view type. When the list
 * uses a ConcatAdapter, rows reads its first adapter. find collects every view of a class depth
 * first and is used both to reach the layer's list and to search texts. The tests cover the item
 * market and its price sort, the related items, and the card benefit layer, which appears only
 * once its data has arrived and stays in place when a later request fails.
 */
package com.minolio.feature.product.detail.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner;
import com.minolio.feature.product.detail.presentation.common.info.card.layer.CardMoreLayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdapterBase;
import unnamed.ITMKWrapperData;
import unnamed.MenuItemViewData;
import unnamed.NavigationHelper;
import unnamed.ProductUnitData;
import unnamed.UrlOpener;

/** The product detail's layers as their links open them: the item market and the related items. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DetailLayersTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private FragmentActivity activity;

    @Before
    public void start() {
        activity = LinkScreens.start();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    /**
     * Returns matches in depth-first order with root first, so get(0) is the outermost match; it
     * is package-private and static.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private Fragment open(String url) {
        UrlOpener.INSTANCE.openUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        return NavigationHelper.getTopFragment(activity);
    }

    private static List<Object> rows(RecyclerView list, int viewType) {
        List<Object> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Only the first of the concatenated adapters is read, so rows held by later adapters are
        // never counted.
        if (adapter instanceof ConcatAdapter) adapter = ((ConcatAdapter) adapter).getAdapters().get(0);
        // The adapter is cast to AdapterBase, so a list with any other adapter fails here with a
        // ClassCastException.
        for (MenuItemViewData row : ((AdapterBase) adapter).getModel().getItems()) {
            if (row.getViewType() == viewType) out.add(row.getItem());
        }
        return out;
    }

    @Test
    public void theItemMarketShowsTheSellersAndSortsThemByPrice() throws Exception {
        Fragment layer = open("https://m.minolio.com/item/itemMarket.ssg?itemId=1000000001");
        RecyclerView list = find(layer.requireView(), RecyclerView.class).get(0);
        // The wait is for the single row of type 21, which marks the first response as bound.
        RequestTestSupport.awaitMain(() -> rows(list, 21).size() == 1);
        assertEquals("Cotton shirt 최저가", ((TextView) layer.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, rows(list, 18).size());
        assertEquals("Shirt outlet", ((ITMKWrapperData) rows(list, 20).get(0)).getSeller());

        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lays out the list, so the spinner inside one of its rows exists as a view
        // and can be found.
        CheckableSpinner sort = find(list, CheckableSpinner.class).get(0);
        sort.performClick();
        // The click sends a sort request, and the wait holds until there are four seller rows with
        // Basic store at their head.
        RequestTestSupport.awaitMain(() -> rows(list, 20).size() == 4 && "Basic store".equals(((ITMKWrapperData) rows(list, 20).get(0)).getSeller()));
        // The other row types stay at one each, so sorting replaces only the seller rows.
        assertEquals(1, rows(list, 18).size());
        assertEquals(1, rows(list, 19).size());
        assertEquals(1, rows(list, 21).size());
    }

    @Test
    public void theRelatedItemsAreTheOtherItemsOfItsMall() throws Exception {
        Fragment layer = open("https://m.minolio.com/item/relayAssoItem.ssg?itemId=1000000001&inflowType=CMPT");
        RecyclerView list = find(layer.requireView(), RecyclerView.class).get(0);
        // Rows of type 1 carry ProductUnitData; each one must be a different item from the opened
        // one and have site number 6001.
        RequestTestSupport.awaitMain(() -> !rows(list, 1).isEmpty());
        for (Object item : rows(list, 1)) {
            assertFalse("1000000001".equals(((ProductUnitData) item).getItem().getItemId()));
            assertEquals("6001", ((ProductUnitData) item).getItem().getSiteNo());
        }
        // Idling binds the remaining views, so the title text can be found among them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(layer.requireView(), TextView.class).stream().anyMatch(t -> "함께 보면 좋은 상품".contentEquals(t.getText())));
    }

    @Test
    public void theCardBenefitsOpenOnceTheyArriveAndAFailureIsTold() throws Exception {
        open("https://m.minolio.com/item/cardBenefit.ssg?itemId=1000000001");
        // The card benefit layer only opens after its data arrives, so the test waits for it to
        // become the top fragment.
        RequestTestSupport.awaitMain(() -> NavigationHelper.getTopFragment(activity) instanceof CardMoreLayerFragment);
        Fragment layer = NavigationHelper.getTopFragment(activity);
        RecyclerView list = layer.requireView().findViewById(R.id.rvContent);
        // Three rows are expected; the first row's info message and the third row, which is itself
        // a TextView, are checked after layout.
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A카드 5% 청구할인", ((TextView) list.getChildAt(0).findViewById(R.id.tvInfoMsg)).getText().toString());
        assertEquals("카드사 사정에 따라 바뀔 수 있습니다.", ((TextView) list.getChildAt(2)).getText().toString());
        assertTrue(find(layer.requireView(), TextView.class).stream().anyMatch(t -> "카드 혜택".contentEquals(t.getText())));

        open("https://m.minolio.com/item/cardBenefit.ssg?itemId=999");
        // An unknown item id makes the request fail, and the failure message comes as a toast.
        RequestTestSupport.awaitMain(() -> "No itemId 999".equals(ShadowToast.getTextOfLatestToast()));
        // No new layer opens on failure, so the earlier layer stays on top.
        assertTrue(NavigationHelper.getTopFragment(activity) == layer);
    }
}
