/*
 * Robolectric tests drive SsgEditText and NestedScrollSsgEditText with synthetic touch, key and
 * window-inset events while the main looper is paused. The keyboard helper builds IME insets of a
 * given height and dispatches them through the decor view. The first test records the callback's
 * reports as "show:height:order" strings. The tests check the soft-input state through the
 * InputMethodManager shadow, and check that BACK is consumed only when a KeyboardDetector is
 * attached. The last test checks that the nested-scroll edit text holds the touch only while it
 * can still scroll.
 */
package com.minolio.base.presentation.common.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardDetector;
import unnamed.KeyboardHelper;

/** The app's edit texts: the keyboard they ask for and the scrolling they leave to their parent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SsgEditTextTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own freshly set-up
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Down time and event time are both now, x is fixed at 10 and the meta state is 0, so only the
     * action and y differ between events.
     */
    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    /**
     * A height of 0 marks the IME type as not visible as well as zero-sized, so keyboard(800)
     * followed by keyboard(0) plays an open and then a close of the keyboard.
     */
    private void keyboard(int height) {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height))
                .setVisible(WindowInsetsCompat.Type.ime(), height > 0).build();
        // Dispatching from the decor view reaches every inset listener in the hierarchy, and this
        // is what makes the keyboard callback fire in the first test.
        ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);
    }

    @Test
    public void aTapShowsTheKeyboardAndBackHidesIt() {
        // The theme is set before the view is built, because a view reads its theme attributes
        // when it is constructed.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        SsgEditText edit = new SsgEditText(activity);
        activity.setContentView(edit);
        List<String> calls = new ArrayList<>();
        // The detector must be set before the tap, because the second test shows that without one
        // a tap shows no keyboard.
        edit.setKeyboardDetector(new KeyboardDetector(activity, activity));
        edit.setKeyboardCallback((show, height, order) -> calls.add(show + ":" + height + ":" + order));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A DOWN and an UP make the tap. The second UP comes with no DOWN before it, and the
        // keyboard must still be shown as if there had been one tap.
        edit.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5));
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 5));
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 5));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(edit.isKeyboardShown());
        // The callback entry comes from the inset change and not from the tap: shown, 800 px high,
        // order 0.
        keyboard(800);
        assertEquals(List.of("true:800:0"), calls);

        // BACK in the pre-IME phase is consumed (returns true) and hides the keyboard, both in the
        // IMM shadow and in KeyboardHelper's static state.
        assertTrue(edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(KeyboardHelper.isShown());
        // Closing insets of height 0 add "false:0:0" after the earlier entry.
        keyboard(0);
        assertEquals(List.of("true:800:0", "false:0:0"), calls);
    }

    @Test
    public void withoutADetectorNoKeyboardShowsAndBackGoesOn() {
        SsgEditText edit = new SsgEditText(activity);
        activity.setContentView(edit);
        // KeyboardHelper.isShown is static, so the keyboard is hidden first to stop state from
        // another test from leaking into this one.
        KeyboardHelper.hide(activity, edit, null);
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 5));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // With no detector, neither BACK nor an unrelated key is consumed, so both go on to the
        // rest of the key dispatch.
        assertFalse(edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    /** A parent that keeps what its child last asked about intercepting touches. */
    private static final class Parent extends FrameLayout {
        /**
         * The field is a boxed Boolean, so null means "no request since the last reset", which the
         * second half of the scrolling test relies on.
         */
        Boolean disallow;

        Parent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // super is not called, so the request stops here and is only recorded.
            disallow = disallowIntercept;
        }
    }

    @Test
    public void aScrollingTextKeepsTheTouchUntilItsTopIsReached() {
        Parent parent = new Parent(activity);
        NestedScrollSsgEditText edit = new NestedScrollSsgEditText(activity);
        parent.addView(edit, new FrameLayout.LayoutParams(500, 100));
        activity.setContentView(parent);
        StringBuilder text = new StringBuilder();
        // Forty lines overflow the 100 px height set above, so the text can scroll.
        for (int i = 0; i < 40; i++) text.append("line ").append(i).append('\n');
        edit.setText(text);
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 100);
        // Scrolling to 0 puts the text at its top, so a downward pull has nothing left to scroll.
        edit.scrollTo(0, 0);

        // On DOWN the edit text claims the touch by asking the parent not to intercept.
        edit.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        assertEquals(Boolean.TRUE, parent.disallow);
        // Moving from y 10 to y 60 is a 50 px pull down. At the top the text cannot scroll that
        // way, so it releases the parent.
        edit.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60));
        assertEquals("at the top, a pull down goes to the parent", Boolean.FALSE, parent.disallow);

        // The field is reset so the next assertion sees only the request made by the following
        // event.
        parent.disallow = null;
        // Short text fits in 100 px once it is laid out again, so even a MOVE with no DOWN before
        // it lets the parent intercept.
        edit.setText("short");
        parent.layout(0, 0, 500, 100);
        edit.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20));
        assertEquals(Boolean.FALSE, parent.disallow);
    }
}
