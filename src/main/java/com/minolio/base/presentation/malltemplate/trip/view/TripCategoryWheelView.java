/*
 * Shows a travel category header with a scrollable wheel of areas and an optional sort-filter
 * label, and reports selections to an OnTripCategoryClickListener. Construction inflates the
 * layout, binds the title, filter label and wheel container, and adds a WheelListView whose
 * selection callback updates the title. setData must run before any interaction: it stores the
 * category and mall, fills the title and wheel, and builds a filter popup from the sort types.
 * Wheel picks and filter picks both send the current area together with the chosen sort code, so
 * each callback carries both selections.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.CommonPopupData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.SortTypeList;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment;

import java.util.ArrayList;

import unnamed.CommonPopupListener;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.OnTripCategoryClickListener;
import unnamed.StringRes2;

public class TripCategoryWheelView extends ConstraintLayout {
    public LinearLayout wheelLayout;
    public TextView titleView;
    public TextView filterView;

    public WheelListView wheelListView;
    public OnTripCategoryClickListener listener;

    public TripCategoryItem categoryItem;
    public DisplayMall mall;

    /**
     * Code of the sort type in effect; null when the category has no sort types or none is marked
     * "Y", and sent with every listener callback.
     */
    public String selectedCode;

    public TripCategoryWheelView(final Context context) {
        this(context, null);
    }

    public TripCategoryWheelView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripCategoryWheelView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        inflateView();
    }

    private void setView(final View rootView) {
        bindViews(rootView);
        setupWheelList();
    }

    public final void inflateView() {
        final View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_trip_wheel_category, this, true);
        setView(rootView);
    }

    public final void bindViews(final View rootView) {
        wheelLayout = rootView.findViewById(IdRes.layout_wheel);
        titleView = rootView.findViewById(IdRes.tv_title);
        filterView = rootView.findViewById(IdRes.tv_filter);
    }

    public final void bindData() {
        // Requires at least one area entry; the first one supplies the initial title.
        final AreaCornrList itemTitle = categoryItem.getAreaCornrList().get(0);

        titleView.setText(itemTitle.getCornrSetNm());
        updateWheelData();

        // The filter label is shown only when the category carries sort types.
        final ArrayList<SortTypeList> sortTypes = categoryItem.getSortTypeList();
        // Cleared before the rebuild so a code from previously bound data cannot carry over.
        selectedCode = null;
        if (sortTypes != null && !sortTypes.isEmpty()) {
            setFilter(sortTypes);
            filterView.setVisibility(View.VISIBLE);
        } else {
            filterView.setVisibility(View.GONE);
        }
    }

    public final void setupWheelList() {
        wheelListView = new WheelListView(getContext());
        // Wheel selections go through onAreaSelected, the only path that changes the title after
        // binding.
        wheelListView.setListener(item -> onAreaSelected(item));
        wheelLayout.addView(wheelListView);
    }

    public final void updateWheelData() {
        if (wheelListView != null) {
            wheelListView.setData(categoryItem.getAreaCornrList(), mall, WheelListView.TYPE_CATEGORY);
        }
    }

    private void onAreaSelected(AreaCornrList item) {
        titleView.setText(item.getCornrSetNm());
        if (listener != null) {
            // The listener is optional; without one, only the title changes.
            listener.onClick(item, selectedCode);
        }
    }

    private void setFilter(final ArrayList<SortTypeList> item) {
        // A fresh popup is built on each bind with the stored mall, which setData assigns before
        // calling bindData.
        final CommonPopupFragment popup = CommonPopupFragment.newInstance(mall);

        final ArrayList<CommonPopupData> list = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            final SortTypeList temp = item.get(i);

            // If several entries are marked "Y", the last one wins for both label and code; if
            // none is, the label keeps its previous text.
            if ("Y".equals(temp.getChkYn())) {
                filterView.setText(temp.getSortTypeNm());
                selectedCode = temp.getSortTypeCd();
            }

            final CommonPopupData data = new CommonPopupData(temp.getSortTypeNm())
                    .setDataId(temp.getSortTypeCd());

            list.add(data);
        }

        // The handler captures this call's popup and list, replacing any handler set by an earlier
        // bind.
        filterView.setOnClickListener(v -> {
            showFilterPopup(popup, list, v);
        });
    }

    private void showFilterPopup(CommonPopupFragment popup, ArrayList<CommonPopupData> list, View view) {
        popup.setTitle(SsgApplication.getContext().getString(StringRes2.search_lnb_filter));
        popup.setItems(list);
        popup.setItemClickListener(new CommonPopupListener.ItemClickListener() {
            @Override
            public void onPopupItemClick(int position) {
                // The position indexes the same list the popup was given, so each item's id is the
                // sort type code at that index in input order.
                final CommonPopupData item = list.get(position);

                filterView.setText(item.getDataName());

                selectedCode = item.getDataId();

                if (listener != null) {
                    // Sends the wheel's currently selected area, paired with the newly picked
                    // code.
                    listener.onClick(wheelListView.getSelectedWheelData(), selectedCode);
                }
            }
        });

        popup.show();
    }

    public void setData(final TripCategoryItem item, final DisplayMall mall) {
        // The mall must be stored before bindData because setFilter builds the popup with it.
        this.categoryItem = item;
        this.mall = mall;
        bindData();
    }

    public void setListener(OnTripCategoryClickListener listener) {
        this.listener = listener;
    }
}
