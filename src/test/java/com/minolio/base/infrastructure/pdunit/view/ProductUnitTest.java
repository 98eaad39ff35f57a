package com.minolio.base.infrastructure.pdunit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minolio.base.R;
import com.minolio.base.data.datastore.base.like.ReqInsertLike;
import com.minolio.base.data.datastore.base.like.ReqMyLike;
import com.minolio.base.data.datastore.realtime.ReqSsgRealTimeData;
import com.minolio.base.data.datastore.standin.StandInTest;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.realtime.RealTimeDiData;
import com.minolio.base.infrastructure.pdunit.view.component.ProductBottomBenefitView;
import com.minolio.base.infrastructure.pdunit.view.component.ProductColorChipView;
import com.minolio.base.presentation.BaseFragment;
import com.tool.compose.core.UiItemDefaults;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeData;

/** The product units: a swipe unit of the stand-in's products and their likes, its scroll on new data and its empty lists. */
public class ProductUnitTest extends StandInTest {
    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme goes on before setup, so onCreate and every later inflation use it.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ItemUnit> standInProducts() throws InterruptedException {
        GetCommonData<RealTimeDiData> reply = send(new ReqSsgRealTimeData());
        return reply.getData().getRltimeOrdItemList();
    }

    private static PUAdSwipeView swipeUnit(FragmentActivity activity) {
        PUAdSwipeView unit = new PUAdSwipeView(activity);
        // A bare BaseFragment and default UI settings are enough to initialise the unit; the third
        // argument is left null.
        unit.initView(new BaseFragment(), new UiItemDefaults(), null);
        // Full width with wrap-content height; the layout pass then decides which cells get bound.
        activity.setContentView(unit, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return unit;
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.tvItemNm)).getText().toString();
    }

    private static View cell(PUAdSwipeView unit, int position) {
        // Throws for a position that is not bound, so the tests read only the first cells.
        return unit.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean liked(View cell) {
        // The like state is the like button's selected flag.
        return cell.findViewById(R.id.btnLike).isSelected();
    }

    @Test
    public void aSwipeUnitShowsTheStandInsProductsAndTheLikesThatTheLikeRequestsFill() throws Exception {
        // Stores the member's current likes before the unit binds, so cell 0 can show as liked on
        // its first bind.
        ReqMyLike.setSuccessSetting(send(new ReqMyLike()));
        PUAdSwipeView unit = swipeUnit(activity());
        List<ItemUnit> products = standInProducts();
        unit.setData(new SwipeData(products));
        idle();

        assertEquals(products.size(), unit.getAdapter().getItemCount());
        assertEquals("Cotton shirt", name(cell(unit, 0)));
        assertEquals("Desk lamp", name(cell(unit, 1)));
        // Equal tops show the cells sit side by side, not stacked.
        assertEquals("one row", cell(unit, 0).getTop(), cell(unit, 1).getTop());
        // The gap is 12 dp converted with the test display's density and rounded. It runs from the
        // first cell's right edge to the second's left edge.
        assertEquals("12dp apart", Math.round(12 * unit.getResources().getDisplayMetrics().density),
                cell(unit, 1).getLeft() - cell(unit, 0).getRight());
        assertEquals(products.get(0).getDisplayPrc(), ((TextView) cell(unit, 0).findViewById(R.id.tvItemPrice)).getText().toString());
        assertTrue("liked in the member's seed likes", liked(cell(unit, 0)));
        assertFalse(liked(cell(unit, 1)));

        LikeInfo lamp = new LikeInfo();
        lamp.setAttnDivCd("10");
        lamp.setAttnTgtIdnfNo1(products.get(1).getItemId());
        lamp.setSiteNo(products.get(1).getSiteNo());
        send(new ReqInsertLike(), "KEY_LIKE_DATA", lamp);
        // Inserting alone changes nothing on screen. Only handing the refreshed my-like reply to
        // setSuccessSetting and idling rebinds the cell as liked.
        ReqMyLike.setSuccessSetting(send(new ReqMyLike()));
        idle();
        assertTrue(liked(cell(unit, 1)));

        // a my-like reply without data changes nothing
        ReqMyLike.setSuccessSetting(new GetCommonData<>());
        // Both cells are read after an idle, so a rebind that dropped the stored likes would have
        // shown here.
        idle();
        assertTrue(liked(cell(unit, 0)));
        assertTrue(liked(cell(unit, 1)));
    }

    @Test
    public void theSameDataKeepsTheScrollAndNewDataStartsAtTheFirstProduct() throws Exception {
        PUAdSwipeView unit = swipeUnit(activity());
        List<ItemUnit> products = standInProducts();
        SwipeData data = new SwipeData(products);
        unit.setData(data);
        idle();
        LinearLayoutManager layout = (LinearLayoutManager) unit.getLayoutManager();
        // Puts position 3 at the left edge, so a reset to 0 is visible.
        layout.scrollToPositionWithOffset(3, 0);
        idle();

        unit.setData(data);
        idle();
        // Passing the very same SwipeData instance again keeps position 3.
        assertEquals(3, layout.findFirstVisibleItemPosition());

        unit.setData(new SwipeData(products));
        idle();
        // The product list is unchanged and only the wrapper is new, yet that alone scrolls back
        // to position 0.
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void emptyOrMissingListsShowNothing() {
        FragmentActivity activity = activity();
        PUAdSwipeView unit = swipeUnit(activity);
        unit.setData(new SwipeData(new ArrayList<>()));
        idle();
        // An empty list leaves the unit without any child views.
        assertEquals(0, unit.getChildCount());

        ProductColorChipView chips = new ProductColorChipView(activity);
        chips.setDataList(null);
        // Null and empty lists both hide the chip view, and a single default chip is enough to
        // show it.
        assertEquals(View.GONE, chips.getVisibility());
        ArrayList<com.minolio.base.data.entity.ColorChipData> colours = new ArrayList<>();
        colours.add(new com.minolio.base.data.entity.ColorChipData());
        chips.setDataList(colours);
        assertEquals(View.VISIBLE, chips.getVisibility());
        chips.setDataList(new ArrayList<>());
        assertEquals(View.GONE, chips.getVisibility());

        ProductBottomBenefitView benefits = new ProductBottomBenefitView(activity);
        benefits.setData(null, new unnamed.ProductBottomBenefitAdapter.ActionCallback() { });
        // A null benefit list hides the view; the callback is an empty implementation because no
        // action is triggered.
        assertEquals(View.GONE, benefits.getVisibility());
    }
}
