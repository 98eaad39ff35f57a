/*
 * Shows a special-store main screen as a recycler list driven by SpecialStoreMainPresenter, with
 * two sticky header slots drawn over it by a StickyController. Slot 0 holds one of three menu
 * views, chosen by the key "0", "1" or "2", and slot 1 holds a StoreTabView of category tabs. The
 * presenter pushes data back through the SpecialStoreView callbacks, which forward it to
 * stickyController.updateStickyView; the controller then calls createStickyHeaderView and
 * refreshStickyHeaderView here to build and fill the views. ScrollTabListener keeps the selected
 * tab in step with the list and requests more best items near the end, while MoreDataHandler
 * defers presenter reloads through a Handler message queue. onAttach must run first, since it
 * builds the controller and the handler that createContentView and the callbacks use.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.common.widget.PullToRefreshView;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreMainPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgScrollMenuView;
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;

import java.util.ArrayList;

import unnamed.ClickUtils;
import unnamed.CommonType;
import unnamed.DimenRes;
import unnamed.DimenUtils;
import unnamed.ListCallbacks;
import unnamed.ListItemData;
import unnamed.ListPresenter;
import unnamed.LogBuilder;
import unnamed.Logger;
import unnamed.MenuBarDataProvider;
import unnamed.NavigationHelper;
import unnamed.PresenterHost;
import unnamed.ReactingBuilder;
import unnamed.RecyclerHelper;
import unnamed.SearchClickListener;
import unnamed.SearchNavigator;
import unnamed.SpecialStoreAdapter;
import unnamed.SpecialStoreHost;
import unnamed.SpecialStoreNavigator;
import unnamed.SpecialStoreView;
import unnamed.StickyController;
import unnamed.StringUtils;
import unnamed.TabItem;
import unnamed.TabList;
import unnamed.TabWrapper;
import unnamed.UrlOpener;
import unnamed.AdapterBase;
import unnamed.CategorySelectListener;

/**
 * 브랜드 스토어 메인
 */

public class SpecialStoreMainFragment extends AbstractGnbAppbarListFragment implements SpecialStoreAdapter.ItemClickListener, SearchClickListener, SpecialStoreView, PresenterHost {
    public String tag = SpecialStoreMainFragment.class.getSimpleName();

    /**
     * Argument key under which newInstance stores the shop id and from which onActivityCreated
     * reads it back.
     */
    public static final String EXTRA_KEY_SPECIAL_SHOP_ID = "spcshopId"; //브랜드스토어의 key받을때

    public static  final int HEADER_STICKY_01 = 0;
    public static final int HEADER_STICKY_02 = 1;

    // Sticky Header 하나 메뉴뷰 하나, 총 2개
    public final int stickyHeaderCount = 2;
    /**
     * Indexed by NORMAL_CTG_STICKY and SCROLL_CTG_STICKY; onAttach fills both entries with
     * menuBarHeight before handing the array to StickyController.
     */
    public final int[] stickyHeaderHeights = new int[stickyHeaderCount]; //2개 높이

    //카테고리메뉴바의 메뉴바 높이
    public int menuBarHeight = 0;

    /**
     * Sticky slot indices, passed to StickyController and checked in createStickyHeaderView and
     * refreshStickyHeaderView.
     */
    public static final int NORMAL_CTG_STICKY = 0;//일반 카테고리 형태
    public static final int SCROLL_CTG_STICKY = 1;//스크롤 카테고리 형태
    public static final int EMPHASIS_MENU_VIEW = SCROLL_CTG_STICKY+1;

    public SpecialStoreMainPresenter presenter;
    public SpecialStoreAdapter adapter;
    public StickyController stickyController;
    public ScrollTabListener scrollTabListener;

    /**
     * Empty string when the arguments lack the key, because of the getString default; stays null
     * when there is no arguments bundle at all.
     */
    public String spcShopId; //브랜드넘어올때
    /**
     * Assigned only in setTitle, and only when the data carries clip info.
     */
    public String likeId; //찜
    public ReactingLogData reactingLogData;
    /**
     * Shared builder for the tab log data made in updateTabView and buildTabList;
     * onActivityCreated and the tab click use fresh builders instead.
     */
    public final ReactingBuilder reactingBuilder = new ReactingBuilder(this);

