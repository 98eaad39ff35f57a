/*
 * Shows the product list for one category of a special store, drawing on SpecialStoreSubPresenter
 * for data and on the appbar list base class for list handling. onAttach creates the sticky header
 * manager. createContentView then builds the presenter and FilterHelper and attaches the manager's
 * overlay and scroll listener. onViewCreated reads the module arguments and passes them to
 * presenter.initData before the base class runs. The presenter calls back through
 * createCtgMenuView and updateCtgMenuView, which route into sticky header slot 0 (full binding) or
 * slot 1 (clip refresh), while menu, search, category and filter actions open other screens
 * through navigator helpers and send reacting logs keyed by the shop id.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.PullToRefreshView;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreSubPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialSubCtgMenuView;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;

import kotlin.Unit;

import unnamed.AdapterBase;
import unnamed.CategoryMenuEvents;
import unnamed.CategorySelectListener;
import unnamed.CommonType;
import unnamed.DimenUtils;
import unnamed.EventBus;
import unnamed.FilterHelper;
import unnamed.FilterItem;
import unnamed.FilterUnitTextFactory;
import unnamed.FragmentNavigator;
import unnamed.ListCallbacks;
import unnamed.ListPresenter;
import unnamed.ListRefreshable;
import unnamed.LnbCloseListener;
import unnamed.LnbEventListener;
import unnamed.LnbFilterListener;
import unnamed.LnbFragmentNavigator;
import unnamed.LogBuilder;
import unnamed.Logger;
import unnamed.MenuBarData;
import unnamed.MenuBarDataProvider;
import unnamed.NavigationHelper;
import unnamed.ProductListAdapter;
import unnamed.ProductListView;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.RefreshEvent;
import unnamed.SearchClickListener;
import unnamed.SiblingCtgSelectListener;
import unnamed.SpecialStoreNavigator;
import unnamed.StickyHeaderHost;
import unnamed.StickyHeaderManager;
import unnamed.StickyHeaderManagerImpl;
import unnamed.UrlOpener;

/**
 * desc   : 전문관 &명절매장 각 매장 서브 Fragment
 */
public class SpecialStoreSubFragment extends AbstractGnbAppbarListFragment implements ProductListView, StickyHeaderHost, SpecialSubCtgMenuView.CategoryMenuListener, CategoryMenuEvents.CategoryMenuListener, ProductListAdapter.ProductListAdapterListener, SearchClickListener, ListRefreshable {

    /**
     * Created in createContentView, so getListPresenter returns null before that step and
     * onViewCreated relies on it already existing when it calls initData.
     */
    private SpecialStoreSubPresenter presenter;
    /**
     * Read only by newInstance(Bundle) to build a default Special module when the bundle carries
     * no PARAM_MODULE.
     */
    public static final String EXTRA_KEY_SPECIAL_SHOP_ID = "spcshopId";
    public static final String EXTRA_KEY_SPECIAL_SHOP_NM = "spcshopNm";
    public static final String EXTRA_KEY_CTG_ID = "ctgId";

