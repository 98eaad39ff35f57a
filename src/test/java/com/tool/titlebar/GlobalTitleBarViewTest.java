/*
 * Builds a GlobalTitleBarView with a title and a CART button on a themed Robolectric activity, and
 * records every callback in taps. The cart button's badge follows ShoppingCartUtil's count and
 * CartUtil's shared-cart flag as soon as they are set, with no looper run in between. emptyCart()
 * resets both static values after each test so a count doesn't carry into later tests.
 */
package com.tool.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;
import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import unnamed.CartUtil;
import unnamed.ShoppingCartUtil;

/** A screen's title bar: its back arrow and its cart button with the cart's count. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlobalTitleBarViewTest {
    /**
     * Each callback is appended as "type:data;", so the order of taps can be checked as one
     * string.
     */
    private final StringBuilder taps = new StringBuilder();

    @After
    public void emptyCart() {
        CartUtil.setIsSharedCart(false);
        ShoppingCartUtil.setShoppingCartCount(0);
    }

    private GlobalTitleBarView titleBar() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme goes on the controller's activity before setup, so onCreate already runs with
        // it.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        GlobalTitleBarView bar = new GlobalTitleBarView(activity);
        bar.addCallback((type, data) -> taps.append(type).append(':').append(data).append(';'));
        bar.setTitle("Cart");
        bar.addButton("CART", "c1");
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    @Test
    public void backAndCartTapsReachTheScreenAndTheCartShowsItsCount() {
        GlobalTitleBarView bar = titleBar();
        TitleBarCartButton cart = (TitleBarCartButton) bar.getLyBtnContainer().getChildAt(0);
        TextView count = cart.getBinding().tvCartCount;
        // With the cart count at its reset value of 0, the badge starts hidden.
        assertEquals(View.GONE, count.getVisibility());

        ShoppingCartUtil.setShoppingCartCount(3);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());

        bar.getBtnArrowBack().performClick();
        cart.performClick();
        // Back reports null data and the cart reports the id given to addButton, in the order they
        // were tapped.
        assertEquals("BACK:null;CART:c1;", taps.toString());
    }

    @Test
    public void theBadgeCapsAtNinetyNineAndASharedCartShowsNoCount() {
        TitleBarCartButton cart = (TitleBarCartButton) titleBar().getLyBtnContainer().getChildAt(0);
        ShoppingCartUtil.setShoppingCartCount(150);
        assertEquals("99+", cart.getBinding().tvCartCount.getText().toString());

        CartUtil.setIsSharedCart(true);
        ShoppingCartUtil.setShoppingCartCount(5);
        assertFalse(cart.getBinding().tvCartCount.isShown());
        assertTrue(cart.getBinding().ivCartShare.isShown());

        CartUtil.setIsSharedCart(false);
        ShoppingCartUtil.setShoppingCartCount(0);
        assertFalse(cart.getBinding().tvCartCount.isShown());
        assertFalse(cart.getBinding().ivCartShare.isShown());
    }
}