    // 더보기 예외처리
    public static final int MSG_TAB_SELECT = 1;
    /**
     * Codes dispatched by MoreDataHandler: MSG_TAB_SELECT and MSG_CLEAR_ITEM_WITH_EMPTY refresh
     * best items with flag true, MSG_AUTO_LOAD with false, and MSG_MORE_SELECT replays the data
     * saved by setMoreData.
     */
    public static final int MSG_MORE_SELECT = 2;
    public static final int MSG_AUTO_LOAD = 3;
    public static final int MSG_CLEAR_ITEM_WITH_EMPTY = 4;

    public MoreDataHandler moreHandler;

    /**
     * Starts from the base bundle built by createBundle for the mall, then adds the shop id under
     * EXTRA_KEY_SPECIAL_SHOP_ID.
     */
    public static SpecialStoreMainFragment newInstance(DisplayMall displayMall, String spcshopId) {
        Bundle bundle = createBundle(displayMall);
        bundle.putString(EXTRA_KEY_SPECIAL_SHOP_ID, spcshopId);

        return newInstance(bundle);
    }

    public static SpecialStoreMainFragment newInstance(Bundle bundle) {
        SpecialStoreMainFragment fragment = new SpecialStoreMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No app bar view is built, which matches hasAppbar and hasGnb both returning false.
     */
    @Override
    public View createAppbarView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The presenter is created here from the list model, so it exists only once the content view
     * has been built; stickyController must already have been set up by onAttach.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 컨트롤러 클래스를 얻어온다.
        presenter = new SpecialStoreMainPresenter(this, listRecycler.getModel(), this, isUniversalMode());
        // When the inflated root is a ViewGroup, the controller's overlay view is added as its
        // last child, so the sticky headers draw above the list.
        View view = listRecycler.inflateRecycler(inflater, null, true);
        if(view instanceof ViewGroup) {
            ((ViewGroup)view).addView(stickyController.createAboveRootView(getActivity()));
        }
        // Lets the controller reposition its sticky views as the list scrolls; ScrollTabListener
        // is added separately in onActivityCreated.
        listRecycler.addOnScrollListener(stickyController.getStickyViewScrollListener());
        return view;
    }

    @Override
    public View createBottomView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public ListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public void onInitView() {

    }

    @Override
    public boolean hasAppbar() {
        return false;
    }

    @Override
    public boolean hasGnb() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // The shop id and both tracking params are set before the superclass call runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            spcShopId = bundle.getString(EXTRA_KEY_SPECIAL_SHOP_ID, "");

