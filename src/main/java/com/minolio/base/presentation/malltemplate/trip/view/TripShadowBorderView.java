/*
 * Shows a vertical list of best trip or hotel entries with a more button below. setData fills the
 * single adapter for the given BorderType and shows the button when the item reports a next page.
 * A tap goes through onMoreClicked to the more listener. moreTop20Data appends a further page to
 * the same adapter and hides the button once no next page is reported.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.trip.TripMainItem;

import unnamed.DisplayMallHolder;
import unnamed.IdRes;
import unnamed.ItemMoreClickListener;
import unnamed.LayoutRes2;
import unnamed.ReactingLogger2;
import unnamed.TripBorderAdapter;

/**
 * <pre>
 * 그림자 타입의 BEST 여행국가/호텔(BEST) ...
 * TRIP_BEST_ITEM, HOTEL_BEST_ITEM;
 * </pre>
 */
public class TripShadowBorderView extends ConstraintLayout {

    public RecyclerView recyclerView;
    public View moreButton;
    public TripBorderAdapter borderAdapter;
    public ItemMoreClickListener moreClickListener;

    public TripShadowBorderView(Context context) {
        this(context, null);
    }

    public TripShadowBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripShadowBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    public final void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_trip_shadow_border, this, true);
        setView(view);
    }

    private void setView(View view) {
        bindViews(view);
        setupRecyclerView();
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(IdRes.rv_best_item);
        moreButton = view.findViewById(IdRes.btn_more);
    }

    /**
     * One adapter, built with the top display mall, serves the whole life of the view; setData and
     * moreTop20Data both add to it.
     */
    public final void setupRecyclerView() {
        borderAdapter = new TripBorderAdapter(DisplayMallHolder.getTopDisplayMall(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(borderAdapter);
    }

    /**
     * hasNext must equal the string "true"; anything else, null included, hides the button, and
     * this method never shows it again. Any type other than HOTEL_BEST_ITEM appends trip items.
     */
    public void moreTop20Data(TripMainItem tripItem, BorderType borderType) {
        if (null == borderAdapter) {
            return;
        }

        if (!"true".equals(tripItem.getHasNext())) {
            moreButton.setVisibility(GONE);
        }

        switch (borderType) {
            case HOTEL_BEST_ITEM:
                borderAdapter.appendHotelItems(tripItem.getTripIndexList());
                break;
            case TRIP_BEST_ITEM:
            default:
                borderAdapter.appendItems(tripItem.getTripItemList());
                break;
        }
    }

    /**
     * Hotel rows are added only when the list is non-empty, and they receive the log data; trip
     * rows are added without a check. Each call replaces the button's click listener with one that
     * holds this call's item and log data.
     */
    public void setData(TripMainItem tripItem, BorderType borderType, ReactingLogData logData) {
        switch (borderType) {
            case HOTEL_BEST_ITEM:
                if (null != tripItem.getTripIndexList() && tripItem.getTripIndexList().size() > 0) {
                    borderAdapter.addHotelItems(tripItem.getTripIndexList(), logData);
                }
                break;
            case TRIP_BEST_ITEM:
            default:
                borderAdapter.addItems(tripItem.getTripItemList());
                break;
        }

        // 더보기버튼 --------------------- <S>

        if ("true".equals(tripItem.getHasNext())) { // 다음 데이터 유무
            moreButton.setVisibility(VISIBLE);

            moreButton.setOnClickListener(v -> {
                // Reacting 로그
                onMoreClicked(borderType, logData, tripItem, v);
            });

        } else {
            moreButton.setVisibility(GONE);
        }
        // 더보기버튼 --------------------- <E>
    }

    /**
     * Nothing happens without a listener. Only the hotel type logs the tap; both types then call
     * the listener with -1 for both index arguments.
     */
    private void onMoreClicked(BorderType borderType, ReactingLogData logData, TripMainItem tripItem, View v) {
        if (null == moreClickListener) {
            return;
        }

        switch (borderType) {
            case HOTEL_BEST_ITEM:
                if (null != logData) {
                    ReactingLogger2.sendReacting("t00004", logData);
                }
                break;
        }
        moreClickListener.onItemMoreClick(tripItem, -1, -1);
    }

    public void setItemMoreClickListener(ItemMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Chooses which adapter methods fill the list and whether a more tap is logged.
     */
    public enum BorderType {
        TRIP_BEST_ITEM,
        HOTEL_BEST_ITEM
    }
}
