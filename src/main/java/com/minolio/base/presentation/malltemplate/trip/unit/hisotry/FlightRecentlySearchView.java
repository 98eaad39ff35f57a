/*
 * Shows a horizontally paged list of the user's recent flight searches. The constructors inflate
 * the layout, bind the pager and top spacer, set a 10 dp page gap and create the adapter. The
 * adapter is attached and filled only when setData runs. setData loads the stored searches through
 * FlightRecentlySearchManager and converts them to FlightJourneyInfo entries. An empty or null
 * result hides the pager; otherwise the adapter receives the list and the pager scrolls to the
 * requested page.
 */
package com.minolio.base.presentation.malltemplate.trip.unit.hisotry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.feature.flight.data.entity.FlightJourneyInfo;

import java.util.ArrayList;

import unnamed.ClickLog;
import unnamed.DimenUtils;
import unnamed.FlightRecentlySearchAdapter;
import unnamed.FlightRecentlySearchManager;
import unnamed.IdRes;
import unnamed.LayoutRes2;

public class FlightRecentlySearchView extends ConstraintLayout {

    public ViewPager        pager;
    public View              topSpace;

    public FlightRecentlySearchAdapter adapter;

    /**
     * Defaults to -1 until setPosition is called; setData scrolls using its own argument, not this
     * field.
     */
    public int position = -1;

    public FlightRecentlySearchView(final Context context) {
        this(context, null);
    }

    public FlightRecentlySearchView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightRecentlySearchView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        inflateView();
    }

    private void setView(final View rootView) {
        bindViews(rootView);

        pager.setPageMargin(DimenUtils.dpToPx(getContext(), 10));

        // The adapter is created here but attached to the pager only in setData, so click-log data
        // passed to setClickLogData earlier still reaches it.
        adapter = new FlightRecentlySearchAdapter(getContext());

    }

    public final void inflateView() {
        final View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes2.list_item_trip_recently_search, this, true);
        setView(rootView);
    }

    public final void bindViews(final View rootView) {
        pager = rootView.findViewById(IdRes.pager_banner);
        topSpace = rootView.findViewById(IdRes.space_top);
    }


    public int getPosition() {
        return position;
    }

    public void setClickLogData(final ClickLog.Data clickLogData) {
        if(adapter!=null) {
            adapter.setClickLogData(clickLogData);
        }
    }


    public void setData(final int position) {
        pager.setAdapter(adapter);

        // Stored searches are re-read on every setData call, so each call reflects the latest
        // saved list.
        FlightRecentlySearchManager recent = new FlightRecentlySearchManager(getContext());
        ArrayList<FlightJourneyInfo> list = recent.convertFlightRecentlyObject(recent.loadFlightRecentlySearchList());

        if (list == null || list.size() <= 0) {
            pager.setVisibility(View.GONE);
            topSpace.setVisibility(View.GONE);
        } else {
            adapter.setData(list);

            pager.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.GONE);

            // ViewPager clamps an out-of-range index, so 5 with three entries lands on the last
            // page and -1 lands on the first.
            pager.setCurrentItem(position, true);

        }
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
