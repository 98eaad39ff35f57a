package com.minolio.base.presentation.appbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minolio.base.R;
import com.minolio.base.data.entity.launch.ServiceFloatingInfo;
import com.minolio.base.presentation.appbar.view.AppBarViewBack;
import com.minolio.base.presentation.appbar.view.AppBarViewServiceEvent;
import com.minolio.base.presentation.appbar.view.AppBarViewTop;
import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.AppBarEventListener;
import unnamed.ClickGuard;
import unnamed.CommonMenuManager;
import unnamed.FloatingDimHolder;

/** The floating buttons laid over the app bar: to-top, back and the service banner. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FloatingAppBarTest {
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

    /** Each test starts its clock anew, so a tap of an earlier test must not count as a double tap. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        java.lang.reflect.Field last = ClickGuard.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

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

        top.findViewById(R.id.light_appbar_iv_top).performClick();
        later();
        back.getChildAt(0).performClick();
        assertEquals("top;back;", taps.toString());
    }

    @Test
    public void serviceBannerShowsInItsWindowAndExpandsOverTheDim() {
        FragmentActivity activity = activity();
        AppBarViewServiceEvent banner = new AppBarViewServiceEvent(activity);
        View dim = new View(activity);
        dim.setVisibility(View.GONE);
        banner.setFloatingDimEventListener(new FloatingDimHolder() {
            @Override
            public void setFloatingDimVisible(boolean isVisible) {
                dim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public ObjectAnimator getFloatingDimAnimator() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(dim, View.ALPHA, 0f, 1f);
                animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        setFloatingDimVisible(true);
                    }
                });
                return animator;
            }
        });
        activity.setContentView(banner);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long now = System.currentTimeMillis();
        String json = "[{\"banrImgNm\":\"http://127.0.0.1/b.png\",\"banrRplcText\":\"Fresh deals\",\"linkUrl\":\"#\","
                + "\"dispStrtDts\":\"" + format.format(new Date(now - 3_600_000)) + "\","
                + "\"dispEndDts\":\"" + format.format(new Date(now + 3_600_000)) + "\"}]";
        ArrayList<ServiceFloatingInfo> list = new Gson().fromJson(json, new TypeToken<ArrayList<ServiceFloatingInfo>>() { }.getType());
        CommonMenuManager.setServiceFloatingLiveData(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.isExpanded());
        assertEquals(View.VISIBLE, dim.getVisibility());

        banner.forceCollapse();
        assertFalse(banner.isExpanded());
        assertEquals(View.GONE, dim.getVisibility());

        // out of its window the banner goes
        String ended = json.replace(format.format(new Date(now + 3_600_000)), format.format(new Date(now - 60_000)));
        CommonMenuManager.setServiceFloatingLiveData(new Gson().fromJson(ended, new TypeToken<ArrayList<ServiceFloatingInfo>>() { }.getType()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void containerShowsTopAndBackAndKeepsTheButtonsAboveTheBar() {
        FragmentActivity activity = activity();
        AppBarFloatingContainer bar = new AppBarFloatingContainer(activity);
        activity.setContentView(bar);
        bar.setAppBarEventListener(listener);
        int lift = activity.getResources().getDimensionPixelSize(R.dimen.appbar_floating_margin_bottom);
        View floating = bar.findViewById(R.id.layout_floating);

        assertEquals(View.GONE, bar.getAppBarTopView().getVisibility());
        bar.setFloatingTopVisible(true);
        assertEquals(View.VISIBLE, bar.getAppBarTopView().getVisibility());
        bar.getAppBarTopView().findViewById(R.id.light_appbar_iv_top).performClick();
        assertEquals("top;", taps.toString());
        bar.setFloatingTopVisible(false);
        assertEquals(View.GONE, bar.getAppBarTopView().getVisibility());

        bar.setFloatingBackVisible(true);
        assertEquals(View.VISIBLE, bar.getBackView().getVisibility());
        assertEquals(lift, ((ViewGroup.MarginLayoutParams) bar.getServiceEventView().getLayoutParams()).bottomMargin);

        bar.setAppBarViewVisibility(View.GONE);
        assertEquals(View.GONE, bar.getAppBarView().getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) floating.getLayoutParams()).bottomMargin);
        bar.setAppBarViewVisibility(View.VISIBLE);
        assertEquals(lift, ((ViewGroup.MarginLayoutParams) floating.getLayoutParams()).bottomMargin);
    }
}
