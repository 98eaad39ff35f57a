/*
 * Puts the mall category menu into a bare activity built by Robolectric and checks the rows the
 * backend answers with, and that two refreshes in a row don't duplicate rows. open sets a Material
 * theme before setup and stores the activity in SsgApplication.sActivityContext, which the After
 * method clears again. The first test advances the paused main looper in small steps until rows
 * arrive or ten seconds pass. The second waits until every coroutine in the view model's scope has
 * ended before it counts rows.
 */
package com.minolio.base.presentation.variablemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import kotlinx.coroutines.Job;
import unnamed.MallMenuAdapter;

/** The mall's category menu screen over the menu that the backend stand-in answers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallMenuScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void forgetActivity() {
        SsgApplication.sActivityContext = null;
    }

    @Test
    public void showsTheCategoriesAndBannersOfTheStandIn() throws Exception {
        MallMenuFragment screen = open();

        MallMenuAdapter adapter = screen.getMallMenuAdapter();
        // Waits up to ten seconds: each pass moves the paused looper's clock by 20 ms and sleeps
        // 10 ms so background work can post back; on timeout the asserts below fail against an
        // empty adapter.
        long end = System.currentTimeMillis() + 10_000;
        while (adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // the app bar is off, and the rows run from the mall to the footer
        assertEquals(View.GONE, screen.getAppBar().getVisibility());
        // The row types are only compared as numbers: the first and last rows must have types 0
        // and 12, and each listed type must occur at least once.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(12, adapter.getItemViewType(adapter.getItemCount() - 1));
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        for (int type : new int[]{5, 7, 15, 16, 17, 18, 19, 20, 21}) {
            assertTrue("row type " + type, types.contains(type));
        }

        // the first rows on screen: the section of another mall and its categories, four a row
        RecyclerView list = screen.getRecyclerView();
        List<String> texts = new ArrayList<>();
        // collectTexts reads only attached children, so these are the texts of rows laid out on
        // the first screen.
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Department store"));
        assertTrue(texts.toString(), texts.contains("Fashion"));
        assertTrue(texts.toString(), texts.contains("Digital"));
        // The Fashion entry's parent is the category grid, and its four columns put four
        // categories in each row.
        GridLayout grid = (GridLayout) LinkScreens.button(list, "Fashion").getParent();
        assertEquals(4, grid.getColumnCount());
    }

    @Test
    public void twoRefreshesInARowShowEachRowOnce() throws Exception {
        MallMenuFragment screen = open();
        MallMenuAdapter adapter = screen.getMallMenuAdapter();
        RequestTestSupport.awaitMain(() -> adapter.getItemCount() > 0);
        int once = adapter.getItemCount();

        // Two refreshes fire back to back; if the second one did not replace the rows from the
        // first, the count would grow.
        screen.receiveLoginFinish();
        screen.receiveLoginFinish();
        // both fetches have run to their end, not only their requests
        Job fetches = ViewModelKt.getViewModelScope(new ViewModelProvider(screen).get(MallMenuViewModel.class))
                .getCoroutineContext().get(Job.Key);
        // The scope's Job has one child for each running coroutine, so no children left means both
        // fetches have returned and applied their results.
        RequestTestSupport.awaitMain(() -> !fetches.getChildren().iterator().hasNext());
        // Any request still in flight must be answered too before the rows are counted.
        RequestTestSupport.awaitRequestsAnswered();
        assertEquals(once, adapter.getItemCount());
    }

    private static MallMenuFragment open() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup because Material widgets inflated while the activity is
        // created require a Material theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        SsgApplication.sActivityContext = controller.get();
        FragmentActivity activity = controller.setup().get();
        MallMenuFragment screen = MallMenuFragment.newInstance(new DisplayMall("6005"));
        // commitNow runs the transaction synchronously, so the fragment and its view exist when
        // open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
