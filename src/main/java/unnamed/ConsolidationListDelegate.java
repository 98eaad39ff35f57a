/*
 * Drives a bundle's product list for a hosting view. It builds the presenter lazily over the
 * list's model and hands one FilterHelper to the presenter, every adapter and the filter screen,
 * then answers their callbacks. The current category id starts from the arguments, changes through
 * openCategory on category taps, and is read by loadData and showLnb. Header rows are kept by slot
 * in a sorted map and rebuilt at the head of the list on each addHeaderData. Filter refreshes and
 * resets all go to the presenter, so getPresenter must be able to build it before any of them
 * fires.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.consolidation.presenter.ConsolidationPresenter;
import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The list of a bundle's products (the items that its seller ships together) for the screen or
 * layer that shows it: its presenter and rows (the filter row, the category header, the products),
 * its categories and its filter screen (LNB). The bundle is given by the arguments (siteNo,
 * itemSiteNo, grpAddrId, shppcstId, dispCtgId, splVenId).
 */
public class ConsolidationListDelegate implements ListRefreshable, LnbFilterListener, CategoryTitleHolder.CategoryClickListener,
        RootCategoryHolder.RootCategoryItemClickListener {
    private final DisplayMall displayMall;
    private final ConsolidationListView view;
    private final PresenterContext context;
    private final ListCallbacks recyclerHelper;
    private final String from;
    private final int viewType;
    /**
     * Null until getPresenter first runs; all other code reaches the presenter through
     * getPresenter, never through this field.
     */
    private ConsolidationPresenter presenter;
    /**
     * The same filter state object goes to the presenter, each adapter and the filter screen.
     */
    private final FilterHelper filterHelper = new FilterHelper();
    private final Bundle args;
    /**
     * Null when built with a viewType, and then a category title tap opens nothing.
     */
    private final SiblingCtgSelectListener categoryListener;
    /**
     * The TreeMap's ascending keys put slot 0 before slot 1 whatever order the headers were added
     * in.
     */
    private final Map<Integer, Object> headers = new TreeMap<>();
    /**
     * Never null: the constructor's getString default and openCategory both turn a missing value
     * into "".
     */
    private String dispCtgId;

    public ConsolidationListDelegate(DisplayMall displayMall, ConsolidationListView view, PresenterContext context, ListCallbacks recyclerHelper,
                                     Bundle args, String from, SiblingCtgSelectListener categoryListener) {
        this(displayMall, view, context, recyclerHelper, args, from, categoryListener, -1);
    }

    /** viewType: the product rows' unit type (-1: the list's default). */
    public ConsolidationListDelegate(DisplayMall displayMall, ConsolidationListView view, PresenterContext context, ListCallbacks recyclerHelper,
                                     Bundle args, String from, int viewType) {
        this(displayMall, view, context, recyclerHelper, args, from, null, viewType);
    }

    private ConsolidationListDelegate(DisplayMall displayMall, ConsolidationListView view, PresenterContext context, ListCallbacks recyclerHelper,
                                      Bundle args, String from, SiblingCtgSelectListener categoryListener, int viewType) {
        this.displayMall = displayMall;
        this.view = view;
        this.args = args;
        this.categoryListener = categoryListener;
        this.context = context;
        this.recyclerHelper = recyclerHelper;
        this.from = from;
        this.viewType = viewType;
        dispCtgId = args.getString(BaseLnbFilterFragment.KEY_DISP_CTG_ID, "");
        // The helper calls refreshList on this delegate, and a tap on the filter row opens the
        // filter screen through showLnb.
        filterHelper.setRefreshCallback(this);
        filterHelper.setFilterViewClickListener(this::showLnb);
    }

    /** The screen's arguments of a list opened by these values, each under its own name. */
    public static void appendArguments(Bundle args, String deptId, String utilView, String attrId, String dispLrnkCtgId,
                                       String dispMdlmCtgId, String showYn, String dispCtgId) {
        args.putString("deptId", deptId);
        args.putString("utilView", utilView);
        args.putString("attrId", attrId);
        args.putString("dispLrnkCtgId", dispLrnkCtgId);
        args.putString("dispMdlmCtgId", dispMdlmCtgId);
        args.putString("showYn", showYn);
        // Stored under the key the constructor reads, so a list opened with these arguments starts
        // in that category.
        args.putString(BaseLnbFilterFragment.KEY_DISP_CTG_ID, dispCtgId);
    }

    /** The presenter, over the rows of the list that the screen has made (made with its first use, once the list is). */
    public ConsolidationPresenter getPresenter() {
        if (presenter == null) {
            // Built with the model the list helper holds at this moment; because the presenter is
            // kept, a later model is not picked up.
            presenter = new ConsolidationPresenter(view, recyclerHelper.getModel(), from, viewType, context);
            presenter.setFilterHelper(filterHelper);
        }
        return presenter;
    }

    /** Loads the next page of the bundle in its category. */
    public void loadData() {
        // The bundle's values are read from the opening arguments on every call, but the category
        // comes from the field, so category changes apply while the bundle stays fixed.
        getPresenter().loadData(args.getString(BaseLnbFilterFragment.KEY_REQ_SITE_NO), args.getString(BaseLnbFilterFragment.KEY_ITEM_SITE_NO),
                args.getString(BaseLnbFilterFragment.KEY_GRP_ADDR_ID), args.getString(BaseLnbFilterFragment.KEY_SHPPCST_ID), dispCtgId,
                args.getString(BaseLnbFilterFragment.KEY_SPL_VEN_ID));
    }

    /** Puts the header row of the slot (0: the filter row, 1: the category header) above the products, in slot order. */
    public void addHeaderData(int tag, Object obj) {
        // Storing null keeps the slot but adds no row below, since null matches neither instanceof
        // check; that is how a header is taken away.
        headers.put(tag, obj);
        List<MenuItemViewData> rows = getPresenter().getModel().getItems();
        // Leading header rows from the last call are dropped first, so repeated calls replace the
        // headers instead of stacking them; the scan stops at the first product row.
        while (!rows.isEmpty() && isHeader(rows.get(0).getViewType())) {
            rows.remove(0);
        }
        List<ListItemData> headerRows = new ArrayList<>();
        for (Object header : headers.values()) {
            if (header instanceof FilterHeaderData) {
                // Example: filter data in slot 0 and a category header with two sub-categories in
                // slot 1 give rows of types 26, 19 and 18, in that order; with no sub-categories,
                // the 18 row is left out.
                headerRows.add(new ListItemData(26, header));
            } else if (header instanceof CommonProductsCategoryHeaderData) {
                headerRows.add(new ListItemData(19, header));
                ArrayList<DispCtgList> subs = ((CommonProductsCategoryHeaderData) header).getDispCtgLists();
                if (subs != null && !subs.isEmpty()) {
                    headerRows.add(new ListItemData(18, subs));
                }
            }
        }
        getPresenter().getModel().addItemsAtDataArea(0, headerRows);
    }

    private static boolean isHeader(int viewType) {
        // Must list exactly the view types that addHeaderData creates; otherwise old header rows
        // survive the strip and show twice.
        return viewType == 26 || viewType == 19 || viewType == 18;
    }

    public AdapterBase getAdapter() {
        BrandProductsAdapter adapter = new BrandProductsAdapter(displayMall);
        adapter.setFilterHelper(filterHelper);
        adapter.setRootCategoryItemClickListener(this);
        adapter.setCategoryTitleListener(this);
        return adapter;
    }

    // ---- categories

    /** Shows the bundle's products in another category, from its first page. */
    private void openCategory(String ctgId) {
        // The field is set before loading because loadData reads it.
        dispCtgId = ctgId == null ? "" : ctgId;
        // init and then clearData run before the load, so the new category's first page starts the
        // list.
        getPresenter().init();
        getPresenter().clearData();
        loadData();
    }

    public void categoryUnselected() {
    }

    /** A sibling category chosen in the category select. */
    public void selectSiblingCategory(int position) {
        // position indexes the presenter's sibling list and must lie within its range.
        openCategory(getPresenter().getSiblingCtgList().get(position).getDispCtgId());
    }

    @Override
    public void onClickCategoryItem(View v, DispCtgList item) {
        openCategory(item.getDispCtgId());
    }

    @Override
    public void OnCategoryTitleClick(ImageView indicatorView, View v) {
        // Nothing opens without a listener to receive the choice or without sibling categories to
        // show.
        if (categoryListener == null || getPresenter().getSiblingCtgList() == null) {
            return;
        }
        // The select layer opens at the current sibling position and reports the choice to
        // categoryListener, not to this delegate.
        CategorySelectFragment fragment = CategorySelectFragment.newInstance(displayMall, 0, getPresenter().getSiblingPos(), getPresenter().getSiblingCtgList());
        fragment.setOnCategorySelectEventListener(categoryListener);
        NavigationHelper.addScreen(view.getContext(), fragment);
    }

    @Override
    public void OnCategoryGrandParentClick(View v) {
        // The empty id is the same value the constructor uses when the arguments carry no
        // category.
        openCategory("");
    }

    @Override
    public void OnCategoryParentClick(View v) {
        openCategory(getPresenter().getPreDispCtgInfo().getDispCtgId());
    }

    // ---- the filter screen

    private void showLnb() {
        // A fresh bundle gets a copy of every opening argument; the current category then
        // overrides the opening one that args still holds.
        Bundle lnbArgs = BaseFragment.createBundle(displayMall);
        lnbArgs.putAll(args);
        lnbArgs.putString(BaseLnbFilterFragment.KEY_DISP_CTG_ID, dispCtgId);
        lnbArgs.putString(BaseLnbFilterFragment.KEY_FROM, "묶음배송");
        // A missing or null group address id is stored as "", so the filter screen always finds a
        // string under that key.
        lnbArgs.putString(BaseLnbFilterFragment.KEY_GRP_ADDR_ID, TextUtils.isEmpty(lnbArgs.getString(BaseLnbFilterFragment.KEY_GRP_ADDR_ID))
                ? "" : lnbArgs.getString(BaseLnbFilterFragment.KEY_GRP_ADDR_ID));
        // The filter screen shares this delegate's filter helper and reports back to it; its close
        // callback only navigates back.
        NavigationHelper.addScreen(view.getContext(), LnbFilterRootFragment.newInstance(lnbArgs, filterHelper, this,
                () -> NavigationHelper.back(view.getContext())));
    }

    @Override
    public void refreshList(RefreshEvent event) {
        // Filter, search-result and view-type refreshes all use refreshOnTheFreezingList, while
        // the two resets use refreshData.
        getPresenter().refreshOnTheFreezingList();
    }

    @Override
    public void resetFilter() {
        getPresenter().refreshData();
    }

    @Override
    public void onRefreshSearchResult() {
        getPresenter().refreshOnTheFreezingList();
    }

    @Override
    public void onResetButtonClicked() {
        getPresenter().refreshData();
    }

    @Override
    public void onItemDtlSet() {
        view.updateListView();
    }

    @Override
    public void onRefreshViewType() {
        getPresenter().refreshOnTheFreezingList();
    }

    @Override
    public void onReseachClicked() {
    }

    @Override
    public void onPauseLnbFragment() {
    }

    @Override
    public void onResumeLnbFragment() {
    }

    @Override
    public void onHideLnbRootFragment() {
    }
}
