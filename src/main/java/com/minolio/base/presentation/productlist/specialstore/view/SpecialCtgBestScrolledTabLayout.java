/*
 * Builds the tab strip pinned at the top once the brand store page has scrolled. It stacks a
 * text-mode swipe tab layout, backed by a tab adapter for the top display mall, under an invisible
 * clickable view. setKeyBlocking shows that overlay to swallow touches on the tab bar, and
 * isKeyBlocked reports whether it is showing. The host passed to the constructor goes only to the
 * adapter.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.DimenRes;
import unnamed.DisplayMallHolder;
import unnamed.ListItemData;
import unnamed.ScrollAnimListener;
import unnamed.SpecialStoreHost;
import unnamed.SpecialTabAdapter;

/**
 * 스크롤 된 최상단 브랜드스토어 탭메뉴
 */
public class SpecialCtgBestScrolledTabLayout extends FrameLayout implements ScrollAnimListener {
    /**
     * Exposed through getSwipeTabLayout so the owner can supply items and selection later.
     */
    public CommonSwipeTabLayout swipeTabLayout;
    /**
     * Added after the tab layout, so it sits on top of it; its height is the menu bar height, not
     * the tab layout's height.
     */
    public View keyBlockView;

    public CommonSwipeTabLayout getSwipeTabLayout() {
        return swipeTabLayout;
    }

    public SpecialCtgBestScrolledTabLayout(Context context, SpecialStoreHost listener) {
        this(context, null, listener);
    }

    public SpecialCtgBestScrolledTabLayout(Context context, AttributeSet attrs, SpecialStoreHost listener) {
        this(context, attrs, 0, listener);
    }

    public SpecialCtgBestScrolledTabLayout(Context context, AttributeSet attrs, int defStyleAttr, SpecialStoreHost listener) {
        super(context, attrs, defStyleAttr);

        swipeTabLayout = new CommonSwipeTabLayout(context);
        swipeTabLayout.setToTextMode();
        swipeTabLayout.setCenterScrollableTabClickListener(this);

        SpecialTabAdapter tabAdapter = new SpecialTabAdapter(listener, DisplayMallHolder.getTopDisplayMall());
        swipeTabLayout.setAdapter(tabAdapter);

        final ArrayList<ListItemData> arrayList = new ArrayList<>();
        // Starts with no tabs; items are set later through getSwipeTabLayout.
        swipeTabLayout.setItems(arrayList);

        addView(swipeTabLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        keyBlockView = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int)context.getResources().getDimension(DimenRes.brand_store_menu_bar_height));
        // Clickable, so while visible it consumes taps before they reach the tabs; INVISIBLE
        // rather than GONE keeps its place in the layout.
        keyBlockView.setClickable(true);
        keyBlockView.setVisibility(View.INVISIBLE);
        addView(keyBlockView, params);
    }

    @Override
    public void onScrollAnimFinished() {
    }

    public void setKeyBlocking(boolean block) {
        if(keyBlockView == null) {
            return;
        }

        keyBlockView.setVisibility(block ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isKeyBlocked() {
        if(keyBlockView == null) {
            return false;
        }

        return keyBlockView.getVisibility() == View.VISIBLE;
    }
}
