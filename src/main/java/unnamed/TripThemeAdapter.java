/*
 * Maps the theme page's view types to kinds: 21 becomes the wheel of corners, 20 and 23 more
 * buttons, 25 a spacer, and everything else a plain row. The numbers are this page's own, so 21
 * here is not the popular page's empty row. The wheel is built once per holder with the area
 * listener set there.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.view.WheelListView;

import java.util.ArrayList;

/**
 * The rows of the trip theme page (view types as TripThemePresenter makes them): banners and
 * titles, the BEST section's wheel of corners (21), whose choice goes to the area listener, and the
 * more buttons of the BEST corner (23) and of the themes (20).
 */
public class TripThemeAdapter extends TripListAdapter {
    private final AreaClickListener areaClickListener;

    public TripThemeAdapter(DisplayMall displayMall, ItemMoreClickListener moreClickListener, AreaClickListener areaClickListener) {
        super(displayMall, moreClickListener);
        this.areaClickListener = areaClickListener;
    }

    @Override
    protected int kindOf(int viewType) {
        switch (viewType) {
            case 21:
                return OWN;
            case 20:
            case 23:
                return MORE;
            case 25:
                return SPACER;
            default:
                return ROW;
        }
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        WheelListView wheel = new WheelListView(parent.getContext());
        wheel.setListener(item -> areaClickListener.onClick(item));
        return wheel;
    }

    /**
     * The row's item must be an ArrayList of AreaCornrList. The cast checks only that it is an
     * ArrayList, not what its elements are.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View view, MenuItemViewData row, int position) {
        ((WheelListView) view).setData((ArrayList<AreaCornrList>) row.getItem(), displayMall, WheelListView.TYPE_THEME);
    }
}
