package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.R;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.infrastructure.DisplayMall;

/**
 * The rows of the trip home (view types as TripHomePresenter makes them): the flight top info (17),
 * the member's banners (18, 19), the notice or question title (21), a spacer (33), the plan shops'
 * title (29) and banners (30), and their more row (32: the banners of a page its more button
 * loaded, then the button while there is a next page).
 */
public class TripHomeAdapter extends TripListAdapter {
    public TripHomeAdapter(DisplayMall displayMall, TripTabClickListener tabClickListener, ItemMoreClickListener moreClickListener,
                           ThangFilterClickListener filterClickListener) {
        // the tabs and last-minute filters are the flight search's and its sections' (none of these rows)
        super(displayMall, moreClickListener);
    }

    @Override
    protected int kindOf(int viewType) {
        switch (viewType) {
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
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    protected void bindView(View view, MenuItemViewData row, int position) {
        LinearLayout rows = (LinearLayout) view;
        rows.removeAllViews();
        TripMainItem item = (TripMainItem) row.getItem();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // the first page's banners are rows of their own (30)
        if (item.getBanrList() != null && !"1".equals(item.getPage())) {
            for (BannerList banner : item.getBanrList()) {
                View bannerRow = inflater.inflate(R.layout.trip_row, rows, false);
                bindRow(bannerRow, banner);
                rows.addView(bannerRow);
            }
        }
        if ("Y".equals(item.getHasNext())) {
            View more = inflater.inflate(R.layout.trip_more, rows, false);
            ((TextView) more.findViewById(R.id.tvTripMore)).setText(R.string.trip_more);
            more.setOnClickListener(v -> moreClickListener.onItemMoreClick(item, 32, position));
            rows.addView(more);
        }
    }

    /** The count of recent flight searches, for the flight search of row 17 (shown as its banner row until that view joins). */
    public void updateRecentlySearch(int count) {
    }

    /** The flight search's web pickers are ready (row 17, see {@link #updateRecentlySearch}). */
    public void completeWebViewInit() {
    }

    /** A next top-20 page; the home shows no top-20 section (its presenter makes none). */
    public void moreTop20Data(TripMainItem item) {
    }
}