    /**
     * Written by the four-argument newInstance and read back in onViewCreated, where a missing
     * value falls back to a default.
     */
    public static final String EXTRA_KEY_FROM = "from";
    public static final String EXTRA_KEY_SORT = "sort";
    /**
     * One helper is shared by the presenter, the adapter and the filter LNB; getAdapter passes
     * whatever this field holds at call time, so it is null if the adapter is built before
     * createContentView.
     */
    private FilterHelper filterHelper;
    /**
     * Defaults in onViewCreated to the same escaped label that showFilterLnb compares against.
     */
    private String from; //전문관, 명절매장 타입
    private String sort;
    /**
     * Built in onAttach, which runs before createContentView uses it for the overlay view and
     * scroll listener.
     */
    private StickyHeaderManager stickyHeaderManager;
    /**
     * Assigned by createStickyHeaderView for slot 0; secondCtgMenuView holds the view built for
     * slot 1.
     */
    private SpecialSubCtgMenuView ctgMenuView;
    private SpecialSubCtgMenuView secondCtgMenuView;
    private final String logTag = getClass().getSimpleName();
    /**
     * Taken from PARAM_MODULE in onViewCreated; most click and log handlers dereference it for the
     * shop id.
     */
    private ModuleData.Special special;
    /**
     * Replaced on every getAdapter call; the sibling category listener works on whichever instance
     * was built last.
     */
    private ProductListAdapter adapter;
    /**
     * Final fields with constant initializers are constant variables, which lets
     * refreshStickyHeaderView use them as switch case labels.
     */
    private final int ctgMenuIndexPrimary = 0;
    private final int ctgMenuIndexSecondary = 1;
    /**
     * Set by the LNB reset button and consumed once by updateLnbFilterView, which clears it after
     * refreshing the LNB.
     */
    private boolean needsFilterReset;
    /**
     * Scratch array and status bar height cached by getViewBottomOnScreen; -1 marks the height as
     * not yet measured.
     */
    private int[] location;
    private int statusBarHeight = -1;
    /**
     * Both filled by bindCtgMenuView from the values the presenter sends for slot 0.
     */
    private OptionColor optionColor;
    private String brandTopImg;

    @Nullable
    @Override
    public View createFooterView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public boolean hasStickyHeader() {
        return false;
    }

    @Override
    public boolean hasStickyFooter() {
        return false;
    }

    /**
     * If the filter LNB root is the top fragment, it is removed by tag before the base class
     * closes this screen.
     */
    @Override
    public void onCloseScreen() {
        Fragment fragment = NavigationHelper.getTopFragment(getActivity());
        if (fragment instanceof LnbFilterRootFragment) {
            NavigationHelper.remove(getActivity(), fragment.getTag());
        }

        super.onCloseScreen();
    }

    @Nullable
    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public ListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public void onListRefreshed() {
    }

    /**
     * Mutates the given bundle: without PARAM_MODULE it inserts a Special built from index 0, the
     * shop id and category id extras, and an empty string. For example, extras spcshopId "A" and
     * ctgId "B" with no module yield Special(0, "A", "B", "").
     */
    public static SpecialStoreSubFragment newInstance(Bundle args) {
        SpecialStoreSubFragment fragment = new SpecialStoreSubFragment();
        if (args.getParcelable("PARAM_MODULE") == null) {
            args.putParcelable("PARAM_MODULE", new ModuleData.Special(0, args.getString(EXTRA_KEY_SPECIAL_SHOP_ID), args.getString(EXTRA_KEY_CTG_ID), ""));
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the module into the bundle and delegates. A null special stores null, so the other
     * overload replaces it with a Special built from absent extras, which getString returns as
     * null.
     */
    public static SpecialStoreSubFragment newInstance(DisplayMall displayMall, ModuleData.Special special, String from, String sort) {
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putParcelable("PARAM_MODULE", special);
        bundle.putString(EXTRA_KEY_FROM, from);
        bundle.putString(EXTRA_KEY_SORT, sort);

        return SpecialStoreSubFragment.newInstance(bundle);
    }

    @NonNull
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is passed in two view roles, together with the list model owned by
        // listController and the universal-mode flag.
        presenter = new SpecialStoreSubPresenter(this, listController.getModel(), this, isUniversalMode());
        filterHelper = new FilterHelper();
        // Wires the helper back to this fragment for refreshes, to showFilterLnb for filter view
        // clicks, and to the LNB event listener, before the presenter receives it.
        filterHelper.setRefreshCallback(this);
        filterHelper.setFilterViewClickListener(() -> showFilterLnb());
        filterHelper.setLnbFilterEventListener(createLnbEventListener());
        presenter.setFilterHelper(filterHelper);

        View view = listController.inflateRecycler(inflater, null, isUniversalMode());
        // The sticky overlay is added only when the inflated root is a ViewGroup; the scroll
        // listener below is registered in either case.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(stickyHeaderManager.createAboveView(getActivity()));
        }

        // Forwards list scroll events to the sticky header manager.
        listController.addOnScrollListener(stickyHeaderManager.getStickyViewScrollListener());

        return view;
    }

