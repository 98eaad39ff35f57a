/*
 * Tests CartButton and LikeButton attached to a plain activity screen. Through StandInTest the
 * test sends like requests with send(...). startedScreen gives each test a FrameLayout in a set-up
 * FragmentActivity. tap() sends real DOWN/UP touches, so clicks take the view's normal touch path,
 * and idle() advances the paused main looper clock. The cart tests check that one click listener
 * call and one icon animation happen per accepted tap, and what happens when the button is
 * detached. The like test checks that the selected state follows the like cache filled from
 * ReqMyLike replies, and stops doing so once the button is detached.
 */
package com.minolio.base.presentation.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;
import com.minolio.base.data.datastore.base.like.ReqDeleteLike;
import com.minolio.base.data.datastore.base.like.ReqInsertLike;
import com.minolio.base.data.datastore.base.like.ReqMyLike;
import com.minolio.base.data.datastore.standin.StandInTest;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.presentation.common.widget.component.button.CartButton;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The cart button's taps and the like button's state, as a screen holds them. */
public class ComponentButtonsTest extends StandInTest {
    private static FrameLayout startedScreen() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup(), so onCreate and every view built later
        // read their attributes from it.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        return root;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Both events land at (5, 5), inside the 100x100 button, and the UP comes 10 ms after the
     * DOWN, so the gesture is a tap and not a long press.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Runs the main thread's tasks one by one until the icon animates (or none is left). */
    private static void untilAnimating(CartButton cart) {
        // A View delivers the click from an UP by posting it, so tasks are run one at a time until
        // the icon has an animation. The limit of 20 stops the loop if no animation is ever set.
        for (int i = 0; i < 20 && cart.getVComponent().getAnimation() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void cartTapRunsItsListenerAndAnimationOncePerTap() {
        FrameLayout root = startedScreen();
        CartButton cart = new CartButton(root.getContext());
        int[] taps = {0};
        cart.setOnClickListener(v -> taps[0]++);
        root.addView(cart, 100, 100);
        // The looper is advanced briefly after attaching, so work posted by the attach runs before
        // the first tap.
        idle(10);

        tap(cart);
        untilAnimating(cart);
        assertEquals(1, taps[0]);
        assertEquals(cart.getOnAnimSet(), cart.getVComponent().getAnimation());
        // The second tap falls while the first animation is running. The 3000 ms idle lets that
        // animation end, and the listener count must still be 1.
        tap(cart);
        idle(3000);
        assertEquals("a tap during the animation is not taken", 1, taps[0]);
        assertTrue(cart.getOnAnimSet().hasEnded());
        // Once the animation has ended, the button is left unselected.
        assertFalse(cart.isSelected());

        // After the animation has ended, taps are taken again: the count goes to 2 and the same
        // animation set starts.
        tap(cart);
        untilAnimating(cart);
        assertEquals(2, taps[0]);
        assertEquals(cart.getOnAnimSet(), cart.getVComponent().getAnimation());
    }

    @Test
    public void cartDetachedBeforeItsTurnSkipsTheAnimation() {
        FrameLayout root = startedScreen();
        CartButton cart = new CartButton(root.getContext());
        int[] taps = {0};
        cart.setOnClickListener(v -> taps[0]++);
        root.addView(cart, 100, 100);
        idle(10);

        // performClick calls the listener at once. The button is removed before the animation's
        // turn comes, so no animation is ever set and the button stays unselected.
        cart.performClick();
        root.removeView(cart);
        idle(3000);
        assertEquals(1, taps[0]);
        assertFalse(cart.isSelected());
        assertNull(cart.getVComponent().getAnimation());

        root.addView(cart, 100, 100);
        // Attaching the button again makes it clickable again.
        assertTrue("a re-attached button takes taps again", cart.isClickable());
    }

    @Test
    public void likeButtonShowsTheLikeCacheThatTheLikeRequestsFill() throws Exception {
        FrameLayout root = startedScreen();
        LikeButton like = new LikeButton(root.getContext());
        // The id the button reports is the same value set as the item's target number below, so
        // the cache entries made from that item belong to this button.
        like.setILikeData(() -> "1000000007");
        root.addView(like, 100, 100);
        LikeInfo item = new LikeInfo();
        item.setAttnDivCd("10");
        item.setAttnTgtIdnfNo1("1000000007");
        item.setSiteNo("6001");

        // The insert goes out under the "KEY_LIKE_DATA" key. The ReqMyLike reply is then handed to
        // setSuccessSetting to fill the like cache, and the short idle lets the button update.
        send(new ReqInsertLike(), "KEY_LIKE_DATA", item);
        ReqMyLike.setSuccessSetting(send(new ReqMyLike()));
        idle(10);
        assertTrue(like.isSelected());

        // Deleting the same item and refreshing the cache again turns the button back to
        // unselected.
        send(new ReqDeleteLike(), "KEY_LIKE_DATA", item);
        ReqMyLike.setSuccessSetting(send(new ReqMyLike()));
        idle(10);
        assertFalse(like.isSelected());

        root.removeView(like);
        // The same insert and refresh that selected the button before leave it unselected once it
        // has been removed.
        send(new ReqInsertLike(), "KEY_LIKE_DATA", item);
        ReqMyLike.setSuccessSetting(send(new ReqMyLike()));
        assertFalse("a detached button follows no more", like.isSelected());
    }
}
