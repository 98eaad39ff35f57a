package com.minolio.base.presentation.main.livecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.LiveSwipeView;
import unnamed.NavigationHelper;

/** The multi live-commerce layer over the broadcasts that the backend stand-in lists. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveCommerceMultiScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void release() {
        LinkScreens.close();
    }

    @Test
    public void showsAPagePerBroadcastAndClosesOnTheArrow() throws Exception {
        FragmentActivity activity = LinkScreens.activity();

        LiveCommerceMultiFragment screen = show(activity, layer());

        LiveSwipeView swipe = screen.requireView().findViewById(R.id.vSwipe);
        RequestTestSupport.awaitMain(() -> swipe.getPageCount() > 0);
        assertEquals(2, swipe.getPageCount());

        screen.requireView().findViewById(R.id.ivArrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isAdded());
        // Closing leaves no fragment at all in the activity's manager, not just this one removed.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A layer that the system recreates from its arguments lists the same broadcasts. */
    @Test
    public void aRecreatedLayerShowsTheSameBroadcasts() throws Exception {
        FragmentActivity activity = LinkScreens.activity();
        // A new instance given only the other layer's arguments, as the system would rebuild it.
        LiveCommerceMultiFragment screen = new LiveCommerceMultiFragment();
        screen.setArguments(layer().getArguments());
        show(activity, screen);
        RequestTestSupport.awaitRequestsAnswered();

        LiveSwipeView swipe = screen.requireView().findViewById(R.id.vSwipe);
        assertEquals(2, swipe.getPageCount());
    }

    /** After its view is made again, the layer still closes on the new view's arrow. */
    @Test
    public void aLayerWhoseViewIsMadeAgainClosesOnTheNewArrow() throws Exception {
        FragmentActivity activity = LinkScreens.activity();
        LiveCommerceMultiFragment screen = show(activity, layer());
        RequestTestSupport.awaitRequestsAnswered();

        FragmentManager fm = activity.getSupportFragmentManager();
        // Detach destroys the view and attach creates a new one on the same fragment; commitNow
        // runs each step at once.
        fm.beginTransaction().detach(screen).commitNow();
        fm.beginTransaction().attach(screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        screen.requireView().findViewById(R.id.ivArrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isAdded());
        assertTrue(fm.getFragments().isEmpty());
    }

    /** The layer over the stand-in's broadcasts, as the live app bar button makes it. */
    private LiveCommerceMultiFragment layer() {
        return LiveCommerceMultiFragment.Companion.newInstance(
                new DisplayMall("6005"), standIn.baseUrl() + "/api/live/layer/datas.ssg");
    }

    private static LiveCommerceMultiFragment show(FragmentActivity activity, LiveCommerceMultiFragment screen) {
        // Adds the screen and drains the looper so its view exists before the test reads it.
        NavigationHelper.addScreen(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
