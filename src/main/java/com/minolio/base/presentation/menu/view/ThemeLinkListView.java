/*
 * Shows banners in a RecyclerView that this layout inflates into itself. All constructors reach
 * the three-argument one, which inflates the layout and lets setView find the list, attach a
 * vertical LinearLayoutManager and attach a first adapter. setData then swaps in an adapter built
 * with the given display mall, keeps the banners and passes each one to the adapter wrapped in a
 * ListItemData.
 */
package com.minolio.base.presentation.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;

import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.ListItemData;
import unnamed.ThemeLinkAdapter;

public class ThemeLinkListView extends LinearLayout {

    public Context context;
    public LinearLayout productListLayout;
    public RecyclerView horizontalList;

    public ThemeLinkAdapter adapter;
    public LinearLayoutManager layoutManager;

    public DisplayMall displayMall;

    public ArrayList<BannerList> bannerLists = new ArrayList<>();

    public ThemeLinkListView (Context context) {
        this(context, null);
    }

    public ThemeLinkListView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeLinkListView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        inflateView();
    }


    public final void inflateView () {
        // With attachToRoot true, the inflated children join this layout and the returned view is
        // this layout itself, which setView then searches.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_theme_link, this, true);
        setView(view);
    }

    public void setData(ArrayList<BannerList> items, DisplayMall displayMall) {
        this.displayMall = displayMall;
        // A new adapter is made on each call so it holds the given mall; the one made in setView
        // was built while displayMall was still null.
        adapter = new ThemeLinkAdapter(context, displayMall);
        horizontalList.setAdapter(adapter);
        setBannerLists(items);
        setViewData();
    }

    public final void setBannerLists(ArrayList<BannerList> bannerLists) {
        // A null or empty list is ignored, so the banners kept from before are shown again.
        if (bannerLists != null && bannerLists.size() > 0) {
            this.bannerLists = bannerLists;
        }
    }

    public void setView(View view) {
        productListLayout = view.findViewById(IdRes.ly_product_list);
        horizontalList = view.findViewById(IdRes.horizontal_list);

        adapter = new ThemeLinkAdapter(context ,displayMall);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        horizontalList.setLayoutManager(layoutManager);
        horizontalList.setAdapter(adapter);
    }

    public void setViewData() {
        ArrayList<ListItemData> items = new ArrayList<>();
        for(BannerList bannerList : bannerLists) {
            items.add(new ListItemData(0, bannerList));
        }
        adapter.setData(items);
    }
}
