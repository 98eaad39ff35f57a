/*
 * Drives the product option layer, opened through its option link, with simulated taps under
 * Robolectric's paused looper. Every test starts with open(), which routes the link through
 * UrlOpener, runs the main looper, takes the top fragment and waits until stock data or a toast
 * has arrived. Tests reach option boxes through getStockAction().getOptionViewList() and open-list
 * rows through tapRow(). Each tap drains the looper, so assertions see the settled views and the
 * latest toast. start() and release() wrap each test with LinkScreens, and StandInRule provides
 * the option data and error the item ids lead to.
 */
package com.minolio.feature.product.detail.presentation.optionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.DealOptHeaderTextSelectBox;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layer.ProdOptionLayerFragment;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptSelectLayout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterHopeShppBox;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterUserInputBox;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderCmptTextSelectBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.NavigationHelper;
import unnamed.ProdStockAction;
import unnamed.UrlOpener;

/** The option bar as its link opens it over the stand-in's option data. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProdOptionLayerTest {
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
     * The looper is idled before reading the top fragment because the link's navigation is posted.
     * awaitMain then polls until the request ends either way, with a stock action or with a toast,
     * so a failed load still returns. The last idle lets views built from the response lay out
     * before anything is tapped.
     */
    private ProdOptionLayerFragment open(String itemId) throws InterruptedException {
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/item/option.ssg?itemId=" + itemId);
        shadowOf(Looper.getMainLooper()).idle();
        ProdOptionLayerFragment layer = (ProdOptionLayerFragment) NavigationHelper.getTopFragment(activity);
        RequestTestSupport.awaitMain(() -> layer.getStockAction() != null || ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return layer;
    }

    /**
     * A depth-first, pre-order walk that counts the root itself, so get(0) is the first match in
     * layout order. For example, the first DealOptHeaderTextSelectBox found is the product box and
     * the second is the option box added after it.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Under the paused looper a click's effects stay queued, so idling after every click is what
     * makes toasts and list changes visible to the next assertion.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Position 0 is the first option step and 1 the second. The cast assumes each entry in the
     * stock action's option view list is a View.
     */
    private View box(ProdOptionLayerFragment layer, int pos) {
        return (View) layer.getStockAction().getOptionViewList().get(pos);
    }

    /**
     * Only the first ProdOptSelectLayout in the tree is used. The row must already be bound:
     * findViewHolderForAdapterPosition returns null otherwise, and the tap would throw.
     */
    private void tapRow(ProdOptionLayerFragment layer, int row) {
        RecyclerView rows = find(layer.requireView(), ProdOptSelectLayout.class).get(0).getBinding().getRvOption();
        tap(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The second box refuses taps until a colour is chosen. Once the first colour is picked, row 2
     * is sold out and adds nothing, while row 1 adds one item with count 1. Plus is tapped twice,
     * but the count stops at the stock of 2 with a max-count toast, so the total is 2 × 10900 =
     * 21800.
     */
    @Test
    public void anOptionChosenStepByStepJoinsTheBarAndItsCountStaysWithinItsStock() throws Exception {
        ProdOptionLayerFragment layer = open("1000000001");
        ProdStockAction state = layer.getStockAction();

        // the size box waits for the colour
        tap(box(layer, 1).findViewById(R.id.name));
        assertEquals(activity.getString(R.string.option_toast_select_step_by_step_option), toast());

        RecyclerView colours = find(box(layer, 0), RecyclerView.class).get(0);
        tap(colours.findViewHolderForAdapterPosition(0).itemView);
        tap(box(layer, 1).findViewById(R.id.name));
        tapRow(layer, 2);
        assertEquals(activity.getString(R.string.uitem_soldout), toast());
        assertTrue(state.getUserOptionItems().isEmpty());

        tapRow(layer, 1);
        assertEquals("M 10900원 (2개 남음)", ((TextView) box(layer, 1).findViewById(R.id.name)).getText().toString());
        assertEquals("White / M", state.getUserOptionItems().get(0).getName());
        // The selected row's fourth child is the plus control. The row is fetched again before the
        // second tap, so the click lands on whatever view currently holds the first row.
        ViewGroup row = (ViewGroup) ((ViewGroup) layer.requireView().findViewById(R.id.layoutSelectedOptions)).getChildAt(0);
        tap(row.getChildAt(3));
        assertEquals(2, state.getUserOptionItems().get(0).getCount());
        row = (ViewGroup) ((ViewGroup) layer.requireView().findViewById(R.id.layoutSelectedOptions)).getChildAt(0);
        tap(row.getChildAt(3));
        assertEquals(2, state.getUserOptionItems().get(0).getCount());
        assertEquals(activity.getString(R.string.pd_option_max_count, 2), toast());
        assertEquals(activity.getString(R.string.pd_option_total, 21800),
                ((TextView) layer.requireView().findViewById(R.id.tvTotalPrice)).getText().toString());
    }

    /**
     * Tapping the chosen colour a second time deselects it. That resets the dependent size box to
     * index -1 and restores the label it showed before any choice.
     */
    @Test
    public void deselectingTheColourClearsTheChosenSize() throws Exception {
        ProdOptionLayerFragment layer = open("1000000001");
        String initial = ((TextView) box(layer, 1).findViewById(R.id.name)).getText().toString();
        RecyclerView colours = find(box(layer, 0), RecyclerView.class).get(0);
        tap(colours.findViewHolderForAdapterPosition(0).itemView);
        tap(box(layer, 1).findViewById(R.id.name));
        tapRow(layer, 1);
        assertEquals("M 10900원 (2개 남음)", ((TextView) box(layer, 1).findViewById(R.id.name)).getText().toString());
        tap(colours.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(-1, layer.getStockAction().getOptionViewList().get(1).getSelectedIdx());
        assertEquals(initial, ((TextView) box(layer, 1).findViewById(R.id.name)).getText().toString());
    }

    /**
     * In the hoped-for-delivery box, row 1 is refused with a no-holiday toast and leaves the value
     * empty, while row 2 sets an eight-digit day value. The user-input box reports typed text
     * through getTextValue and empties it on ivClear. The component box refuses taps until an
     * option is chosen.
     */
    @Test
    public void aHopedForDayAndTheOrderersInputShowInTheBar() throws Exception {
        ProdOptionLayerFragment layer = open("1000000001");
        ProdOptFooterHopeShppBox hope = find(layer.requireView(), ProdOptFooterHopeShppBox.class).get(0);
        tap(hope.findViewById(R.id.name));
        tapRow(layer, 1);
        assertEquals(activity.getString(R.string.option_toast_select_no_holiday), toast());
        assertEquals("", hope.getSelectedValue());
        tapRow(layer, 2);
        assertEquals("20260312", hope.getSelectedValue());

        ProdOptFooterUserInputBox input = find(layer.requireView(), ProdOptFooterUserInputBox.class).get(0);
        assertEquals("각인 문구 (필수)", input.getUserInputBox().getHint().toString());
        input.getUserInputBox().setText("Happy birthday");
        assertEquals("Happy birthday", input.getTextValue());
        tap(input.findViewById(R.id.ivClear));
        assertEquals("", input.getTextValue());

        // a component waits for an option
        tap(find(layer.requireView(), ProdOptHeaderCmptTextSelectBox.class).get(0).getTvCmptName());
        assertEquals(activity.getString(R.string.option_toast_select_first_option), toast());
    }

    /**
     * For item 1000000002 the second box shows a calendar instead of rows once an image chip is
     * chosen. Pressing select hides the select layout and adds an item named after the chip and
     * the day.
     */
    @Test
    public void aCalendarDayIsChosenOnceItsImageChipIs() throws Exception {
        ProdOptionLayerFragment layer = open("1000000002");
        RecyclerView chips = find(box(layer, 0), RecyclerView.class).get(0);
        tap(chips.findViewHolderForAdapterPosition(0).itemView);
        tap(box(layer, 1).findViewById(R.id.name));
        ProdOptSelectLayout select = find(layer.requireView(), ProdOptSelectLayout.class).get(0);
        assertEquals(View.VISIBLE, select.getBinding().getLayoutCalendar().getVisibility());
        tap(select.getBinding().getBtnSelect());
        assertEquals(View.GONE, select.getVisibility());
        assertEquals("Black / 20260310", layer.getStockAction().getUserOptionItems().get(0).getName());
    }

    /**
     * Item 3000000001 is a deal. Picking sold-out row 1 toasts and keeps the box's prompt label.
     * Picking row 0 then brings a second DealOptHeaderTextSelectBox for the product's options, and
     * choosing its row 0 adds one item whose name joins the chosen parts.
     */
    @Test
    public void aDealsProductThenItsOptionJoinTheBar() throws Exception {
        ProdOptionLayerFragment layer = open("3000000001");
        DealOptHeaderTextSelectBox product = find(layer.requireView(), DealOptHeaderTextSelectBox.class).get(0);
        tap(product.findViewById(R.id.name));
        tapRow(layer, 1);
        assertEquals(activity.getString(R.string.uitem_soldout), toast());
        assertEquals(activity.getString(R.string.deal_prod_select), ((TextView) product.findViewById(R.id.name)).getText().toString());

        tap(product.findViewById(R.id.name));
        tapRow(layer, 0);
        // The option box appears only after the product pick has been handled off the main thread,
        // so the test polls for the second box before idling and reading it.
        RequestTestSupport.awaitMain(() -> find(layer.requireView(), DealOptHeaderTextSelectBox.class).size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        DealOptHeaderTextSelectBox option = find(layer.requireView(), DealOptHeaderTextSelectBox.class).get(1);
        tap(option.findViewById(R.id.name));
        tapRow(layer, 0);
        assertEquals("Granola / Honey 500g / + Spoon", layer.getStockAction().getUserOptionItems().get(0).getName());
    }

    /**
     * Here open() returns once the error toast shows, and no stock action is ever set.
     */
    @Test
    public void anUnknownItemTellsTheStandInsError() throws Exception {
        ProdOptionLayerFragment layer = open("999");
        assertNull(layer.getStockAction());
        assertEquals("No itemId 999", toast());
    }
}
