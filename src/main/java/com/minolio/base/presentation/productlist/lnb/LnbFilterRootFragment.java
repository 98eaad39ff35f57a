/*
 * The presenter loads the filter data for the list and calls updateItems, which stores the groups
 * and redraws. A tap on a choice goes back to the presenter, which answers through
 * refreshGroupItem with the changed group. The body is built by hand: draw() empties it and
 * rebuilds sort rows, group headers and the children of open groups as TextViews, so every change
 * of state ends in another draw(). newInstance sets filterHelper, contentController and
 * closeListener directly on the instance, and onCreate already needs the helper. Which loader runs
 * depends on which id key the arguments hold.
 */
package com.minolio.base.presentation.productlist.lnb;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.presentation.productlist.lnb.presenter.LnbFilterPresenter;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtils;
import unnamed.FilterDetailInfo;
import unnamed.FilterHelper;
import unnamed.FilterItem;
import unnamed.IdRes;
import unnamed.LnbCloseListener;
import unnamed.LnbFilterListener;
import unnamed.LnbFilterModels;
import unnamed.LnbFilterView;
import unnamed.SearchResultInteractorImpl;
import unnamed.StringRes2;

/**
 * The filter screen (LNB) of a product list: the sort orders that the list offers, then the groups
 * of its filter data (malls, brands, benefits, price ranges), each opened by its header; a choice
 * is kept in the list's filter helper, and "show items" reloads the list with the choices.
 */
public class LnbFilterRootFragment extends BaseLnbFilterFragment implements LnbFilterView {
    /**
     * Called to close the screen after show items is tapped or a sort is chosen.
     */
    private LnbCloseListener closeListener;
    private LnbFilterPresenter presenter;
    /**
     * Built in getLnbBodyContainerView and null before that; draw() and refresh() check for null.
     */
    private LinearLayout body;
    /**
     * Holds the groups last given by the presenter, in display order. A header tap flips a group's
     * isClose on the object kept here, so the flag survives redraws until the presenter sends new
     * groups.
     */
    private final List<LnbFilterModels.GroupItem> groups = new ArrayList<>();

    /** args: the list's mall (BaseFragment.createBundle) with where it was opened from and the ids of its list. */
    public static LnbFilterRootFragment newInstance(Bundle args, FilterHelper filterHelper, LnbFilterListener filterListener,
                                                    LnbCloseListener closeListener) {
        LnbFilterRootFragment fragment = new LnbFilterRootFragment();
        fragment.setArguments(args);
        fragment.filterHelper = filterHelper;
        fragment.contentController = filterListener;
        fragment.closeListener = closeListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataHolder comes from the helper, so filterHelper must be set before onCreate runs.
        dataHolder = filterHelper.getDtlInfo();
        ModuleData module = requireArguments().getParcelable("PARAM_MODULE");
        // The query is empty when the arguments carry none.
        presenter = new LnbFilterPresenter(this, this, new SearchResultInteractorImpl(), dataHolder,
                requireArguments().getString(KEY_QUERY, ""), fromSource, module);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first draw shows only the sort rows, because groups is still empty; updateItems
        // draws again when the data arrives.
        draw();
        requestLnb();
    }

