/*
 * Shows a brand's product list for one display category, with a title bar, pull-to-refresh,
 * automatic paging and a side filter panel (LNB). newInstance packs the mall, category, site,
 * brand, order and sort into arguments. onActivityCreated reads them back, feeds tracking and
 * hands them to the presenter, which createBodyView builds together with a FilterHelper. Category
 * clicks in the list and in the sibling picker each push a fresh instance of this fragment for the
 * chosen category. The filter panel is shown, refreshed and removed through LnbFragmentNavigator
 * and reports back through the listener methods here, and most refresh paths end in the
 * presenter's refreshOnTheFreezingList.
 */
package com.minolio.base.presentation.productlist.brandshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.PullToRefreshView;
import com.minolio.base.presentation.productlist.brandshop.presenter.BrandProductsPresenter;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.tool.titlebar.GlobalTitleBarView;

import java.util.ArrayList;

import unnamed.AdapterBase;
import unnamed.BrandProductsAdapter;
import unnamed.CategoryTitleHolder;
import unnamed.DimenUtils;
import unnamed.DisplayMallHolder;
import unnamed.EventBus;
import unnamed.FilterHelper;
import unnamed.FilterItem;
import unnamed.ListCallbacks;
import unnamed.ListPresenter;
import unnamed.ListRefreshable;
import unnamed.LnbEventListener;
import unnamed.LnbFilterListener;
import unnamed.LnbFragmentNavigator;
import unnamed.LnbRootListener;
import unnamed.NavigationHelper;
import unnamed.RefreshEvent;
import unnamed.RootCategoryHolder;
import unnamed.SiblingCtgSelectListener;
import unnamed.TitleBarBuilder;

/**
 * @brief 상품 리스트(전시 카테고리)
 */