    /**
     * Any value of from other than the first escaped label selects the second label, then the
     * filter LNB opens with this fragment's filter, close listeners and the same FilterHelper.
     */
    private void showFilterLnb() {
        LnbFragmentNavigator.showLnbFragmentBySpecialStore(
                getFragmentActivity(),
                from.equals("\uc804\ubb38\uad00_\uc11c\ube0c") ? "\uc804\ubb38\uad00_\uc11c\ube0c" : "\uba85\uc808\ub9e4\uc7a5_\uc11c\ube0c",
                getDisplayMall(),
                special,
                filterHelper,
                createLnbFilterListener(), createLnbCloseListener());

        // Logs opening the filter under area code 00001_000000031, using the common type that
        // onViewCreated forced to SPCSHOP.
        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .Companion
                        .createBuilder(
                                this,
                                "00001_000000031",
                                special.getCommonType(),
                                special.getCommonId(),
                                new ReactingLogData.ContentBuilder("text").addUnitText(new ReactingUnitText("tarea_addt_val", "\uc0c1\uc138\uc635\uc158_\uc124\uc815")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    /**
     * Each call builds a new adapter and stores it, so the sibling listener's categoryUnselected
     * reaches the newest adapter.
     */
    @Override
    public AdapterBase getAdapter() {
        adapter = new ProductListAdapter(getDisplayMall(), this, this, filterHelper);
        return adapter;
    }

    @Override
    public void resetFilter() {
        // A null event makes refreshList skip its reacting log.
        refreshList(null);
    }

    @Override
    public void updateLnbFilterView(boolean isResetEnable) {
        // Broadcasts whether the LNB reset button should be enabled. The LNB itself is refreshed
        // only once after a reset click, because the flag is cleared right away.
        EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", isResetEnable);
        if (needsFilterReset) {
            LnbFragmentNavigator.refreshSearchLnbFragment(getActivity());
            needsFilterReset = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Arguments are read and handed to initData before the base onViewCreated runs. Without
        // arguments, initData still runs, with null special, from and sort.
        Bundle args = getArguments();
        if (args != null) {
            special = args.getParcelable("PARAM_MODULE");
            from = args.getString(EXTRA_KEY_FROM, "\uc804\ubb38\uad00_\uc11c\ube0c");
            sort = args.getString(EXTRA_KEY_SORT, "");
            if (special != null) {
                getTrackingParam().setSpcShopId(special.getShopId());
                getTrackingParam().setCtgId(special.getCtgId());
                // Forcing SPCSHOP here fixes the common type that the later getCommonType log
                // calls read.
                special.setCommonType(CommonType.SPCSHOP);
            }
        }
        presenter.initData(special, from, sort);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered after the base onActivityCreated: a pull-to-refresh reloads through
        // refreshData, and reaching the list end requests the next page through moreData.
        listController.supportPullToRefresh(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });

        listController.supportAutoMoreData(new ListCallbacks.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreData();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The manager takes this fragment as its host; it calls back into createStickyHeaderView
        // and refreshStickyHeaderView.
        stickyHeaderManager = new StickyHeaderManagerImpl(this);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void OnMainSpecialStoreMove() {
        SpecialStoreNavigator.loadSpecialStoreMainFragment(getActivity(), getDisplayMall(), special.getShopId());
    }

    @Override
    public void refresh() {
        presenter.refreshData();
    }

    /**
     * 제자리걸음
     * 필터에 따라 리프레시하지 않고 지금 페이지만 리프레시한다.
     */
    @Override
    public void refreshList(RefreshEvent event) {
        // Refreshes only the current page, without re-querying by filter. A log is sent only when
        // both special and event exist, and a missing filter on the event falls back to empty key
        // and id strings.
        presenter.refreshOnTheFreezingList();
        if( special != null && event != null ) {
            ReactingLogger2.sendReacting(
                    event.getTarea_dtl_cd(),
                    LogBuilder
                            .Companion
                            .createBuilder(
                                    this,
                                    "00001_000000006",
                                    special.getCommonType(),
                                    special.getCommonId(),
                                    new ReactingLogData.ContentBuilder("text")
                                            .setUnitTexts(FilterUnitTextFactory.createFilterUnitText(event.getFilter() != null ? event.getFilter().getKey() : "", event.getFilter() != null ? event.getFilter().getId() : "", event.getUnitText(), event.getChecked()))
                            ).get());
        }
    }

    /**
     * Returns the view's bottom edge measured from below the status bar. For example, with a
     * screen top of 300, height 120 and status bar 60, the result is 300 + 120 - 60 = 360. The
     * array and status bar height are computed on the first call only.
     */
    private int getViewBottomOnScreen(View view) {
        if (location == null) {
            location = new int[2];
        }
        if (statusBarHeight < 0) {
            statusBarHeight = DimenUtils.getStatusBarHeight(getActivity());
        }
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight() - statusBarHeight;
    }

    @Override
    public void refreshStickyHeaderView(View stickyHeaderView, int position, Object... values) {
        // Slot 0 rebinds all store data, slot 1 only refreshes the clip state, and any other
        // position is ignored.
        switch(position){
            case ctgMenuIndexPrimary:
                bindCtgMenuView(stickyHeaderView, values);
                break;
            case ctgMenuIndexSecondary:
                updateClipState(stickyHeaderView);
                break;
        }
    }

    @Override
    public void setTitle(SpecialStoreSub storeSub) {
    }

    @Override
    public void createCtgMenuView(Object... values) {
        // The values pass through unchanged and must be ordered as bindCtgMenuView expects:
        // boolean, OptionColor, String, SpecialStoreSub.
        stickyHeaderManager.updateStickyHeaderView(ctgMenuIndexPrimary, values);
    }

    @Override
    public void updateCtgMenuView(int position) {
        // -1 means there is nothing to update; otherwise the position is sent as the single value,
        // which updateClipState does not read.
        if (position == -1) {
            return;
        }
        stickyHeaderManager.updateStickyHeaderView(ctgMenuIndexSecondary, position);
    }

    @Override
    public View createStickyHeaderView(int position) {
        // Each call creates a fresh menu view and records it in the field for its slot; both slots
        // get this fragment as category and search listener.
        SpecialSubCtgMenuView menuView = new SpecialSubCtgMenuView(getActivity());
        if (position == ctgMenuIndexPrimary) {
            ctgMenuView = menuView;
        } else if (position == ctgMenuIndexSecondary) {
            secondCtgMenuView = menuView;
        }

        menuView.setCtgMenuListener(this);
        menuView.setSpecialStoreSearchClickListener(this);

        return menuView;
    }

    @Override
    public View getStickyAdapterView() {
        return stickyHeaderManager.getAdapterView();
    }

    private void bindCtgMenuView(View view, Object... values) {
        boolean limitlessDelivery;
        SpecialStoreSub storeSub;

        // A wrong type, a null boolean or too few values throws; the exception is logged and
        // binding is skipped. Assignments already made stay: if values[3] has the wrong type,
        // optionColor and brandTopImg are still updated.
        try {
            limitlessDelivery = (boolean) values[0];
            optionColor = (OptionColor) values[1];
            brandTopImg = (String) values[2];
            storeSub = (SpecialStoreSub) values[3];
        } catch (Exception e) {
            Logger.e("SpecialSub", "refreshCtgMenuViewForCreate()  e: " + e.toString());
            return;
        }

        if (!(view instanceof SpecialSubCtgMenuView)) {
            return;
        }

        SpecialSubCtgMenuView menuView = (SpecialSubCtgMenuView) view;
        String spcshopDivCd = storeSub.getSpcshopDivCd();
        // A null division code becomes empty, so only the exact code "01" marks the store as
        // legacy for setMenuVisible.
        if (spcshopDivCd == null) {
            spcshopDivCd = "";
        }
        boolean isLegacySpecialStore = "01".equals(spcshopDivCd);
        menuView.setMenuVisible(limitlessDelivery, isLegacySpecialStore);
        // With no color supplied, the view keeps whatever color it already had.
        if (optionColor != null) {
            menuView.setMenuColor(optionColor);
        }
        menuView.setBrandTopImg(brandTopImg, storeSub.getSpcshopNm());
        // The icon type's first value picks the menu image; without an icon type, "BLACK" is used.
        if (storeSub.getOption().getIconType() != null) {
            menuView.setMenuImage(storeSub.getOption().getIconType().getValue1());
        } else {
            menuView.setMenuImage("BLACK");
        }
        menuView.setClipShare(storeSub, getDisplayMall(), this);
    }

    private void updateClipState(View stickyHeaderView) {
        if (stickyHeaderView == null) {
            return;
        }
        // The view is cast without a type check and asked to refresh its clip display.
        SpecialSubCtgMenuView menuView = (SpecialSubCtgMenuView) stickyHeaderView;
        menuView.updateClip();
    }

    @Override
    public void OnCategoryMenuClick(View menuView, View anchorView) {
        // Opens the category menu, then logs under area code 00138_000000087. The search, clip,
        // share and cart handlers use the same code with different escaped labels.
        showCategoryMenu(menuView, anchorView);

        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00138_000000087",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text").setUnitText(new ReactingUnitText("tarea_addt_val", "\uba54\ub274")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    @Override
    public void OnCategoryTitleClick(View menuView, TextView anchorView) {
        showCategorySelect(menuView);
    }

    @Override
    public void onSpecialStoreSearchClicked() {
        // Opens search scoped to this shop, then logs the search click.
        openSearch();

        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00138_000000087",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text")
                                        .setUnitText(new ReactingUnitText("tarea_addt_val", "\uac80\uc0c9")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    @Override
    public void onSpecialStoreClipClicked() {
        // Sends only a reacting log; nothing else happens here on a clip click.
        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00138_000000087",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text")
                                        .setUnitText(new ReactingUnitText("tarea_addt_val", "\ub9e4\uc7a5_\uc88b\uc544\uc694")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    @Override
    public void onSpecialStoreShareClicked() {
        // Sends only a reacting log for a share click.
        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00138_000000087",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text")
                                        .setUnitText(new ReactingUnitText("tarea_addt_val", "\ub9e4\uc7a5_\uacf5\uc720\ud558\uae30")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    @Override
    public void onSpecialStoreCartClicked() {
        // Sends only a reacting log for a cart click.
        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00138_000000087",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text")
                                        .setUnitText(new ReactingUnitText("tarea_addt_val", "\uc7a5\ubc14\uad6c\ub2c8")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    @Override
    public void onClickCategoryItem(View view, CtgTree ctgTree) {
        // A non-empty link URL opens directly. Otherwise the sub fragment for the tapped category
        // loads, with special.getCtgId() as the last argument, whereas the other navigation paths
        // here pass special.getName().
        if (!TextUtils.isEmpty(ctgTree.getDispCtgLinkUrl())) {
            UrlOpener.INSTANCE.openUrl(ctgTree.getDispCtgLinkUrl());
        } else {
            String ctgId = ctgTree.getDispCtgId();
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ctgId, special.getShopId(), special.getCtgId());
        }
    }

    private void showCategoryMenu(View menuView, View anchorView) {
        // The menu fragment is placed at the on-screen top of the menu view and built from the
        // presenter's current store data.
        SpecialStoreSub storeSub = presenter.getStoreSub();
        int top = DimenUtils.getLocationOnScreen(menuView).top;
        MenuBarData menuBarData = MenuBarDataProvider.getMenuBarDataBySpecial(storeSub, special.getShopId());
        menuBarData.setSubPage(true);//logo 를 Click 시 메인으로 가야함
        SpecialCategorySelectFragment fragment = SpecialCategorySelectFragment.newInstance(getDisplayMall(), menuBarData, top);
        fragment.setOnSelectCategoryClickListener(new CategorySelectListener() {
            @Override
            public void categorySelectMove(CtgTree ctgTree) {
                // An empty link URL loads the sub fragment for the chosen category; a non-empty
                // one is trimmed and opened.
                if (TextUtils.isEmpty(ctgTree.getDispCtgLinkUrl())) {
                    String ctgId = ctgTree.getDispCtgId();
                    SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ctgId, special.getShopId(), special.getName());
                } else {
                    UrlOpener.INSTANCE.openUrl(ctgTree.getDispCtgLinkUrl().trim());
                }
            }

            @Override
            public void onCategorySelected() {
                // After a selection, the menu view swaps its image, but only when it is a
                // SpecialSubCtgMenuView.
                if(menuView instanceof SpecialSubCtgMenuView){
                    ((SpecialSubCtgMenuView) menuView).changeMenuImage();
                }
            }
        });
        // The listener expects a Unit-returning callback, which moveToMainSpecialStore provides.
        fragment.setLogoClickListener(this::moveToMainSpecialStore);
        NavigationHelper.addScreen(getActivity(), fragment);
    }

    private void showCategorySelect(View menuView) {
        // The selector opens just below the title view and receives the presenter's sibling list
        // and current sibling position.
        CategorySelectFragment fragment = CategorySelectFragment.newInstance(getDisplayMall(), getViewBottomOnScreen(menuView), presenter.getSiblingPos(), presenter.getSiblingCtgList());
        fragment.setOnCategorySelectEventListener(siblingCtgSelectListener);
        NavigationHelper.addScreen(getActivity(), fragment);
    }

    /**
     * Logs a sibling category selection under area code 00043_000000065; only
     * selectSiblingCategory calls it.
     */
    private void logCategoryClick() {
        ReactingLogger2.sendReacting(
                "t00060",
                LogBuilder
                        .createBuilder(
                                this,
                                "00043_000000065",
                                CommonType.SPCSHOP,
                                special.getShopId(),
                                new ReactingLogData.ContentBuilder("text")
                                        .setUnitText(new ReactingUnitText("tarea_addt_val", "\uce74\ud14c\uace0\ub9ac")))
                        .setSiteNo(getDisplayMall().getSiteNo())
                        .get());
    }

    private void openSearch() {
        // Search is scoped by shop id and the presenter's shop name; the remaining two fields are
        // null.
        SearchInfo searchInfo = new SearchInfo(new SearchInfo.SpcShopInfo(special.getShopId(), presenter.getSpcShopNm(), null, null));
        FragmentNavigator.Companion.addSearchHomeFragment(getDisplayMall(), searchInfo);
    }

    @Override
    public void OnCategoryParentClick(View view) {
        Logger.d(logTag, "OnCategoryParentClick()");
        // Navigates to the sub fragment for the category id that the presenter keeps as the
        // previous one.
        String ctgId = presenter.getPervCtgId();
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ctgId, special.getShopId(), special.getName());
    }

    @Override
    public void OnCategoryGrandParentClick(View view) {

    }

    private SiblingCtgSelectListener siblingCtgSelectListener = new SiblingCtgSelectListener() {

        @Override
        public void categoryUnselected() {
            // Uses the stored adapter field, so getAdapter must have run before this callback.
            adapter.setCtgSiblingSelect(false);
        }

        @Override
        public void selectSiblingCategory(int position) {
            // position must index presenter.getSiblingCtgList(); both id and link are read from
            // that entry.
            String ctgId = presenter.getSiblingCtgList().get(position).getDispCtgId();
            String linkUrl = presenter.getSiblingCtgList().get(position).getDispCtgLinkUrl();
            // An empty link loads the sibling category in place; otherwise the trimmed URL opens.
            // Either way, the click is logged afterward.
            if (TextUtils.isEmpty(linkUrl)) {
                SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ctgId, special.getShopId(), special.getName());
            } else {
                UrlOpener.INSTANCE.openUrl(linkUrl.trim());
            }
            logCategoryClick();
        }
    };

    @Override
    public boolean isUniversalMode() {
        // The same true value is passed to the presenter and to inflateRecycler in
        // createContentView.
        return true;
    }

    /**
     * 본페이지에서 상세이벤트리스너 처리결과 관련 메소드들
     */
    public LnbEventListener createLnbEventListener() {
        // Forwards filter LNB events to the LNB navigator; the scroll-to-group event is ignored.
        return new LnbEventListener() {
            @Override
            public void onScrollToGroupLNB(int position) {
            }

            @Override
            public void onRemoveLnbFragment() {
                LnbFragmentNavigator.removeSearchLnbFragment(getActivity());
            }

            @Override
            public void onRefreshLNB(int position, FilterItem filterItem) {
                LnbFragmentNavigator.selectFilterLNB(getActivity(), position, filterItem);
            }

            @Override
            public void onRefreshLNBGroup(int groupPosition, FilterItem filterItem) {
                LnbFragmentNavigator.refreshSearchLnbFragment(getActivity(), groupPosition, filterItem);
            }

            @Override
            public void clearOptionFilter() {
                LnbFragmentNavigator.clearOptionFilter(getActivity());
            }

            @Override
            public void refreshLnbFilter() {
                // Clears the LNB, then refreshes it at group position 1 with no filter item.
                LnbFragmentNavigator.clearSearchLnbFragment(getActivity());
                LnbFragmentNavigator.refreshSearchLnbFragment(getActivity(), 1, null);
            }
        };
    }

    public LnbCloseListener createLnbCloseListener() {
        return new LnbCloseListener() {
            @Override
            public void onClose() {
                // Closing the LNB steps back one screen in the activity.
                NavigationHelper.back(getActivity());
            }
        };
    }

    public LnbFilterListener createLnbFilterListener() {
        return new LnbFilterListener() {
            @Override
            public void onReseachClicked() {
            }

            @Override
            public void onResetButtonClicked() {
                // The flag is set before the refresh so that the next updateLnbFilterView call
                // also refreshes the LNB.
                needsFilterReset = true;
                refreshList(null);
            }

            @Override
            public void onItemDtlSet() {
                updateListView();
            }

            @Override
            public void onRefreshViewType() {
                // A view type change is handled like a refreshed search result, which refreshes
                // the current page in place.
                onRefreshSearchResult();
            }

            @Override
            public void onRefreshSearchResult() {
                refreshList(null);
            }

            @Override
            public void onPauseLnbFragment() {
                // The LNB's pause and resume map onto this fragment's pause and resume; hiding the
                // LNB root also counts as a resume.
                onPauseFragment();
            }

            @Override
            public void onResumeLnbFragment() {
                onResumeFragment();
            }

            @Override
            public void onHideLnbRootFragment() {
                onResumeFragment();
            }
        };
    }

    public void closeSubPage(){
        // Looks up the top fragment through the application's stored activity context, removes the
        // filter LNB if it is on top, then goes back.
        Fragment fragment = NavigationHelper.getTopFragment(SsgApplication.sActivityContext);
        if( fragment instanceof LnbFilterRootFragment ) {
            NavigationHelper.remove(SsgApplication.sActivityContext, fragment.getTag());
        }
        NavigationHelper.back(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as consumed after closing this page.
        closeSubPage();
        return true;
    }

    /**
     * Adapts OnMainSpecialStoreMove to a Kotlin Unit-returning function so it can serve as a
     * method reference for the logo listener.
     */
    private Unit moveToMainSpecialStore(){
        OnMainSpecialStoreMove();
        return Unit.INSTANCE;
    }
}
