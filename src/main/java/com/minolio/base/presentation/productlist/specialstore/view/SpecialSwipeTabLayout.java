/*
 * Lays out tabs in a horizontal strip that can scroll a chosen tab to the centre. It hands item
 * lookup and selection to the adapter when that adapter is a TabItemAdapter; with any other
 * adapter, the getters return null or -1 and the setters change nothing. The constructor fixes
 * image or text mode, and image mode makes the background transparent. setToTextMode adds
 * scroll-arrow decorations (only when not in image mode) and tab spacing, and setToImageMode
 * passes the work to the base class's setupImageMode.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.common.tab.base.CenterScrollableRecyclerView;

import java.util.ArrayList;

import unnamed.DrawableRes;
import unnamed.ListItemData;
import unnamed.ScrollArrowDecoration;
import unnamed.SpaceItemDecoration;
import unnamed.TabItem;
import unnamed.TabItemAdapter;

public class SpecialSwipeTabLayout extends CenterScrollableRecyclerView {
    /**
     * The same value is returned by getDividerDp and passed to SpaceItemDecoration in
     * setToTextMode.
     */
    public final int dividerSpacing = 5;
    public final int initialSelection = -1;
    /**
     * Starts as opaque white; applyMode replaces it with transparent in image mode, and setBgColor
     * replaces it with any colour.
     */
    public int bgColor = 0xffffffff;
    public boolean imageMode = false;

    public int getDividerDp() {
        return dividerSpacing;
    }

    public SpecialSwipeTabLayout(Context context, boolean isImageMode) {
        this(context, null, isImageMode);
    }

    public SpecialSwipeTabLayout(Context context, @Nullable AttributeSet attrs, boolean isImageMode) {
        this(context, attrs, 0, isImageMode);
    }

    public SpecialSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isImageMode) {
        super(context, attrs, defStyleAttr);

        applyMode(isImageMode);
    }

    public final void applyMode(boolean isImageMode) {
        imageMode = isImageMode;

        // In text mode the current bgColor is kept, which is white when this runs from the
        // constructor.
        if (isImageMode) {
            // Image mode uses a fully transparent background
            bgColor = 0x00ffffff;
        }

        setBackgroundColor(bgColor);

        // Turns off the overscroll glow at both ends of the strip.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public int getOrientation() {
        return CenterScrollableRecyclerView.HORIZONTAL;
    }

    public void setBgColor(int color) {
        bgColor = color;
        setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        // Unlike the other delegates, this one does no type check. It accepts any adapter, but an
        // adapter must already be set.
        return super.getAdapter().getItemCount();
    }

    @Override
    public TabItem getItem(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        return (adapter instanceof TabItemAdapter) ? ((TabItemAdapter) adapter).getItem(position) : null;
    }

    @Override
    public int getSelectedPosition() {
        RecyclerView.Adapter adapter = super.getAdapter();
        return (adapter instanceof TabItemAdapter) ? ((TabItemAdapter) adapter).getSelected() : -1;
    }

    @Override
    public TabItem getSelectedItem() {
        RecyclerView.Adapter adapter = super.getAdapter();
        return (adapter instanceof TabItemAdapter) ? ((TabItemAdapter) adapter).getSelectedItem() : null;
    }

    @Override
    public void setItems(ArrayList<ListItemData> list) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabItemAdapter) {
            ((TabItemAdapter) adapter).setItems(list);
        }
    }

    @Override
    public void setSelectedPosition(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabItemAdapter) {
            ((TabItemAdapter) adapter).setSelectedPosition(position);
        }
    }

    @Override
    public void setSelectedPositionWithScroll(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabItemAdapter) {
            ((TabItemAdapter) adapter).setSelectedPosition(position);
        }

        // The scroll runs even when the adapter is not a TabItemAdapter and no selection was made.
        smoothScrollToCenter(position);
    }

    @Override
    public void setSelectedItemById(String id) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabItemAdapter) {
            ((TabItemAdapter) adapter).setSelectedItemById(id);
        }
    }

    @Override
    public void setSelectedItemByIdWithScroll(String id) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabItemAdapter) {
            ((TabItemAdapter) adapter).setSelectedItemById(id);
        }

        // getSelectedPosition returns -1 when the adapter is not a TabItemAdapter or reports no
        // selection, and in that case the scroll is skipped.
        if (getSelectedPosition() != -1) {
            smoothScrollToCenter(getSelectedPosition());
        }
    }

    /**
     * Leaves imageMode and bgColor as the constructor set them.
     */
    public void setToImageMode() {
        setupImageMode();
    }

    /**
     * Each call adds new decorations, so calling it more than once stacks them, for example
     * doubling the spacing.
     */
    public void setToTextMode() {
        if (!imageMode) {
            // The two arrow drawables are loaded from the application context's resources, not
            // this view's context.
            addItemDecoration(new ScrollArrowDecoration(
                    SsgApplication.getContext().getResources().getDrawable(DrawableRes.str_all_ic_tabscrollback),
                    SsgApplication.getContext().getResources().getDrawable(DrawableRes.str_all_ic_tabscroll)));
        }

        addItemDecoration(new SpaceItemDecoration(dividerSpacing));
    }
}
