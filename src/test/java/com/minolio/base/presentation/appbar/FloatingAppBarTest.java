/*
 * Builds AppBarViewTop, AppBarViewBack and AppBarFloatingContainer in a plain themed
 * FragmentActivity. All their taps go to one listener that appends "top;" or "back;" to a shared
 * StringBuilder, so order and count are checked as a single string. The looper is paused, so
 * posted work runs only when a test advances the clock. The container test also checks the
 * floating views' visibility toggles. It checks that two bottom margins follow the app bar: the
 * appbar_floating_margin_bottom lift while the bar or back view shows, and zero while the bar is
 * gone.
 */
package com.minolio.base.presentation.appbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;
import com.minolio.base.presentation.appbar.view.AppBarViewBack;
import com.minolio.base.presentation.appbar.view.AppBarViewTop;
import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import backend.LinkScreens;
import unnamed.AppBarEventListener;

/** The floating buttons laid over the app bar: to-top and back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FloatingAppBarTest {
    /**
     * JUnit builds a new instance per test, so each test starts with an empty record.
     */
    private final StringBuilder taps = new StringBuilder();
    private final AppBarEventListener listener = new AppBarEventListener() {
        @Override
        public void onAppbarGoBackClick() {
            taps.append("back;");
        }

        @Override
        public void onAppbarTopClick() {
            taps.append("top;");
        }
    };

    @Before
    public void forgetEarlierTaps() throws Exception {
        LinkScreens.forgetEarlierTaps();
    }

    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is applied before setup(), while no view has yet been inflated.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    /**
     * Moves the paused main looper's clock forward one second and runs whatever comes due,
     * including work delayed by a click.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void topAndBackTapsReachTheListener() {
        FragmentActivity activity = activity();
        AppBarViewTop top = new AppBarViewTop(activity);
        AppBarViewBack back = new AppBarViewBack(activity);
        top.setAppBarEventListener(listener);
        back.setAppBarEventListener(listener);

        // The top tap is given a second of clock time before the back tap. The back tap is
        // asserted without advancing, so its listener call happens within performClick.
        top.findViewById(R.id.light_appbar_iv_top).performClick();
        later();
        // The back view's clickable is its first child, not the view itself.
        back.getChildAt(0).performClick();
        assertEquals("top;back;", taps.toString());
    }

    @Test
    public void containerShowsTopAndBackAndKeepsTheButtonsAboveTheBar() {
        FragmentActivity activity = activity();
        AppBarFloatingContainer bar = new AppBarFloatingContainer(activity);
        activity.setContentView(bar);
        bar.setAppBarEventListener(listener);
        // Read in pixels, so it can be compared directly with layout margins.
        int lift = activity.getResources().getDimensionPixelSize(R.dimen.appbar_floating_margin_bottom);
        View floating = bar.findViewById(R.id.layout_floating);

        // The top button starts hidden until setFloatingTopVisible(true).
        assertEquals(View.GONE, bar.getAppBarTopView().getVisibility());
        bar.setFloatingTopVisible(true);
        assertEquals(View.VISIBLE, bar.getAppBarTopView().getVisibility());
        bar.getAppBarTopView().findViewById(R.id.light_appbar_iv_top).performClick();
        assertEquals("top;", taps.toString());
        bar.setFloatingTopVisible(false);
        assertEquals(View.GONE, bar.getAppBarTopView().getVisibility());

        bar.setFloatingBackVisible(true);
        assertEquals(View.VISIBLE, bar.getBackView().getVisibility());
        // Showing the back view lifts the service event view by the same dimension.
        assertEquals(lift, ((ViewGroup.MarginLayoutParams) bar.getServiceEventView().getLayoutParams()).bottomMargin);

        bar.setAppBarViewVisibility(View.GONE);
        assertEquals(View.GONE, bar.getAppBarView().getVisibility());
        // With the app bar gone, the floating layout drops to the bottom edge; making the bar
        // visible restores the lift.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) floating.getLayoutParams()).bottomMargin);
        bar.setAppBarViewVisibility(View.VISIBLE);
        assertEquals(lift, ((ViewGroup.MarginLayoutParams) floating.getLayoutParams()).bottomMargin);
    }
}
