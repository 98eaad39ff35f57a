/*
 * Maps the popular page's view types to kinds: 18 becomes the page's own wheel view, 21 the empty
 * row, and everything else a plain trip row. The wheel is built once per holder with both
 * listeners set there, so binding only hands it the popular item, the display mall and the row's
 * log data.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.view.TripPopularityWheelView;

/**
 * The rows of the trip popular page (view types as TripPopularPresenter makes them): the title
 * banner, the popularity wheel (18: tabs, areas and filters, whose choices go to the page), the
 * flights (19), products (20) and hotels (22) of the chosen area, or an empty row (21).
 */
public class TripPopularAdapter extends TripListAdapter {
    private final TabClickListener tabClickListener;
    private final AreaClickListener areaClickListener;

    public TripPopularAdapter(DisplayMall displayMall, TabClickListener tabClickListener, AreaClickListener areaClickListener) {
        // There is no more listener: no view type here maps to MORE, so it is never reached.
        super(displayMall, null);
        this.tabClickListener = tabClickListener;
        this.areaClickListener = areaClickListener;
    }

    @Override
    protected int kindOf(int viewType) {
        switch (viewType) {
            case 18:
                return OWN;
            case 21:
                return EMPTY;
            default:
                return ROW;
        }
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        TripPopularityWheelView wheel = new TripPopularityWheelView(parent.getContext());
        // The wheel's three-value area callback is passed on unchanged to the area listener.
        wheel.setListener(tabClickListener, (item, first, second) -> areaClickListener.onClick(item, first, second));
        return wheel;
    }

    @Override
    protected void bindView(View view, MenuItemViewData row, int position) {
        ((TripPopularityWheelView) view).setData((TripPopularItem) row.getItem(), displayMall, row.getReactingLogData());
    }
}
