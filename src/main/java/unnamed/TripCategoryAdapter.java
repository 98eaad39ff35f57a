/*
 * Binds the trip category page's rows on top of TripListAdapter: kindOf sorts view types into the
 * base kinds, createView builds a wheel for type 19 and a LinearLayout for the others, and
 * bindView fills them. The tab corner keeps its choice in selectedTab. A tap updates it, rebinds
 * the row and asks the page's contract for that tab's products. onBindViewHolder adds one step
 * after the base binding: it hides a corner's more row when no page follows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.view.TripCategoryWheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of the trip category page (view types as TripCategoryPresenter makes them): the main
 * banner (17), titles (18, 26), the area wheel (19: the areas of a corner, the chosen one's
 * products 1020 follow, then its more row 21 and end 25), swipe products (7), the tab corner (27:
 * a tab's products replace the section after it), plan shops (29, 30), bottom banners (22), empty
 * rows (23, 28) and spacers (24, 25, 31).
 */
public class TripCategoryAdapter extends TripListAdapter {
    private final AreaClickListener areaClickListener;
    private final TripCategoryHelper helper;
    /**
     * Left null until setvContract runs; tab taps read it at tap time, not at bind time.
     */
    private TripCategoryContract contract;
    /** The tab chosen on the tab corner. */
    private int selectedTab;

    public TripCategoryAdapter(DisplayMall displayMall, TripCategoryView view, ItemMoreClickListener moreClickListener,
                               AreaClickListener areaClickListener, TripCategoryHelper helper) {
        super(displayMall, moreClickListener);
        this.areaClickListener = areaClickListener;
        this.helper = helper;
    }

    public void setvContract(TripCategoryContract contract) {
        this.contract = contract;
    }

    @Override
    protected int kindOf(int viewType) {
        // Any type not listed here, such as 7 or 26, is ROW, so a new type that needs another kind
        // must be added to a case.
        switch (viewType) {
            case 17:
            case 19:
            case 22:
            case 27:
            case 29:
            case 30:
                return OWN;
            case 21:
                return MORE;
            case 23:
            case 28:
                return EMPTY;
            case 24:
            case 25:
            case 31:
                return SPACER;
            default:
                return ROW;
        }
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        if (viewType == 19) {
            TripCategoryWheelView wheel = new TripCategoryWheelView(parent.getContext());
            // The wheel passes the chosen area and its sort code straight on to areaClickListener.
            wheel.setListener((item, code) -> areaClickListener.onClick(item, code));
            return wheel;
        }
        LinearLayout rows = new LinearLayout(parent.getContext());
        // Type 27, the tab corner, lays its tabs side by side; every other row stacks its
        // children.
        rows.setOrientation(viewType == 27 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return rows;
    }

    @Override
    protected void bindView(View view, MenuItemViewData row, int position) {
        Object item = row.getItem();
        if (view instanceof TripCategoryWheelView) {
            // the same areas again (the rows after it changed): the wheel keeps its choice
            if (((TripCategoryWheelView) view).categoryItem != item) {
                ((TripCategoryWheelView) view).setData((TripCategoryItem) item, displayMall);
            }
            return;
        }
        LinearLayout rows = (LinearLayout) view;
        // Old children are removed first because a recycled view still holds those of its last
        // row.
        rows.removeAllViews();
        if (item instanceof CategoryTabItem) {
            List<AreaCornrList> tabs = ((CategoryTabItem) item).getTabItemCornrList();
            // Each tab is one TextView, and the one at selectedTab is selected and coloured
            // trip_wheel_on. setPadding takes pixels, so the 24 is not scaled by density.
            for (int i = 0; i < tabs.size(); i++) {
                int at = i;
                TextView tab = new TextView(view.getContext());
                tab.setText(tabs.get(i).getCornrSetNm());
                tab.setPadding(24, 24, 24, 24);
                tab.setSelected(i == selectedTab);
                tab.setTextColor(view.getResources().getColor(i == selectedTab ? R.color.trip_wheel_on : R.color.trip_wheel_text));
                tab.setOnClickListener(v -> {
                    // the page's presenter, when it was made before this adapter
                    TripCategoryContract to = contract != null ? contract : helper.getFragment().presenter;
                    // A tap on the tab already chosen, or one made while no contract can be found,
                    // does nothing. selectedTab changes before notifyItemChanged so that the
                    // rebind paints the new choice. With tabs A, B and C and A chosen, tapping C
                    // sets 2, recolours the row, then asks for C's products.
                    if (at != selectedTab && to != null) {
                        selectedTab = at;
                        notifyItemChanged(position);
                        to.onClickCornerItem(tabs.get(at));
                    }
                });
                rows.addView(tab);
            }
            return;
        }
        // Every other row lists its entries from entries(), each in its own trip_row bound by the
        // base bindRow.
        for (Object entry : entries(item)) {
            View bannerRow = LayoutInflater.from(view.getContext()).inflate(R.layout.trip_row, rows, false);
            bindRow(bannerRow, entry);
            rows.addView(bannerRow);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = getItem(position).getItem();
        // Only a type 21 row holding an AreaCornrList is touched. Its hasNext must be exactly the
        // string "true", so null or "Y" hides the row.
        if (item instanceof AreaCornrList && getItem(position).getViewType() == 21) {
            // the more row of a corner shows its button while the corner's last page says more follow
            boolean more = "true".equals(((AreaCornrList) item).getHasNext());
            holder.itemView.setVisibility(more ? View.VISIBLE : View.GONE);
            // Setting height 0 as well as GONE makes a hidden more row take no space, and a shown
            // one gets WRAP_CONTENT back when the holder is reused.
            holder.itemView.getLayoutParams().height = more ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        }
    }

    /** What a row of banners shows, one row each. */
    private static List<?> entries(Object item) {
        if (item instanceof TripCategoryItem) return ((TripCategoryItem) item).getBanrList();
        if (item instanceof PlanShopGroup) return planShop((PlanShopGroup) item);
        // A swipe flattens its groups in order: two groups with 2 and 3 products give 1+2+1+3 = 7
        // rows.
        if (item instanceof PlanShopSwipe) {
            ArrayList<Object> all = new ArrayList<>();
            for (PlanShopGroup group : ((PlanShopSwipe) item).getDataList()) all.addAll(planShop(group));
            return all;
        }
        // Any other List is shown as it is; every other object gives no rows.
        return item instanceof List ? (List<?>) item : Collections.emptyList();
    }

    /** A plan shop's banner, then its products. */
    private static List<Object> planShop(PlanShopGroup group) {
        ArrayList<Object> rows = new ArrayList<>();
        // The row order is the group's original BannerList, then its products in list order.
        BannerList banner = group.getBanr().getOrigin();
        rows.add(banner);
        rows.addAll(group.getProductList());
        return rows;
    }

    /** The tab corner shows its first tab again (a pull to refresh reloads the page). */
    public void refreshTabItemViewHolder() {
        // Resetting to 0 and redrawing every row returns the tab corner to its first tab; refresh
        // runs only this.
        selectedTab = 0;
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        refreshTabItemViewHolder();
    }

    /** The page shows no playing video. */
    public void setPlayingViewVisible(boolean visible) {
    }
}
