/*
 * Tests RecyclerTitleLayerFragment through NumbersLayer, a subclass added with NavigationHelper
 * into a FrameLayout carrying the always_on_top_container id. Before and After reset
 * NavigationHelper's static stack and SsgApplication.sActivityContext, so tests do not share
 * layers. show() adds a layer, idles the paused looper so the transaction commits, fills the
 * layer's model with 30 rows and refreshes it. It then measures and lays out the container at
 * 1080x1920 so that rows and positions exist. The tests cover the title bar's closing buttons, the
 * footer's loading item and whether the swipe container takes a downward drag.
 */
package com.minolio.base.presentation.common.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.tool.titlebar.GlobalTitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.AdapterBase;
import unnamed.MenuItemViewData;
import unnamed.NavigationHelper;

/** The layers over the screens: the titled layer's bar and the list layer's rows, footer and swipe. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LayerFragmentsTest {
    private FragmentActivity activity;

    /** A list layer of numbered rows. */
    public static class NumbersLayer extends RecyclerTitleLayerFragment {
        /**
         * Rows are plain TextViews of fixed height. Binding reads the "n" key that show() puts on
         * each item, so row i reads "Row i".
         */
        final AdapterBase adapter = new AdapterBase() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // At 100 px per row, 30 rows make 3000 px, taller than the 1920 px layout, so the
                // list can scroll.
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + getItem(position).get("n"));
            }
        };

        @Override
        public AdapterBase getRecyclerAdapter() {
            return adapter;
        }
    }

    @Before
    public void start() {
        // The stack is released before the activity is built, so layers left from an earlier test
        // are gone.
        NavigationHelper.release();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FrameLayout top = new FrameLayout(activity);
        // show() finds this container by its id to measure and lay out the added layer with it.
        top.setId(R.id.always_on_top_container);
        activity.setContentView(top);
        SsgApplication.sActivityContext = activity;
    }

    @After
    public void clear() {
        NavigationHelper.release();
        SsgApplication.sActivityContext = null;
    }

    private NumbersLayer show() {
        NumbersLayer layer = new NumbersLayer();
        NavigationHelper.addAlwaysOnTopScreen(activity, layer);
        // Fragment transactions run on the paused main looper. Idling commits the add before
        // recyclerHelper and its model are used below.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30; i++) {
            // Each item carries its index under "n". The constructor arguments play no part in
            // what the rows show.
            MenuItemViewData row = new MenuItemViewData(0, null);
            row.set("n", i);
            layer.recyclerHelper.getModel().addItem(row);
        }
        // Rows added to the model reach the RecyclerView only after this refresh.
        layer.updateListView();
        View root = activity.findViewById(R.id.always_on_top_container);
        // With the looper paused no layout pass happens by itself. The explicit measure and layout
        // let findViewHolderForAdapterPosition and the drag positions work.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return layer;
    }

    @Test
    public void theTitleBarsBackAndCloseButtonsCloseTheLayer() {
        NumbersLayer layer = show();
        assertEquals(R.layout.fragment_common_title_round_popup, layer.getRootLayoutResId());
        layer.setTitle("Numbers");
        GlobalTitleBarView bar = layer.requireView().findViewById(R.id.vTitleBar);
        assertEquals("Numbers", ((TextView) bar.findViewById(R.id.tvTitle)).getText().toString());
        boolean[] closed = {false};
        // The close listener is set after show(), so only the later closing can set the flag.
        layer.onCloseEventListener = () -> closed[0] = true;

        // The back arrow's click removes the layer once the looper runs, and the close listener is
        // called too.
        bar.findViewById(R.id.btnArrowBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layer.isAdded());
        assertTrue(closed[0]);

        NumbersLayer second = show();
        ViewGroup buttons = second.requireView().findViewById(R.id.lyBtnContainer);
        // The button container holds exactly one button, and clicking it closes the second layer
        // in the same way.
        assertEquals(1, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        // A count of 0 shows that neither layer stayed on NavigationHelper's stack.
        assertEquals(0, NavigationHelper.getStackCount());
    }

    @Test
    public void theListShowsItsRowsAndItsFooterLoadsOnlyWhileMoreFollow() {
        NumbersLayer layer = show();
        RecyclerView list = layer.recyclerHelper.getRecyclerView();
        assertEquals("Row 0", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // The loading footer adds one adapter item: 30 rows become 31.
        layer.showFooterLoading();
        assertEquals(31, list.getAdapter().getItemCount());
        // updateListView(false) drops the footer back to 30. The showFooterLoading call that
        // follows adds nothing until initScrollListener is called again.
        layer.updateListView(false);
        assertEquals(30, list.getAdapter().getItemCount());
        layer.showFooterLoading();
        assertEquals(30, list.getAdapter().getItemCount());
        layer.initScrollListener();
        layer.showFooterLoading();
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /**
     * Sends DOWN at y, then up to five MOVEs 40 px apart (reaching y + 200), and stops as soon as
     * the container intercepts. The closing UP always ends the gesture, so the next call starts
     * fresh. Returns whether any event was intercepted.
     */
    private static boolean dragDown(ViewGroup container, int y) {
        long now = SystemClock.uptimeMillis();
        boolean intercepted = container.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int step = 1; step <= 5 && !intercepted; step++) {
            intercepted = container.onInterceptTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 500, y + step * 40, 0));
        }
        container.onInterceptTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, y + 200, 0));
        return intercepted;
    }

    @Test
    public void aScrolledListKeepsTheDragFromTheLayer() {
        NumbersLayer layer = show();
        RecyclerView list = layer.recyclerHelper.getRecyclerView();
        // 20 px below the top of the layer's root container, so the DOWN lands inside the layer.
        int y = layer.getRootContainerView().getTop() + 20;
        // With the list at its top, the downward drag goes to the swipe container.
        assertTrue(dragDown(layer.swipeContainer, y));
        list.scrollBy(0, 500);
        // After scrolling 500 px the list can still scroll up, so the drag stays with the list.
        assertFalse(dragDown(layer.swipeContainer, y));
        list.scrollBy(0, -500);
        // Scrolling back by the same 500 px restores the top, and the container takes the drag
        // again.
        assertTrue(dragDown(layer.swipeContainer, y));
    }
}
