/*
 * Extends TripListAdapter for the trip home. Type 17 gets a built top block of flight search,
 * recent searches and banner pager, and type 32 gets a stack of later-page banners plus a more
 * button. The top block's views are held in fields so that refresh, completeWebViewInit and
 * updateRecentlySearch can reach them. searchItem caches the bound item, so a rebind with the same
 * object skips that work.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.R;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.view.PagerBannerListView;
import com.minolio.base.presentation.malltemplate.trip.view.TripFlightSearchView;
import com.minolio.base.presentation.malltemplate.trip.view.TripRecentlySearchView;

/**
 * The rows of the trip home (view types as TripHomePresenter makes them): the flight top info (17:
 * the flight search, the recent flight searches and the top banners),
 * the member's banners (18, 19), the notice or question title (21), a spacer (33), the plan shops'
 * title (29) and banners (30), and their more row (32: the banners of a page its more button
 * loaded, then the button while there is a next page).
 */
public class TripHomeAdapter extends TripListAdapter {
    private final TripTabClickListener tabClickListener;
    /**
     * Public and read by TripFlightAdapter; it is null until a type 17 row is created.
     */
    public TripFlightSearchView searchView;
    private TripRecentlySearchView recentView;
    private PagerBannerListView bannerView;
    /** The top info the search view shows (bound again only when a load brings another). */
    private TripMainItem searchItem;

    public TripHomeAdapter(DisplayMall displayMall, TripTabClickListener tabClickListener, ItemMoreClickListener moreClickListener,
                           ThangFilterClickListener filterClickListener) {
        // the last-minute filters are its sections' (none of these rows)
        super(displayMall, moreClickListener);
        this.tabClickListener = tabClickListener;
    }

    @Override
    protected int kindOf(int viewType) {
        // Only 17 and 32 are OWN and 33 is a spacer; every other type, such as 18 or 30, is ROW.
        switch (viewType) {
            case 17:
            case 32:
                return OWN;
            case 33:
                return SPACER;
            default:
                return ROW;
        }
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        LinearLayout view = new LinearLayout(parent.getContext());
        // Every row starts as a vertical LinearLayout; only type 17 is filled here, and the others
        // are filled in bindView.
        view.setOrientation(LinearLayout.VERTICAL);
        if (viewType == 17) {
            searchView = new TripFlightSearchView(parent.getContext());
            searchView.setTripTabClickListener(tabClickListener);
            view.addView(searchView);
            view.addView(createRecentView(parent.getContext()));
            bannerView = new PagerBannerListView(parent.getContext());
            view.addView(bannerView);
            // Cleared because the new views are empty, so the next bind must fill them even if the
            // item is the same object as before.
            searchItem = null;
        }
        return view;
    }

    /** The recent flight searches' view of the top info. */
    protected View createRecentView(Context context) {
        // createView calls this for type 17, so a subclass can supply its own recent-search view.
        return recentView = new TripRecentlySearchView(context);
    }

    @Override
    protected void bindView(View view, MenuItemViewData row, int position) {
        TripMainItem item = (TripMainItem) row.getItem();
        if (row.getViewType() == 17) {
            // This is a reference comparison: the top block is bound again only for a new
            // TripMainItem object, or after searchItem was cleared.
            if (item != searchItem) {
                searchItem = item;
                searchView.bind(item);
                // The index is the saved search count minus 1: 3 saved searches give 2, and none
                // give -1, which updateRecentlySearch clamps to 0.
                updateRecentlySearch(FlightRecentlyHelper.ConvertFlightRecentlyObject(FlightRecentlyHelper.loadFlightRecentlySearchList()).size() - 1);
                bannerView.setData(item.getBanrList());
            }
            return;
        }
        LinearLayout rows = (LinearLayout) view;
        // Recycled rows keep their old children, hence the clearing. Only pages other than "1" add
        // banners here, and a null page counts as a later page.
        rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // the first page's banners are rows of their own (30)
        if (item.getBanrList() != null && !"1".equals(item.getPage())) {
            for (BannerList banner : item.getBanrList()) {
                View bannerRow = inflater.inflate(R.layout.trip_row, rows, false);
                bindRow(bannerRow, banner);
                rows.addView(bannerRow);
            }
        }
        // Only exactly "Y" shows the button. A tap reports the item with view type 32 and this
        // row's position at bind time.
        if ("Y".equals(item.getHasNext())) {
            View more = inflater.inflate(R.layout.trip_more, rows, false);
            ((TextView) more.findViewById(R.id.tvTripMore)).setText(R.string.trip_more);
            more.setOnClickListener(v -> moreClickListener.onItemMoreClick(item, 32, position));
            rows.addView(more);
        }
    }

    /** Shows the recent flight searches again, at the one of that index (the newest after a search). */
    public void updateRecentlySearch(int count) {
        // Negative indexes become 0; nothing happens before the top block exists.
        if (recentView != null) recentView.setData(Math.max(count, 0), TripRecentlySearchView.SearchType.TRIP);
    }

    /** The flight search's web pickers are ready: its tabs stop showing the loading circle. */
    public void completeWebViewInit() {
        if (searchView != null) searchView.loadingCircle.setVisibility(View.GONE);
    }

    /** A pull to refresh also starts the flight search over. */
    @Override
    public void refresh() {
        // searchItem is cleared before the base refresh, so the next bind refills the top block
        // even for the same item.
        if (searchView != null) searchView.refreshToPull();
        searchItem = null;
        super.refresh();
    }

    /** A next top-20 page; the home shows no top-20 section (its presenter makes none). */
    public void moreTop20Data(TripMainItem item) {
    }
}
