package com.minolio.base.infrastructure.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.globalset.GlobalUnitSet;
import com.minolio.base.infrastructure.admin.fragment.pdunit.ProductUnitTestFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;
import unnamed.NavigationHelper;

/** The admin product unit test: the stand-in's products of the chosen set's mall, under a row naming the set. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProductUnitTestScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void release() {
        // Both are static, so leaving them set would carry this activity into later tests.
        NavigationHelper.release();
        SsgApplication.sActivityContext = null;
    }

    @Test
    public void showsTheStandInsProductsForTheSet() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme goes on the activity before setup, so it already applies in onCreate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        FrameLayout screens = new FrameLayout(activity);
        // A bare FrameLayout gets the id main_screen_container so the screens added below have a
        // container with that id.
        screens.setId(R.id.main_screen_container);
        activity.setContentView(screens);
        SsgApplication.sActivityContext = activity;
        NavigationHelper.addScreen(activity, new Fragment());

        ProductUnitTestFragment screen = ProductUnitTestFragment.Companion.newInstance(GlobalUnitSet.NON_FOOD);
        NavigationHelper.addScreen(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.requireView().findViewById(R.id.rvResult);
        // The load is asynchronous. One item is the set's header row, so a count above one means
        // products have arrived.
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() > 1);
        // getChildAt needs the list measured and laid out first; 1080 by 1920 gives it room for
        // the header and the first products.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals("NON_FOOD · 6009 (6)", ((TextView) list.getChildAt(0)).getText().toString());
        // 7 items are 1 header row plus the 6 products named in the header text.
        assertEquals(7, list.getAdapter().getItemCount());
        // the set's row spans the grid, each product takes a column
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        assertEquals("Cotton shirt", ((TextView) list.getChildAt(1).findViewById(R.id.tvItemNm)).getText().toString());
    }
}