    /** Loads the filter data of the list that opened the screen. */
    @Override
    public void requestLnb() {
        Bundle args = requireArguments();
        // The keys are checked in this order: a brand id wins over a group address id, which wins
        // over a special shop id. With none of these keys nothing is loaded and only the sort rows
        // show.
        if (args.containsKey(KEY_BRAND_ID)) {
            presenter.loadFilterDataFromBRAND(args.getString(KEY_BRAND_ID), args.getString(KEY_DISP_CTG_ID));
        } else if (args.containsKey(KEY_GRP_ADDR_ID)) {
            presenter.loadFilterDataFromBUNDLE(1, args.getString(KEY_DISP_CTG_ID), args.getString(KEY_ITEM_SITE_NO),
                    args.getString(KEY_GRP_ADDR_ID), args.getString(KEY_SHPPCST_ID), args.getString(KEY_SPL_VEN_ID));
        } else if (args.containsKey(KEY_SPECIAL_SHOP_ID)) {
            presenter.loadFilterDataFromSPECIAL(args.getString(KEY_SPECIAL_SHOP_ID), args.getString(KEY_DISP_CTG_ID));
        }
    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer swipeContainer) {
        swipeContainer.setShadowAlpha(1f);
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup rootLayout) {
        // The column's children are stacked vertically.
        LinearLayout container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        body = new LinearLayout(inflater.getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(body);
        // Height 0 with weight 1 lets the scroll take whatever height the column's other children
        // leave.
        container.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return container;
    }

    @Override
    public void initLnbBodyView(View view) {
        // Show items is a full-width tinted row with centred text.
        TextView show = row(getString(StringRes2.lnb_show_items));
        show.setGravity(Gravity.CENTER);
        show.setTextColor(0xFFFFFFFF);
        show.setBackgroundColor(0xFFFF5452);
        show.setOnClickListener(v -> {
            // The list is told to reload first, and the screen closes after that.
            contentController.onRefreshSearchResult();
            closeListener.onClose();
        });
        ((ViewGroup) view).addView(show);
    }

    @Override
    public String getTitle() {
        return getString(StringRes2.lnb_title);
    }

    @Override
    public void showTracking() {
        // The screen sends no impression log of its own.
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The helper's choices are cleared before the list is told, so the listener already sees
        // them reset.
        if (v.getId() == IdRes.text_reset) {
            filterHelper.reset();
            contentController.onResetButtonClicked();
        }
    }

    @Override
    public void hideLoadingView() {
        progressBarView.setVisibility(View.GONE);
    }

    /** Shows the choices as they are now (after a change of the list). */
    public void refresh() {
        // Skipped until getLnbBodyContainerView has built the body; once it exists, onViewCreated
        // loads on its own.
        if (body != null) {
            requestLnb();
        }
    }

    public void selectFilter(FilterItem filterItem) {
        // A null item is ignored, and the group to refresh is picked by the item's query type.
        if (filterItem != null) {
            presenter.refreshGroup(filterItem.getQueryType(), filterItem);
        }
    }

    public void clearOptionFilter() {
        presenter.clearOptionFilter();
    }

    public void clearAllGroup() {
        presenter.clearAllGroup();
    }

    // ---- LnbFilterView

    @Override
    public void updateItems(List<LnbFilterModels.GroupItem> groupItems) {
        // The groups are replaced as a whole and drawn before the list is told that the details
        // are set.
        groups.clear();
        groups.addAll(groupItems);
        draw();
        contentController.onItemDtlSet();
    }

    @Override
    public void refreshGroupItem(int groupViewType, LnbFilterModels.GroupItem groupItem) {
        // A null groupItem leaves the groups unchanged but still redraws. Every group with that
        // view type is replaced, not just the first, and a type not present adds nothing.
        for (int i = 0; groupItem != null && i < groups.size(); i++) {
            if (groups.get(i).viewType == groupViewType) {
                groups.set(i, groupItem);
            }
        }
        draw();
        // updateResetButton receives whether the helper holds a newly chosen filter.
        updateResetButton(filterHelper.isNewFilterSelected());
    }

    @Override
    public void onBrandOpen(boolean hasMore) {
    }

    @Override
    public void openSubCategoryFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl, boolean isShowAll, ModuleData moduleData) {
    }

