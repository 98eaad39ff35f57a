/*
 * Scrollable category tab bar for a special store. It combines a text-mode SpecialSwipeTabLayout
 * backed by a TabItemAdapter, an optional 1dp bottom divider and a clickable overlay that blocks
 * touches while shown. setData loads the tab items and, 100 ms later, measures the tabs; when they
 * are narrower than the screen, the strip is animated to sit centered, and otherwise it is placed
 * at the start. setSwipeTabListener and setSelPosition pass straight through to the adapter and
 * the tab layout.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.minolio.base.SsgApplication;

import java.util.ArrayList;

import unnamed.DimenRes;
import unnamed.DimenUtils;
import unnamed.DisplayMallHolder;
import unnamed.ListItemData;
import unnamed.ScrollAnimListener;
import unnamed.SpecialStoreHost;
import unnamed.TabItemAdapter;

public class SpecialCtgScrollMenuView extends FrameLayout implements ScrollAnimListener {
    public SpecialSwipeTabLayout swipeTabLayout;
    public View keyBlockView;
    /**
     * Passed to both the tab layout and the adapter; when true, no bottom divider line is added.
     */
    public boolean dividerDisabled;

    public TabItemAdapter tabAdapter;

    public SpecialSwipeTabLayout getSwipeTabLayout() {
        return swipeTabLayout;
    }

    public SpecialCtgScrollMenuView(Context context, boolean dividerDisabled) {
        this(context, null, dividerDisabled);
    }

    public SpecialCtgScrollMenuView(Context context, AttributeSet attrs, boolean dividerDisabled) {
        this(context, attrs, 0, dividerDisabled);
    }

    public SpecialCtgScrollMenuView(Context context, AttributeSet attrs, int defStyleAttr, boolean dividerDisabled) {
        super(context, attrs, defStyleAttr);
        this.dividerDisabled = dividerDisabled;

        swipeTabLayout = new SpecialSwipeTabLayout(context, dividerDisabled);
        swipeTabLayout.setToTextMode();
        swipeTabLayout.setCenterScrollableTabClickListener(this);

        tabAdapter = new TabItemAdapter(DisplayMallHolder.getTopDisplayMall(), dividerDisabled);
        swipeTabLayout.setAdapter(tabAdapter);

        final ArrayList<ListItemData> arrayList = new ArrayList<>();
        // Starts with no tabs until setData supplies them.
        swipeTabLayout.setItems(arrayList);

        addView(swipeTabLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The divider is added before the overlay, so the overlay stays on top of it as well.
        if(!this.dividerDisabled) {
            View tabBottomDivider = new View(context);
            // Translucent black line with alpha 0x1a, 1dp high, pinned to the bottom edge.
            tabBottomDivider.setBackgroundColor(0x1a000000);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 1));
            params.gravity = Gravity.BOTTOM;
            addView(tabBottomDivider, params);
        }

        // Covers the menu bar height from the top, and being clickable it stops taps while
        // visible.
        keyBlockView = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int)context.getResources().getDimension(DimenRes.brand_store_menu_bar_height));
        keyBlockView.setClickable(true);
        keyBlockView.setVisibility(View.INVISIBLE);
        addView(keyBlockView, params);
    }

    @Override
    public void onScrollAnimFinished() {

    }

    public void setData(ArrayList<ListItemData> listItemList) {
        // A null list leaves the items and position unchanged, while an empty list clears the tabs
        // and resets the translation.
        if(swipeTabLayout == null || listItemList == null){
            return;
        }

        swipeTabLayout.setItems(listItemList);

        if(listItemList.size() > 0) {
            // Widths are read after a 100 ms delay, so the new tab children have had time to be
            // laid out.
            swipeTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the activity context is gone by the time this runs, it does nothing.
                    if(SsgApplication.sActivityContext == null || swipeTabLayout == null) {
                        return;
                    }

                    int totalWidth = 0;
                    int childCount = swipeTabLayout.getChildCount();
                    if(childCount == 0) {
                        return;
                    }

                    for (int i = 0; i < childCount; i++) {
                        View child = swipeTabLayout.getChildAt(i);
                        if(child == null) {
                            // Summing stops at the first null child.
                            break;
                        }

                        totalWidth += child.getWidth();
                    }

                    int dividerWidthPx = DimenUtils.dpToPx(SsgApplication.sActivityContext, swipeTabLayout.getDividerDp());
                    // Adds the gaps between tabs, so 4 tabs with a 10px divider add 3 × 10 = 30px.
                    totalWidth += ((childCount - 1) * dividerWidthPx);

                    // For example, a 1080px screen with 780px of tabs leaves 300px, so x animates
                    // to 150 and the tabs end up centered; integer division turns 301 into 150.
                    int remainWidth = DimenUtils.getDisplayWidth(SsgApplication.sActivityContext) - totalWidth;
                    // Tabs as wide as the screen or wider go back to the start. The animation sets an
                    // absolute x, so repeated calls settle in the same place.
                    if(remainWidth > 1) {
                        PropertyValuesHolder pyX = PropertyValuesHolder.ofFloat("x", remainWidth / 2);
                        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(swipeTabLayout, pyX);
                        anim.setInterpolator(new DecelerateInterpolator());
                        // Decelerates over 300 ms.
                        anim.setDuration(300L);
                        anim.start();
                    } else {
                        swipeTabLayout.setTranslationX(0f);
                    }
                }
            }, 100);
        } else {
            // With an empty list the strip goes back to the start immediately, without animation.
            swipeTabLayout.setTranslationX(0f);
        }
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

    public void setSwipeTabListener(SpecialStoreHost listener) {
        if(tabAdapter != null) {
            // With no adapter the listener is simply dropped.
            tabAdapter.setSwipeTabListener(listener);
        }
    }

    public void setSelPosition(int position) {
        if(swipeTabLayout != null) {
            swipeTabLayout.setSelectedPosition(position);
        }
    }
}