public class BrandProductsFragment extends
    AbstractGnbAppbarListFragment implements LnbRootListener, CategoryTitleHolder.CategoryClickListener, RootCategoryHolder.RootCategoryItemClickListener, ListRefreshable, LnbFilterListener {
    public static final String EXTRA_KEY_CATEGORY_ID = "ctgId";     // 전시 카테고리 ID
    public static final String EXTRA_KEY_SITE_NO = "siteNo";        // SITE NO
    public static final String EXTRA_KEY_BRAND_ID = "brandId";      // 브랜드 ID
    public static final String EXTRA_KEY_ORDER = "order";
    public static final String EXTRA_KEY_SORT = "sort";             // sort

    // 변수
    public String ctgId;
    public String siteNo;
    public String brandId;
    public String order;
    public String sort;

    /**
     * Reused buffer for getLocationOnScreen, allocated on the first title click.
     */
    public int[] location;
    /**
     * -1 means not yet measured; the first title click caches the real height.
     */
    public int statusBarHeight = -1;
    public GlobalTitleBarView titleBar;
    /**
     * Set by onResetButtonClicked and cleared by updateLnbFilterView once it has rebuilt the
     * filter panel.
     */
    public boolean resetRequested;
    public FilterHelper filterHelper;

    // 데이터
    public BrandProductsPresenter presenter;

    public BrandProductsFragment() {
        super();
    }

    public static BrandProductsFragment newInstance(DisplayMall displayMall, String ctgId, String siteNo, String brandId, String order, String sort) {
        // Each key written here is read back in onActivityCreated with its own default.
        final Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putString(EXTRA_KEY_CATEGORY_ID, ctgId);
        bundle.putString(EXTRA_KEY_SITE_NO, siteNo);
        bundle.putString(EXTRA_KEY_BRAND_ID, brandId);
        bundle.putString(EXTRA_KEY_ORDER, order);
        bundle.putString(EXTRA_KEY_SORT, sort);
        return newInstance(bundle);
    }

    public static BrandProductsFragment newInstance(Bundle args) {
        final BrandProductsFragment fragment = new BrandProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useTabBar() {
        return false;
    }

    @Override
    public void onCloseScreen() {
        // Removes the filter panel, if it is on top, before the normal close runs.
        removeLnbFragment();
        super.onCloseScreen();
    }

    /**
     * 프레젠터 반환
     */
    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void setupBody() {
    }

    @NonNull
    @Override
    public View createBodyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and filter helper exist only after this runs, so getAdapter, loadData and
        // the refresh callbacks depend on the body view having been created. The helper takes this
        // fragment as its refresh callback, opens the filter panel on a filter-view click and
        // reports panel events to lnbFilterListener, which is a field initializer and so is
        // already set.
        presenter = new BrandProductsPresenter(this, recyclerHelper.getModel(), this);
        filterHelper = new FilterHelper();
        filterHelper.setRefreshCallback(this);
        filterHelper.setFilterViewClickListener(() -> showLnbFilter());
        filterHelper.setLnbFilterEventListener(lnbFilterListener);
        presenter.setFilterHelper(filterHelper);
        // 컨테이너 생성
        return recyclerHelper.inflateRecycler(inflater, null);
    }

    /**
     * 타이틀바 반환
     *
     * @return 해당 프래그먼트에서 사용할 타이틀바 뷰
     */
    @Nullable
    @Override
    public View createTitleBarView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initTitleBar();
        return titleBar;
    }

    @Override
    public AdapterBase getAdapter() {
        // A new adapter is built on every call; it shares the fragment's filterHelper and sends
        // root-category and category-title clicks back here.
        final BrandProductsAdapter adapter = new BrandProductsAdapter(getDisplayMall());
        adapter.setFilterHelper(filterHelper);
        adapter.setRootCategoryItemClickListener(this);
        adapter.setCategoryTitleListener(this);
        return adapter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onActivityCreated. Bundle.getString returns the default
        // only when the key is absent or holds null, so a missing site number falls back to the
        // display mall's own. With no arguments at all the fields stay null.
        final Bundle bundle = getArguments();
        if (null != bundle) {
            ctgId = bundle.getString(EXTRA_KEY_CATEGORY_ID, "");
            siteNo = bundle.getString(EXTRA_KEY_SITE_NO, getDisplayMall().getSiteNo());
            brandId = bundle.getString(EXTRA_KEY_BRAND_ID, "");
            order = bundle.getString(EXTRA_KEY_ORDER, "");
            sort = bundle.getString(EXTRA_KEY_SORT, "");
        }

        // Tracking gets both ids before the superclass setup runs.
        getTrackingParam().setBrandId(brandId);
        getTrackingParam().setCtgId(ctgId);

        super.onActivityCreated(savedInstanceState);
        recyclerHelper.supportPullToRefresh(new PullToRefreshView.RefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });

        recyclerHelper.supportAutoMoreData(new ListCallbacks.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreDataWithoutReacting();
            }
        });

        // The presenter gets its starting values only here, after the arguments are parsed.
        presenter.setInitData(siteNo, brandId, ctgId, order, sort);
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDisplayMall().setUsingSet(true);
    }


    @Override
    public boolean onBackPressed() {
        // Back always closes the filter panel and navigates back; returning true marks the press
        // as handled.
        closeFilterScreen();
        return true;
    }

    /**
     * 카테고리 항목 선택 시
     */
    @Override
    public void onClickCategoryItem(View view, DispCtgList dispCtgList) {
        openCategory(dispCtgList.getDispCtgId());
    }

    @Override
    public void onRefreshViewType() {
        presenter.refreshOnTheFreezingList();
    }

    @Override
    public void refreshList(RefreshEvent refreshEvent) {
        // The event argument is ignored; resetFilter and onResetButtonClicked call this with null.
        presenter.refreshOnTheFreezingList();
    }

    @Override
    public void resetFilter() {
        refreshList(null);
    }

    /**
     * 선택한 카테고리의 브랜드 상품 화면 오픈
     */
    public final void openCategory(String categoryId) {
        openBrandProductsScreen(categoryId);
    }

    /**
     * 브랜드 맨 위 카테고리 클릭 이벤트
     */
    @Override
    public void OnCategoryGrandParentClick(View view) {
        // An empty category id opens the brand's top level.
        openBrandProductsScreen("");
    }
    /**
     * 브랜드 상위 카테고리 클릭 이벤트
     */
    @Override
    public void OnCategoryParentClick(View view) {
        // Opens the category that the presenter records as the one above the current one.
        openCategory(presenter.getPreDispCtgInfo().getDispCtgId());
    }
    /**
     * 브랜드 형제 카테고리 클릭 이벤트
     */
    @Override
    public void OnCategoryTitleClick(ImageView indicatorView, View view) {
        // The indicator stays selected until the picker reports categoryUnselected.
        indicatorView.setSelected(true);

        if (location == null) {
            location = new int[2];
        }
        if (statusBarHeight < 0) {
            statusBarHeight = DimenUtils.getStatusBarHeight(getActivity());
        }

        view.getLocationOnScreen(location);

        // y is the bottom edge of the title view measured from below the status bar, and it is
        // passed to the picker; for example, a top of 300, a height of 120 and a status bar of 60
        // give 300 + 120 - 60 = 360.
        int y = location[1] + view.getHeight() - statusBarHeight;

        CategorySelectFragment fragment = CategorySelectFragment.newInstance(getDisplayMall(), y, presenter.getSiblingPos(), presenter.getSiblingCtgList());
        fragment.setOnCategorySelectEventListener(new SiblingCtgSelectListener() {
            @Override
            public void categoryUnselected() { indicatorView.setSelected(false); }

            @Override
            public void selectSiblingCategory(int index) {
                // The index is looked up in the sibling list at selection time, so it refers to
                // the list the presenter holds then.
                String dispCtgId = presenter.getSiblingCtgList().get(index).getDispCtgId();
                openCategory(dispCtgId);
            }
        });
        NavigationHelper.addScreen(getActivity(), fragment);
    }

    public final void openBrandProductsScreen(String dispCtgId) {
        // Pushes a new screen instead of reloading this one; it uses the top display mall from
        // DisplayMallHolder, keeps site, brand and sort, and clears order.
        NavigationHelper.addScreen(getActivity(), BrandProductsFragment.newInstance(DisplayMallHolder.getTopDisplayMall(), dispCtgId, siteNo, brandId, "", sort));
    }

    public final void initTitleBar() {
        // setTitleBar writes into this view, so it needs createTitleBarView to have run first.
        titleBar = new GlobalTitleBarView(getContext());
        titleBar.addCallback((action, data) -> {
            // 타이틀바 클릭 이벤트 처리
            onTitleBarAction(action, data);
        });
    }

    private void onTitleBarAction(String action, Object value) {
        // Only the BACK action is handled; other actions, including CLIP and SHARE, do nothing in
        // this method.
        if (TextUtils.equals(action, "BACK")) {
            closeFilterScreen();
        }
    }

    @Override
    public void updateLnbFilterView(boolean showResetButton) {
        // The reset-button visibility goes out on the event bus every time, but the filter panel
        // is rebuilt only once per reset request.
        EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", showResetButton);
        if (resetRequested) {
            LnbFragmentNavigator.refreshSearchLnbFragment(getActivity());
            resetRequested = false;
        }
    }

    public final void closeFilterScreen() {
        // Removes the panel only if it is on top, then always navigates back one step.
        removeLnbFragment();
        goBackFromLnb();
    }

    private void goBackFromLnb() {
        NavigationHelper.back(getActivity());
    }

    @Override
    public void onRefreshSearchResult() {
        presenter.refreshOnTheFreezingList();
    }

    @Override
    public void onItemDtlSet() {
        updateListView();
    }

    @Override
    public void onResumeLnbFragment() {
        // Panel resume and panel hide both resume this fragment, while panel pause pauses it.
        onResumeFragment();
    }

    @Override
    public void onHideLnbRootFragment() {
        onResumeFragment();
    }

    @Override
    public void onPauseLnbFragment() {
        onPauseFragment();
    }

    public final void showLnbFilter() {
        // The panel receives the shared filterHelper and this fragment as listener; its close
        // callback navigates back.
        LnbFragmentNavigator.showLnbFragmentByBrand(getActivity(), getDisplayMall(), filterHelper, siteNo, brandId, ctgId, this, () -> goBackFromLnb());
    }

    @Override
    public void onResetButtonClicked() {
        // The flag is raised before the refresh so the next updateLnbFilterView also rebuilds the
        // filter panel.
        resetRequested = true;
        refreshList(null);
    }

    @Override
    public void onReseachClicked() {
        //Do Nothing
    }

    /**
     * Receives the filter panel events that the FilterHelper forwards; onRefreshLNB and
     * onScrollToGroupLNB are left empty.
     */
    public LnbEventListener lnbFilterListener = new LnbEventListener() {
        @Override
        public void onRemoveLnbFragment() {
            LnbFragmentNavigator.removeSearchLnbFragment(getActivity());
        }

        @Override
        public void onRefreshLNB(int requestCode, FilterItem mGroupItem) {
            //Do Nothing
        }

        @Override
        public void onRefreshLNBGroup(int requestCode, FilterItem mGroupItem) {
            LnbFragmentNavigator.refreshSearchLnbFragment(BrandProductsFragment.this.getActivity(), requestCode, mGroupItem);
        }

        @Override
        public void onScrollToGroupLNB(int scrollType) {
            //Do Nothing
        }

        @Override
        public void clearOptionFilter() {
            LnbFragmentNavigator.clearOptionFilter(BrandProductsFragment.this.getActivity());
        }

        @Override
        public void refreshLnbFilter() {
            // Clears the panel, then rebuilds it with request code 1 and no group item.
            LnbFragmentNavigator.clearSearchLnbFragment(getActivity());
            LnbFragmentNavigator.refreshSearchLnbFragment(getActivity(), 1, null);
        }
    };

    @Override
    public void setTitleBar(CommBrandProductList commBrandProductList) {
        // The right-hand buttons are CLIP then SHARE, with the clip and share info taken from the
        // response.
        titleBar.setData(new TitleBarBuilder.Builder()
            .setTitle(commBrandProductList.getTitle())
            .setRightBtnList(new ArrayList<String>() {{
                                 add("CLIP");
                                 add("SHARE");
                             }},
                "",
                commBrandProductList.getClipInfo(),
                commBrandProductList.getShareInfo())
            .build());
    }

    public final void removeLnbFragment() {
        // Looks up the top fragment through the application's stored activity context rather than
        // getActivity; when the top is not the filter root, nothing is removed.
        Fragment topFragment = NavigationHelper.getTopFragment(SsgApplication.sActivityContext);
        if (topFragment instanceof LnbFilterRootFragment) {
            NavigationHelper.remove(SsgApplication.sActivityContext, topFragment.getTag());
        }
    }
}