            getTrackingParam().setBrandId(spcShopId);
            getTrackingParam().setSpcShopId(spcShopId);
        }

        super.onActivityCreated(savedInstanceState);

        // Pull-to-refresh reloads everything through the presenter.
        listRecycler.supportPullToRefresh(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });

        // Asks the presenter for the next page of category best items;
        // ScrollTabListener.onScrolled makes the same request when the end of the list comes into
        // view.
        listRecycler.supportAutoMoreData(new ListCallbacks.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                Logger.d(tag, "onAutoLoadMore()");
                presenter.reqLoadingCtgBestItems();
            }
        });

        //리사이클러 영역 스크롤 변경
        scrollTabListener = new ScrollTabListener();
        listRecycler.addOnScrollListener(scrollTabListener);

        // Log Data
        reactingLogData = new ReactingBuilder(this).makeDefaultReactBuilder("00147_000000090", new ReactingLogData.ScType("text"), CommonType.SPCSHOP, spcShopId).get();

        // The presenter receives the shop id only here, after the id has been read from the
        // arguments.
        presenter.setSpcsShopId(spcShopId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context != null) {
            // getDimension returns pixels as a float and the cast truncates it; both sticky slots
            // get the same height.
            menuBarHeight = (int)context.getResources().getDimension(DimenRes.brand_store_menu_bar_height);
            stickyHeaderHeights[NORMAL_CTG_STICKY] = stickyHeaderHeights[SCROLL_CTG_STICKY] = menuBarHeight;
            stickyController = new StickyController(stickyHeaderHeights, this);
        }

        // A Handler created with no looper argument is bound to the looper of the thread running
        // onAttach.
        moreHandler = new MoreDataHandler();
    }

    @Override
    public AdapterBase getAdapter() {

        // Built once and reused on later calls; the fragment is passed in as every listener and
        // host.
        if (adapter == null) {  //리사이클러뷰 아답터 새로 만들고
            adapter = new SpecialStoreAdapter(getDisplayMall(), this, this, this);
        }
        return adapter;
    }

    @Override
    public void setTitle(SpecialStoreMain data) {

        // Without clip info, likeId keeps its previous value.
        if(data.getClipInfo() != null){
            likeId = data.getClipInfo().getLikeId();
        }
    }

    @Override
    public void initStickyPosition(int dataPos) {
        stickyController.initStickyPosition(dataPos);
    }

    @Override
    public void refreshStickyHeaderView(View view, int stickyIndex, String viewKey, Object... msg) {

        if (view == null) {
            return;
        }

        Logger.d(tag, "refreshStickyHeaderView(): stickyIdx: " + stickyIndex);

        // Slot 0 goes to updateMenuView with its view key. Slot 1 goes to updateTabView only when
        // the first extra argument is non-null.
        if (stickyIndex == NORMAL_CTG_STICKY) {
            updateMenuView(view, viewKey, msg[0]);
        } else if (stickyIndex == SCROLL_CTG_STICKY) {
            if (msg[0] != null) updateTabView(view, msg[0]);
        }

    }

    @Override
    public View createStickyHeaderView(int stickyIndex, String viewKey) {

        // Slot 0 builds a normal menu for key "0", a horizontal scroll menu for "1", or an
        // emphasis menu with a clip listener for "2". Slot 1 builds the category tab bar, and any
        // other slot or key yields null.
        if (stickyIndex == NORMAL_CTG_STICKY) {
            if ("0".equals(viewKey)) {
                SpecialCtgNormalMenuView menuView = new SpecialCtgNormalMenuView(getContext());
                menuView.setReactingLogData(reactingLogData);
                menuView.setSpecialStoreSearchClickListener(this);

                // Final copy so the anonymous listener can reach the menu view.
                final SpecialCtgNormalMenuView finalMenuView = menuView;
                menuView.setCategoryTitleListener(new SpecialCtgNormalMenuView.CategoryTitleListener() {
                    @Override
                    public void OnCategoryTitleClick(View view) {
                        showNormalMenuCategory(finalMenuView);
                    }

                    @Override
                    public void OnMainSpecialStoreMove(View view) {

                    }
                });
                return menuView;
            } else if ("1".equals(viewKey)) {

                // Only tabs whose item is a CtgTree open a category; other tab items are ignored.
                SpecialStoreHost host = new SpecialStoreHost() {
                    @Override
                    public void onTabSelected(View clickView, int adapterPos, TabItem item) {
                        Logger.d(tag, "scrollCtgMenu,  onTabSelected(): position " + adapterPos);
                        if (!(item instanceof CtgTree)) {
                            return;
                        }
                        onCtgScrollMenuClick((CtgTree) item);
                    }
                };

                SpecialCtgScrollMenuView menuView = new SpecialCtgScrollMenuView(getContext(), false);
                menuView.setSwipeTabListener(host);
                return menuView;
            } else if ("2".equals(viewKey)) {
                Logger.d(tag, "createStickyHeaderView(): EMPHASIS_MENU_VIEW ");
                final SpecialCtgNormalMenuView menuView = new SpecialCtgNormalMenuView(getContext());
                menuView.setReactingLogData(reactingLogData);
                menuView.setSpecialStoreSearchClickListener(this);

                menuView.setCategoryTitleListener(new SpecialCtgNormalMenuView.CategoryTitleListener() {
                    @Override
                    public void OnCategoryTitleClick(View view) {
                        showNormalMenuCategory(menuView);
                    }

                    @Override
                    public void OnMainSpecialStoreMove(View view) {

                    }
                });

                // Clip taps on the emphasis menu go to stickyController.updateClip.
                menuView.setClipListener(() -> {
                    updateClip();
                });
                return menuView;
            }
        } else if (stickyIndex == SCROLL_CTG_STICKY) {
            StoreTabView tabView = new StoreTabView(getFragmentActivity());
            tabView.initView(this);

            tabView.setItemClickCallback(new StoreTabView.ItemClickCallback<TabItem>() {
                @Override
                public void dispatchOnClickTab(@NonNull TabList<?> tabItems) {
                    onClickTab((TabList<TabItem>) tabItems);
                }

                @Override
                public void onClickTab(@NonNull TabList<TabItem> tabList) {
                    // The tab position is stored in the presenter before validation, so even a tab
                    // with an empty id or name moves the current position.
                    int tabPos = tabList.getSelectedPosition();

                    TabWrapper<TabItem> item = tabList.getSelectedItem();

                    presenter.setCurCtgTabPos(tabPos);

                    if (item == null || StringUtils.isEmpty(item.getTabId()) || StringUtils.isEmpty(item.getTabNm())) {
                        return;
                    }

                    new ReactingBuilder(SpecialStoreMainFragment.this).setCommTypeAndId(CommonType.SPCSHOP, spcShopId);
                    listRecycler.stopScroll();

                    presenter.getStickyViewPosition(NORMAL_CTG_STICKY);
                    int ctgTabPos = presenter.getStickyViewPosition(SCROLL_CTG_STICKY);

                    // ctgTabPos is the adapter position of the tab header row, and nothing happens
                    // unless it is positive. The key block stops repeat taps from re-entering
                    // until setCtgTabKeyBlocking releases it.
                    if (ctgTabPos > 0) {
                        if (stickyController.isKeyBlocked(SCROLL_CTG_STICKY)) {
                            return;
                        }
                        stickyController.setKeyBlocking(SCROLL_CTG_STICKY, true);
                        RecyclerView recycler = (RecyclerView)listRecycler.getScrollable();
                        // The list is scrolled only when the tab row is at or above the first
                        // visible item. For example, with ctgTabPos 5 and first visible 8, it
                        // scrolls back to 5; with first visible 3, it does not scroll.
                        boolean needScrollTop = (ctgTabPos <= RecyclerHelper.findFirstVisibleItemPosition(recycler));
                        if(needScrollTop) {
                            final int pos = ctgTabPos;
                            // The scroll is queued on the recycler's message queue, so it runs
                            // after the current click callback returns.
                            recycler.post(() -> scrollToTab(pos));
                        }
                        // The presenter learns whether the list was scrolled to the tab row.
                        presenter.onCtgTabSelected(tabPos, item.getTabId(), needScrollTop);
                    }
                }

                private void scrollToTab(int pos) {
                    listRecycler.scrollToPosition(pos);
                }
            });

            // The tab bar spans the full width and takes its own content height.
            tabView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return tabView;
        }
        return null;

    }

    /**
     * 각 메뉴 섹션뷰 업데이트
     */

    public final void updateMenuView(View menuView, String viewKey, Object obj) {
        // Fills the slot 0 views. The object is a SpecialStoreMain for the normal menu and a tab
        // list for the scroll menu.
        if (obj == null || menuView == null) {
            return;
        }

        if (menuView instanceof SpecialCtgNormalMenuView) { //일반메뉴
            Logger.d(tag, "updateMenuView()");
            SpecialStoreMain data = (SpecialStoreMain)obj;
            SpecialCtgNormalMenuView normalMenuView = (SpecialCtgNormalMenuView)menuView;

            // The logo, colour and icon are applied only when the option, its logo, its icon type
            // and that type's first value are all non-null. setClipShare runs either way.
            if(data.getOption() != null && data.getOption().getLogo() != null && data.getOption().getIconType() != null && data.getOption().getIconType().getValue1() != null) {
                normalMenuView.setBrandTopImg(data.getOption().getLogo().getValue2());
                normalMenuView.setMenuColor(data.getOptionColor());
                normalMenuView.setMenuImage(data.getOption().getIconType().getValue1());
            }
            normalMenuView.setClipShare(data, getDisplayMall(), this);

        } else if (menuView instanceof SpecialCtgScrollMenuView) { //스크롤메뉴
            ArrayList<TabItem> data = null;
            try {
                // A non-ArrayList argument fails the cast and returns early; the element types are
                // not checked here.
                data = (ArrayList<TabItem>) obj;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (data == null) {
                return;
            }

            SpecialCtgScrollMenuView scrollMenuView = (SpecialCtgScrollMenuView) menuView;
            ArrayList<ListItemData> tabList = new ArrayList<>();

            // Each tab is wrapped in a ListItemData under the key "TAG_ITEM", and selection then
            // resets to the first tab.
            for (int i = 0; i < data.size(); i++) {
                TabItem item = data.get(i);

                ListItemData bundle = new ListItemData();
                bundle.set("TAG_ITEM", item);
                tabList.add(bundle);
            }

            scrollMenuView.setData(tabList);
            scrollMenuView.setSelPosition(0);
        }
    }

    /**
     * 상선 카테고리 탭  업데이트
     */
    public final void updateTabView(View tabView, Object obj) {
        ArrayList<TabItem> tabList = null;

        try {
            // The same cast-and-return guard as in updateMenuView.
            tabList = (ArrayList<TabItem>)obj;
        }catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        if (tabList == null) {
            return;
        }

        StoreTabView logView = (StoreTabView)tabView;
        // The log data passed to the tab view is null whenever the builder returns no result.
        LogBuilder.Result res = reactingBuilder.makeDefaultReactBuilder("00147_000000613");
        ReactingLogData reactingLogData = res != null ? res.get() : null;
        logView.setData(buildTabList(tabList), reactingLogData);
    }

    /**
     * Keeps the input order and wraps each item with its id, name and original object. A per-tab
     * log record is attached only when the builder produces one.
     */
    public final TabList<TabItem> buildTabList(ArrayList<TabItem> tabItems){
        ArrayList<TabWrapper<TabItem>> tabs = new ArrayList<>();
        TabWrapper<TabItem> tab;
        for (TabItem item : tabItems) {
            tab = new TabWrapper<>(item.getTabItemId(), item.getTabItemNm(), item);
            LogBuilder.Result res = reactingBuilder.makeCategoryReactBuilder("00147_000000613", tab.getOrigin());
            if(res != null) tab.setLogData(res.get());
            tabs.add(tab);
        }

        return new TabList<>(tabs);
    }

    public final void openSearchHome() {
        // Opens search scoped to this shop, using the shop id and the name the presenter holds.
        SearchNavigator.Companion.addSearchHomeFragment(getDisplayMall(),
                new SearchInfo(new SearchInfo.SpcShopInfo(spcShopId, presenter.getSpcShopNm(), null, null)));
    }

    //SpecialCtgNormalMenuView 좌측 타이틀부분
    public final void showNormalMenuCategory(SpecialCtgNormalMenuView menuView) {

        // The popup-open signal is sent before the data check, so it fires even when no store data
        // has loaded.
        menuView.onPopupOpen();

        SpecialStoreMain data = presenter.getSpecialStoreMainData();
        if (data == null) {
            return;
        }
        // 카테고리 메뉴바 위치 구함
        int offsetY = DimenUtils.getLocationOnScreen(menuView).top;
        // The dialog receives the menu bar's on-screen top so it can be placed relative to the
        // menu.
        SpecialCategorySelectFragment categoryDialog = SpecialCategorySelectFragment.newInstance(getDisplayMall(), MenuBarDataProvider.getMenuBarDataBySpecial(data, spcShopId), offsetY);

        categoryDialog.setOnSelectCategoryClickListener(new CategorySelectListener() {
            @Override
            public void onCategorySelected() {
                menuView.setTitleSelected();
            }

            @Override
            public void categorySelectMove(CtgTree ctgTree) {
                // A category without a link URL opens a store sub-screen; otherwise its trimmed
                // URL is opened. onCtgScrollMenuClick and onCtgQuickMenuClick follow the same
                // rule.
                if(TextUtils.isEmpty(ctgTree.getDispCtgLinkUrl())){

                    SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ctgTree.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
                } else {
                    UrlOpener.INSTANCE.openUrl(ctgTree.getDispCtgLinkUrl().trim());
                }
            }
        });

        NavigationHelper.addScreen(getActivity(), categoryDialog);
    }


    @Override
    public void createNormalCtgMenuView(Object msg) {

        // Only SpecialStoreMain data is forwarded, into slot 0 under key "0".
        if(msg != null && msg instanceof SpecialStoreMain) {
            stickyController.updateStickyView(NORMAL_CTG_STICKY, "0", msg);
        }
    }
    @Override
    public void createScrollCtgMenuView(ArrayList<CtgTree> items) {
        // A null or empty category list leaves the scroll menu unchanged.
        if (items == null || items.size() == 0) {
            return;
        }
        stickyController.updateStickyView(NORMAL_CTG_STICKY, "1", items);
    }
    @Override
    public void createEmphasisMenuView(Object msg) {

        if(msg != null && msg instanceof SpecialStoreMain) {
            stickyController.updateStickyView(NORMAL_CTG_STICKY, "2", msg);
        }
    }
    @Override
    public void createCategoryTabView(ArrayList<CtgTree> tabList) {
        if(tabList == null) {
            return;
        }
        // Category tabs always go to slot 1 with an empty key, the same key
        // getCtgBestTabAdapterView uses to fetch the view.
        stickyController.updateStickyView(SCROLL_CTG_STICKY, "", tabList, true);
    }

    @Override
    public void setCtgTabKeyBlocking(boolean isBlocked) {
        stickyController.setKeyBlocking(SCROLL_CTG_STICKY, isBlocked);
    }

    @Override
    public void onNormalMenuClick(SpecialCtgNormalMenuView normalMenuView) {
        showNormalMenuCategory(normalMenuView);
    }

    @Override
    public void onSpecialStoreSearchClicked() {
        openSearchHome();
    }

    @Override
    public void onSpecialStoreShareClicked() {
        // 쉐어링 클릭
    }

    @Override
    public void onSpecialStoreCartClicked() {
        // 장바구니 클릭
    }

    @Override
    public void onSpecialStoreClipClicked() {
        // clip 클릭
    }

    @Override
    public void onNormalCtgBestMoreClick(BestItemData item) {

        // Returns quietly when any input is missing, and ClickUtils.checkDoubleClick drops rapid
        // repeat taps.
        if(item == null || presenter == null || spcShopId == null) return;
        if (ClickUtils.checkDoubleClick()) {
            return;
        }

        // Unlike the category clicks, this passes a fixed label string and the item's sort to the
        // sub-screen loader.
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), item.getDispCtgId(), spcShopId, presenter.getSpcShopNm(), "\uc804\ubb38\uad00_\uc11c\ube0c", item.getSort());
    }

    @Override
    public void onItemMoreClick(ArrayList<CornerDataListI> items, int position, int groupPosition) {

        if(items == null || presenter == null || moreHandler == null) return;
        if (ClickUtils.checkDoubleClick()) {
            return;
        }
        // The arguments are stored in handler fields before the message is sent. A second call
        // before the message is handled overwrites them, so only the latest values reach the
        // presenter.
        moreHandler.setMoreData(items, position, groupPosition);
        moreHandler.sendEmptyMessage(MSG_MORE_SELECT);
    }

    @Override
    public void onHolidayTabProductTabClick(int clickIndex, int tabIndex, int subTapIndex, String itemId) {
        if(presenter != null) {
            presenter.onHolidayTabProductTabSelected(clickIndex, tabIndex, subTapIndex);
        }
    }

    @Override
    public void onTopClick() {

        if(listRecycler == null)
            return;

        // Scrolls smoothly when the first visible item is at position 2 or less, and jumps
        // otherwise. For example, position 1 animates, while position 40 moves instantly.
        if(RecyclerHelper.findFirstVisibleItemPosition((RecyclerView)listRecycler.getScrollable()) <= 2) {
            listRecycler.smoothScrollToPosition(0);
        } else {
            listRecycler.scrollToPosition(0);
        }

        // The current tab resets to the first, and the tab sticky view is refreshed with no new
        // data.
        presenter.setCurCtgTabPos(0);

        stickyController.updateStickyView(SCROLL_CTG_STICKY, "", null, false);

    }

    @Override
    public void onCtgScrollMenuClick(CtgTree selectCtg) {

        // Skips navigation when the fragment has no activity, is being removed or is not added.
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        if(TextUtils.isEmpty(selectCtg.getDispCtgLinkUrl())) {
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), selectCtg.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
        } else {
            UrlOpener.INSTANCE.openUrl(selectCtg.getDispCtgLinkUrl().trim());
        }

    }

    @Override
    public void onCtgQuickMenuClick(CtgTree quickCtg) {

        if(quickCtg == null || presenter == null || spcShopId == null) return;
        if (ClickUtils.checkDoubleClick()) {
            return;
        }

        if(TextUtils.isEmpty(quickCtg.getDispCtgLinkUrl())) {
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), quickCtg.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
        }else {
            UrlOpener.INSTANCE.openUrl(quickCtg.getDispCtgLinkUrl().trim());
        }
    }

    @Override
    public void onSeasonCtgMoreClick(BestItemData item) {
        if(item == null || presenter == null || spcShopId == null) return;
        if (ClickUtils.checkDoubleClick()) {
            return;
        }
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), item.getDispCtgId(), spcShopId, presenter.getSpcShopNm(), "\uc804\ubb38\uad00_\uc11c\ube0c", item.getSort());
    }

    @Override
    public void setEmphasisViewMode(boolean mode) {

        // The controller is null when onAttach received a null context.
        if (stickyController == null) {
            return;
        }
        stickyController.setEmphasisViewMode(mode);
    }

    @Override
    public View getNormalCtgMenuView() {
        // The getters below return the views created for the matching slot and key pairs in
        // createStickyHeaderView.
        return stickyController.getStickyView(NORMAL_CTG_STICKY, "0");
    }

    @Override
    public View getScrollCtgMenuView() {
        return stickyController.getStickyView(NORMAL_CTG_STICKY, "1");
    }

    @Override
    public View getEmphasisMenuView() {
        return stickyController.getStickyView(NORMAL_CTG_STICKY, "2");
    }

    @Override
    public View getCtgBestTabAdapterView() {
        return stickyController.getStickyView(SCROLL_CTG_STICKY, "");
    }

    /**
     * The presenter reload is followed by requestApi and requestClipLayer.
     */
    public void refresh() {
        if(presenter != null) {
            presenter.refreshData();
        }
        requestApi();
        requestClipLayer();
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void reqRefreshCtgBestItem(int type) {
        // The type becomes the message code; codes other than the four MSG_ values are ignored by
        // MoreDataHandler.
        if(getActivity() == null || !isAdded() || isRemoving()) {
            return;
        }

        moreHandler.sendEmptyMessage(type);
    }

    @Override
    public boolean isFragmentRunning() {  //되고있나 재활용 되고있나
        return getActivity() != null && !isRemoving() && isAdded();
    }

    @Override
    public boolean isUniversalMode() {
        // 브랜드스토어 유니버셜 모드 고정
        return true;
    }

    /**
     * Maps the list's scroll position to the selected category tab. stickyView and stickyIndex are
     * only ever reset by init.
     */
    public class ScrollTabListener extends RecyclerView.OnScrollListener {

        public View stickyView;
        public int stickyIndex;

        public ScrollTabListener() {
            init();
        }

        public void init() {
            stickyView = null;
            stickyIndex = -1;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {

            int firstVisibleItemPosition = RecyclerHelper.findFirstVisibleItemPosition(recyclerView);
            int lastVisibleItemPosition = RecyclerHelper.findLastVisibleItemPosition(recyclerView);

            // The visible range is computed first, but nothing else runs without a presenter and
            // list.
            if (presenter == null || listRecycler == null)
                return;

            int firstItemPosition = presenter.getFirstCtgDataIndex();
            int tabPos = presenter.getCurCtgTabPos();
            ArrayList<BestItemData> bestList = presenter.getBestItemDataList();
            // With no best items there is nothing to page or map to tabs.
            if (bestList == null || bestList.size() == 0)
                return;

            // Prefetches when the last visible position is within two of the end. For example,
            // with a count of 50, the request fires from position 48, unless a load is already
            // running or there is no next page.
            if (lastVisibleItemPosition >= listRecycler.getModel().getCount() - 2
                    && !presenter.isDataLoading()
                    && presenter.getCtgBestHasNext()) {
                presenter.reqLoadingCtgBestItems();
            }

            // Bails while the list is still above the first category's title row, or while that
            // title position is unset (0 or below).
            if (firstVisibleItemPosition < bestList.get(firstItemPosition).getTitlePos() || bestList.get(firstItemPosition).getTitlePos() <= 0) {
                return;
            }

            int size = bestList.size();
            int tabPosNew = 0;

            // Walks the categories from the first category index and keeps the last one whose
            // title row is at or above the first visible item. It stops at the first title not yet
            // reached or unset. For example, with titles at 10, 20 and 30 and first visible 25,
            // the result is the index of the title at 20.
            for (int i = firstItemPosition; i < size; i++) {
                int titlePos = bestList.get(i).getTitlePos();
                if (titlePos > 0) {

                    // When the first visible row sits just above a title, the view just above the
                    // child of view type 36 is measured. If its bottom is above the tab bar's
                    // height, this category is chosen early; otherwise the previous one is chosen,
                    // clamped to 0. For example, a bottom of 40 against a height of 120 picks i.
                    if (firstVisibleItemPosition == (titlePos - 1)) {
                        View itemView = null;

                        for(int j = 0 ; j < recyclerView.getChildCount(); j++) {
                            RecyclerView.ViewHolder vh= recyclerView.getChildViewHolder(recyclerView.getChildAt(j));
                            // 뷰 타입 36 바로 위의 뷰를 기준으로 판단
                            if(vh != null && vh.getItemViewType() == 36){
                                itemView = recyclerView.getChildAt(j-1);
                                break;
                            }
                        }
                        // When no child of view type 36 is on screen, itemView stays null and the
                        // plain title comparison below decides.
                        if (itemView != null) {
                            if ((itemView.getTop() + itemView.getHeight()) < getCtgBestTabAdapterView().getHeight()) {
                                tabPosNew = i;
                                break;
                            } else {
                                tabPosNew = i - 1;
                                if (tabPosNew < 0) {
                                    tabPosNew = 0;
                                }
                                break;
                            }
                        }
                    }
                    if (firstVisibleItemPosition >= titlePos) {
                        tabPosNew = i;
                    } else {
                        break;
                    }
                } else {
                    break;
                }

            }
            // The presenter and the tab view are updated only when the mapped tab actually
            // changes.
            if (tabPos != tabPosNew) {
                Logger.d(tag, "tabPosNew: " + tabPosNew);
                presenter.setCurCtgTabPos(tabPosNew);
                stickyController.updateStickyView(SCROLL_CTG_STICKY, "", null, false);
            }
        }
    }

    private void updateClip() {
        stickyController.updateClip();
    }

    /**
     * Delivers presenter reload requests as messages on the handler's looper. MSG_MORE_SELECT
     * reads the fields set by setMoreData.
     */
    public class MoreDataHandler extends Handler
    {
        public int moreIndex;
        public int moreCount;
        public ArrayList<CornerDataListI> items;

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Messages that arrive after the fragment leaves its activity are dropped.
            if(getActivity() == null || !isAdded() || isRemoving()) {
                return;
            }

            if(presenter == null) {
                return;
            }
            if (msg.what == MSG_TAB_SELECT) {
                presenter.refreshCtgBestItems(msg.what, true);
            } else if (msg.what == MSG_MORE_SELECT) {
                presenter.onItemMore(items, moreIndex, moreCount);
            } else if (msg.what == MSG_AUTO_LOAD) {
                presenter.refreshCtgBestItems(msg.what, false);
            } else if(msg.what == MSG_CLEAR_ITEM_WITH_EMPTY) {
                presenter.refreshCtgBestItems(msg.what, true);
            }

        }
        /**
         * position is stored as moreIndex and groupPosition as moreCount, and they are passed to
         * presenter.onItemMore in that order.
         */
        public void setMoreData(ArrayList<CornerDataListI> items, int position, int groupPosition) {
            this.items = items;
            moreIndex = position;
            moreCount = groupPosition;
        }
    }

}
