/*
 * Extends TripListAdapter for the hotel page. createView builds the best list for type 25, and for
 * type 17 a stack of search, recent searches and banners; bindView fills 17, 25, 30 and the area
 * rows. searchItem and borderItem cache what the top block and the best list show, so a rebind
 * with the same object skips them. Creating those views, or refresh, clears the cache. Tab and
 * area taps go to the TripHotelActions set by setAdapterModel.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.flight.TripTab;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.view.PagerBannerListView;
import com.minolio.base.presentation.malltemplate.trip.view.TripRecentlySearchView;
import com.minolio.base.presentation.malltemplate.trip.view.TripShadowBorderView;
import com.minolio.base.presentation.malltemplate.trip.view.hotel.TripHotelSearchView;

/**
 * The rows of the trip mall's hotel page (view types as TripHotelPresenter makes them): the top
 * info (17: the hotel search, the recent hotel searches and the top banners), the best cities
 * (25), the areas of the special price hotels (27) and of the popular hotels (31), the popular
 * hotels' title and tabs (30), the hotels (28, 32) and plan shops (35) with their more buttons
 * (29, 33, 36, 42), titles and banners (18, 20, 21, 24, 26, 34, 37) and spacers.
 */
public class TripHotelAdapter extends TripListAdapter {
    private final TabClickListener tabClickListener;
    /**
     * Read when a tab or area is tapped, not when the row is bound, so setAdapterModel must run
     * before the first tap.
     */
    private TripHotelActions actions;
    public TripHotelSearchView searchView;
    private TripRecentlySearchView recentView;
    private PagerBannerListView bannerView;
    /**
     * Public, and null until a type 25 row is created.
     */
    public TripShadowBorderView borderView;
    /** The items the search view and the best list show (bound again only when a load brings others). */
    private TripMainItem searchItem;
    private TripMainItem borderItem;

    public TripHotelAdapter(DisplayMall displayMall, TabClickListener tabClickListener, ItemMoreClickListener moreClickListener) {
        super(displayMall, moreClickListener);
        this.tabClickListener = tabClickListener;
    }

    /** The presenter the rows' choices go to. */
    public void setAdapterModel(TripHotelActions actions) {
        this.actions = actions;
    }

    @Override
    protected int kindOf(int viewType) {
        // Types not listed here, such as 18, 28 or 35, are ROW.
        switch (viewType) {
            case 17:
            case 25:
            case 27:
            case 30:
            case 31:
                return OWN;
            case 29:
            case 33:
            case 36:
            case 42:
                return MORE;
            case 19:
            case 38:
            case 39:
            case 40:
            case 41:
            case 43:
                return SPACER;
            default:
                return ROW;
        }
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == 25) {
            borderView = new TripShadowBorderView(context);
            borderView.setItemMoreClickListener(moreClickListener);
            // Cleared so that the new, empty best list is filled on the next bind, even for the
            // same item.
            borderItem = null;
            return borderView;
        }
        LinearLayout view = new LinearLayout(context);
        // Rows 17 and 30 stack vertically; the area rows 27 and 31 lay their labels side by side.
        view.setOrientation(viewType == 17 || viewType == 30 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (viewType == 17) {
            searchView = new TripHotelSearchView(context);
            searchView.setTabListener(tabClickListener::onTabClick);
            view.addView(searchView);
            view.addView(recentView = new TripRecentlySearchView(context));
            view.addView(bannerView = new PagerBannerListView(context));
            searchItem = null;
        }
        return view;
    }

    @Override
    protected void bindView(View view, MenuItemViewData row, int position) {
        TripMainItem item = (TripMainItem) row.getItem();
        switch (row.getViewType()) {
            case 17:
                // This reference check rebinds the top block only for another TripMainItem object.
                // The recent index is the saved hotel search count minus 1, so 4 saved searches
                // give 3.
                if (item != searchItem) {
                    searchItem = item;
                    searchView.setLogData(row.getReactingLogData());
                    searchView.bind(item, true);
                    updateRecentlySearch(HotelRecentlyHelper.ConvertHotelRecentlyObject(HotelRecentlyHelper.loadHotelRecentlySearchList()).size() - 1);
                    bannerView.setData(item.getBanrList());
                }
                break;
            case 25:
                // The same reference check guards the best list, which receives the row's log data
                // along with the item.
                if (item != borderItem) {
                    borderItem = item;
                    borderView.setData(item, TripShadowBorderView.BorderType.HOTEL_BEST_ITEM, row.getReactingLogData());
                }
                break;
            case 30:
                // the title, then the tabs of the popular hotels
                LinearLayout rows = (LinearLayout) view;
                rows.removeAllViews();
                // A missing banner title shows an empty label, and with no tab list the tab strip
                // is still added, empty.
                rows.addView(label(view.getContext(), item.getBanrTitle() == null ? "" : item.getBanrTitle().getTitle(), null));
                LinearLayout tabs = new LinearLayout(view.getContext());
                if (item.getHotelTabList() != null) {
                    for (TripTab tab : item.getHotelTabList()) {
                        // Each tab label sends its own tab id to onPopularHotel.
                        tabs.addView(label(view.getContext(), tab.getTabNm(), v -> actions.onPopularHotel(tab.getTabId())));
                    }
                }
                rows.addView(tabs);
                break;
            default:
                // the areas of a hotel section (27, 31)
                LinearLayout areas = (LinearLayout) view;
                areas.removeAllViews();
                // The list is checked on each pass, so a null area list adds nothing. Each label
                // reports its area, its index and the row's view type, with a null tab id.
                for (int i = 0; item.getAreaCornrList() != null && i < item.getAreaCornrList().size(); i++) {
                    AreaCornrList area = item.getAreaCornrList().get(i);
                    int index = i;
                    areas.addView(label(view.getContext(), area.getCornrSetNm(),
                            v -> actions.onItemMore(item, area, index, null, row.getViewType())));
                }
        }
    }

    private static TextView label(Context context, String text, View.OnClickListener onClick) {
        TextView label = new TextView(context);
        // 10 dp is converted to pixels and applied on all four sides.
        int pad = DimenUtils.dpToPx(context, 10);
        label.setPadding(pad, pad, pad, pad);
        label.setText(text);
        label.setOnClickListener(onClick);
        return label;
    }

    /** Shows the recent hotel searches again, at the one of that index (the newest after a search). */
    public void updateRecentlySearch(int index) {
        // Negative indexes become 0: with no saved searches the caller passes -1, which becomes 0.
        // Nothing happens before the top block exists.
        if (recentView != null) recentView.setData(Math.max(index, 0), TripRecentlySearchView.SearchType.HOTEL);
    }

    /** The next page of the best cities. */
    public void moreTop20Data(TripMainItem item) {
        // Forwards the page to the best list; nothing happens before a type 25 row exists.
        if (borderView != null) borderView.moreTop20Data(item, TripShadowBorderView.BorderType.HOTEL_BEST_ITEM);
    }

    /** The hotel page shows no delayed popup: there is none to close. */
    public void closeDelayPopUp() {
    }

    /** A pull to refresh starts the search's tabs over, and with resetTab its conditions. */
    public void refresh(boolean resetTab) {
        // Both caches are cleared before the base refresh, so the next bind refills the top block
        // and the best list.
        if (searchView != null) searchView.refresh(resetTab);
        searchItem = null;
        borderItem = null;
        refresh();
    }
}
