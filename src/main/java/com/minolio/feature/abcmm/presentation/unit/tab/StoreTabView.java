/*
 * Lays out one text view per tab of a TabList in a row that scrolls sideways, and keeps each tab's
 * look in step with the list's selected position. setData rebuilds the row; a tap writes the new
 * position into that same TabList, restyles every tab, logs the tap and tells the callback. The
 * TabList is shared rather than copied, so the callback and getTabList both see the selection a
 * tap made.
 */
package com.minolio.feature.abcmm.presentation.unit.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;

import unnamed.DimenUtils;
import unnamed.PresenterContext;
import unnamed.ReactingLogger;
import unnamed.ReactingUnitText;
import unnamed.TabList;
import unnamed.TabWrapper;

/** A row of text tabs of a store that scrolls sideways; the chosen tab is bold and dark. */
public class StoreTabView extends HorizontalScrollView {
    /** Told when a tab is tapped, with the tabs (the tapped one chosen). */
    public interface ItemClickCallback<T> {
        void dispatchOnClickTab(@NonNull TabList<?> tabItems);

        void onClickTab(@NonNull TabList<T> tabList);
    }

    private final LinearLayout row;
    private ItemClickCallback<?> callback;
    private TabList<?> tabList;
    private PresenterContext screen;

    public StoreTabView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.WHITE);
        row = new LinearLayout(context);
        addView(row);
    }

    public void initView(PresenterContext screen) {
        this.screen = screen;
    }

    public void setItemClickCallback(ItemClickCallback<?> callback) {
        this.callback = callback;
    }

    public TabList<?> getTabList() {
        return tabList;
    }

    /** Shows the tabs; logData is the tap log of the row. */
    public void setData(TabList<?> tabs, ReactingLogData logData) {
        tabList = tabs;
        // Old tabs are removed first, so calling setData again replaces the row instead of
        // appending to it.
        row.removeAllViews();
        int pad = DimenUtils.dpToPx(getContext(), 12);
        for (int i = 0; i < tabs.getItems().size(); i++) {
            TabWrapper<?> tab = tabs.getItems().get(i);
            TextView view = new TextView(getContext());
            view.setText(tab.getTabNm());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            view.setOnClickListener(v -> {
                tabs.setSelectedPosition(position);
                showSelection();
                // A tab's own log data wins over the row's; the tab's name goes with it as text.
                ReactingLogger.sendReacting("t00060", tab.getLogData() != null ? tab.getLogData() : logData, new ReactingUnitText("text", tab.getTabNm()));
                // With no callback the selection still changes and the tap is still logged.
                if (callback != null) {
                    callback.dispatchOnClickTab(tabs);
                }
            });
            row.addView(view);
        }
        // Styles the new row from the list's current selection; for example, selected position 2
        // makes the third tab bold and dark.
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView view = (TextView) row.getChildAt(i);
            // A selected position outside the row, such as -1, leaves every tab plain.
            boolean selected = tabList != null && i == tabList.getSelectedPosition();
            view.setSelected(selected);
            view.setTextColor(selected ? 0xFF222222 : 0xFF888888);
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
