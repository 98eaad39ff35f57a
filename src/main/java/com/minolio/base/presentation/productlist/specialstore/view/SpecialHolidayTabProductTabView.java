/*
 * Builds a tab bar by stacking three children in a frame: a text-mode swipe tab layout, a 1dp grey
 * line along the bottom, and an invisible clickable overlay as tall as the menu bar. setBaseItems
 * creates the adapter and hands the items to the tab layout, and isInitialized reports whether
 * that has happened. setKeyBlocking shows or hides the overlay, and isKeyBlocked reads the
 * overlay's visibility.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.DimenRes;
import unnamed.DimenUtils;
import unnamed.DisplayMallHolder;
import unnamed.ListItemData;
import unnamed.ScrollAnimListener;
import unnamed.SpecialStoreHost;
import unnamed.SpecialTabAdapter;

public class SpecialHolidayTabProductTabView extends FrameLayout implements ScrollAnimListener {
    public CommonSwipeTabLayout tabLayout;
    public SpecialTabAdapter adapter;
    // Clickable overlay that swallows touches on the tab bar while visible
    public View keyBlockOverlay;

    public SpecialHolidayTabProductTabView(Context context) {
        this(context, null);
    }

    public SpecialHolidayTabProductTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Child order matters: a FrameLayout draws later children on top and offers them touches
     * first, so the overlay, added last, covers the tabs.
     */
    public SpecialHolidayTabProductTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        tabLayout = new CommonSwipeTabLayout(context);
        tabLayout.setToTextMode();
        // Passes this view as the tab layout's listener; its one callback, onScrollAnimFinished,
        // does nothing here.
        tabLayout.setCenterScrollableTabClickListener(this);
        addView(tabLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xffd4d4d4);
        LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, 1));
        // Bottom gravity pins the 1dp line to the frame's lower edge, where it overlaps the bottom
        // of the tab layout.
        lp.gravity = Gravity.BOTTOM;
        addView(bottomLine, lp);

        keyBlockOverlay = new View(context);
        lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(DimenRes.brand_store_menu_bar_height));
        // Being clickable lets the overlay consume taps while it is VISIBLE instead of passing
        // them to the tabs below; while INVISIBLE it receives no touches.
        keyBlockOverlay.setClickable(true);
        keyBlockOverlay.setVisibility(View.INVISIBLE);
        addView(keyBlockOverlay, lp);
    }

    public CommonSwipeTabLayout getSwipeTabLayout() {
        return tabLayout;
    }

    public boolean isInitialized() {
        return adapter != null;
    }

    /**
     * Setup happens once. After the adapter exists, later calls are ignored even if they carry new
     * items, while null items leave the view uninitialized so a later call can still set it up.
     */
    public void setBaseItems(SpecialStoreHost host, ArrayList<ListItemData> items) {

        if (tabLayout != null
                && items != null
                && adapter == null) {

            // The adapter captures the top display mall as it is at the moment of this first
            // successful call.
            adapter = new SpecialTabAdapter(host, DisplayMallHolder.getTopDisplayMall());
            tabLayout.setAdapter(adapter);
            tabLayout.setItems(items);
        }
    }

    public boolean isKeyBlocked() {
        if (keyBlockOverlay == null) {
            return false;
        }
        return keyBlockOverlay.getVisibility() == View.VISIBLE;
    }

    public void setKeyBlocking(boolean block) {
        if(keyBlockOverlay == null){
            return;
        }
        keyBlockOverlay.setVisibility(block ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onScrollAnimFinished() {

    }
}
