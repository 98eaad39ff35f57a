/*
 * Test helper that builds a Robolectric activity with the main screen container, puts a plain
 * fragment on it, and lets a link open a screen over it through UrlOpener. activity sets up the
 * activity and the global context, start adds the base screen, and open runs the link, then drains
 * the main looper before reading the top screen. forgetEarlierTaps and button support tapping
 * through the views that are shown.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ClickGuard;
import unnamed.ClickUtils;
import unnamed.IdRes;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/**
 * Opens a screen from its link the way the app does (UrlOpener over a screen already shown); sets
 * SsgApplication.sActivityContext, which {@link #close()} clears.
 */
public final class LinkScreens {
    private LinkScreens() {
    }

    /** An activity showing the empty screen container. */
    public static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // Set before setup, because onCreate runs inside setup and Material views need this theme
        // when they are created.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        FrameLayout screens = new FrameLayout(activity);
        screens.setId(IdRes.main_screen_container);
        activity.setContentView(screens);
        // A static global: it outlives the test unless close clears it.
        SsgApplication.sActivityContext = activity;
        return activity;
    }

    /** An activity with a screen shown, for links to open over. */
    public static FragmentActivity start() {
        FragmentActivity activity = activity();
        NavigationHelper.addScreen(activity, new Fragment());
        return activity;
    }

    /** The screen on top once the link has opened it. */
    public static Fragment open(String link) {
        // Every call builds a new activity, so each opened link starts from a single base screen.
        FragmentActivity activity = start();
        UrlOpener.INSTANCE.openUrl(link);
        // Idling runs whatever opening the link posted to the main looper, so the new screen is on
        // top before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return NavigationHelper.getTopFragment(activity);
    }

    /**
     * The tap guards keep the last tap's time, which Robolectric's clock (new for each test) may lie
     * before: a tap of an earlier test must not make a test's first tap count as a double tap.
     */
    public static void forgetEarlierTaps() throws ReflectiveOperationException {
        for (Class<?> guard : new Class<?>[] {ClickGuard.class, ClickUtils.class}) {
            // setLong with a null target works only because lastClick is a static long field in
            // both classes.
            java.lang.reflect.Field last = guard.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
    }

    /** The first text view under view (itself included) that shows text, or null. */
    public static TextView button(View view, String text) {
        // Depth-first, with children in order, so the first match in layout order wins; the text
        // must match exactly, case included.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void close() {
        // Call after each test that used activity, start or open, so the next test inherits
        // neither the navigation state nor the context.
        NavigationHelper.release();
        SsgApplication.sActivityContext = null;
    }
}