    /** All the brands, in place of the first three. */
    @Override
    public void openSubBrandFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl) {
        // Instead of opening a sub screen, the brand group (type 300, as groupTitle maps it) is
        // replaced in place by one that holds every best brand as a child of type 310.
        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        for (FilterItem brand : dtlInfo.getBrandBestFilter()) {
            children.add(new LnbFilterModels.ChildItem(310, brand));
        }
        LnbFilterModels.GroupItem all = new LnbFilterModels.GroupItem(300, new FilterItem(300, null), children);
        // The group is opened so the full brand list shows at once; refreshGroupItem then redraws.
        all.isClose = false;
        refreshGroupItem(300, all);
    }

    @Override
    public void refreshSearchResult() {
        contentController.onRefreshSearchResult();
    }

    @Override
    public void applyResearch(String researchKey, boolean researchValue) {
        contentController.onReseachClicked();
    }

    @Override
    public void refreshLnb() {
        requestLnb();
    }

    // ---- drawing

    private void draw() {
        // a filter answer may arrive after the screen has closed
        if (body == null || !isAdded()) {
            return;
        }
        // Every call rebuilds all rows from scratch, so each tap redraws the whole body.
        body.removeAllViews();
        drawSorts();
        for (LnbFilterModels.GroupItem group : groups) {
            // The header text ends in + for a closed group and - for an open one. A tap flips the
            // flag and redraws, which shows or hides the group's children.
            TextView header = row(groupTitle(group.viewType) + (group.isClose ? "  +" : "  -"));
            header.setTypeface(null, Typeface.BOLD);
            header.setOnClickListener(v -> {
                group.isClose = !group.isClose;
                draw();
            });
            body.addView(header);
            if (group.isClose) {
                continue;
            }
            for (LnbFilterModels.ChildItem child : group.getChildren()) {
                // A child of type 990 becomes the more row, which asks the presenter to open the
                // group's sub screen. A child whose item is a List gives one row per element, and
                // each element must be a FilterItem or the cast throws. Any other child with a
                // non-null item gives a single row.
                if (child.baseItem.getViewType() == 990) {
                    TextView more = row(getString(StringRes2.lnb_more));
                    more.setOnClickListener(v -> presenter.openSubFragment(group.viewType));
                    body.addView(more);
                } else if (child.baseItem.getItem() instanceof List) {
                    for (Object item : (List<?>) child.baseItem.getItem()) {
                        body.addView(choice((FilterItem) item));
                    }
                } else if (child.baseItem.getItem() != null) {
                    body.addView(choice(child.baseItem));
                }
            }
        }
    }

    private void drawSorts() {
        // No sort rows are drawn while the helper has no total or no sort list.
        if (filterHelper.getTotal() == null || filterHelper.getTotal().getSortList() == null) {
            return;
        }
        TextView title = row(getString(StringRes2.lnb_filter_title));
        title.setTypeface(null, Typeface.BOLD);
        body.addView(title);
        FilterHelper.Option chosen = filterHelper.getSelectedFilter().sortingFilter;
        for (SortList sort : filterHelper.getTotal().getSortList()) {
            TextView option = row(sort.getSortNm());
            // A sort is shown as chosen when its code equals the id of the helper's sorting
            // option; with no sorting option, none is chosen.
            option.setSelected(chosen != null && sort.getSortCd().equals(chosen.getId()));
            option.setTypeface(null, option.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            option.setOnClickListener(v -> {
                // Choosing a sort stores it and closes the screen at once, without a tap on show
                // items.
                filterHelper.selectSorting(new FilterHelper.Option("sort", sort.getSortCd(), sort.getSortNm()));
                closeListener.onClose();
            });
            body.addView(option);
        }
    }

    /** A row of one choice: chosen in bold; a tap turns it on or off (a mall: on). */
    private TextView choice(FilterItem item) {
        TextView view = row(choiceName(item.getItem()));
        view.setSelected(item.isSelected());
        view.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        view.setOnClickListener(v -> {
            // Query type 1 is always set to selected, and every other type toggles. Example: a
            // selected price choice that is tapped becomes unselected, while a selected mall stays
            // selected.
            item.setSelected(item.getQueryType() == 1 || !item.isSelected());
            switch (item.getQueryType()) {
                case 1:
                    presenter.siteMallSelected(item);
                    break;
                case 13:
                    presenter.categorySelected(item);
                    break;
                case 3:
                    presenter.selectPriceFilter(item);
                    break;
                default:
                    presenter.refreshGroup(item.getQueryType(), item);
                    break;
            }
        });
        return view;
    }

    private static String choiceName(Object choice) {
        // The types are tested in this order, so an object that is an IFilterItem takes its name
        // from that branch. Anything else, null included, gets an empty name.
        if (choice instanceof IFilterItem) {
            return ((IFilterItem) choice).getItemName();
        } else if (choice instanceof PriceGroupFilter) {
            return ((PriceGroupFilter) choice).getItemName();
        } else if (choice instanceof CategoryFilter) {
            return ((CategoryFilter) choice).getDispCtgNm();
        }
        return "";
    }

    private String groupTitle(int groupViewType) {
        // A group type missing here gets a header that shows only the + or - mark.
        switch (groupViewType) {
            case 100:
                return getString(StringRes2.lnb_group_mall);
            case 200:
                return getString(StringRes2.lnb_group_category);
            case 300:
                return getString(StringRes2.lnb_group_brand);
            case 600:
                return getString(StringRes2.lnb_group_benefit);
            case 800:
                return getString(StringRes2.lnb_group_price);
            default:
                return "";
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(requireContext());
        // The 14 dp of padding on every side is converted to pixels for this screen's density.
        // Null or empty text shows as an empty row.
        int pad = DimenUtils.dpToPx(requireContext(), 14);
        view.setPadding(pad, pad, pad, pad);
        view.setText(TextUtils.isEmpty(text) ? "" : text);
        view.setTextColor(0xFF222222);
        return view;
    }
}
