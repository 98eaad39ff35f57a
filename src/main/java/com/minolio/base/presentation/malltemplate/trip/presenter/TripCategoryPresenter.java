/*
 * Builds and updates the list rows of a trip category screen, choosing package or activity request
 * classes by the flag passed to the constructor. loadListData fetches the main data,
 * getBaseItemList turns each typed section into list rows with log data from storeReactProvider,
 * and the rows are appended to the list. Corner clicks and more-clicks fetch one corner's products
 * and splice the new rows into the model in place, found by section marker, by row type or by
 * position. The loading flag is set before each request and cleared on every callback path.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.trip.ReqTripActivityMain;
import com.minolio.base.data.datastore.trip.ReqTripActivityTabItemData;
import com.minolio.base.data.datastore.trip.ReqTripPackageMain;
import com.minolio.base.data.datastore.trip.ReqTripPackageTabItemData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.CornrItemList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripCategory;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.minolio.base.data.entity.trip.TripCommonDataList;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ApiCallbacks;
import unnamed.CategoryTabItem;
import unnamed.CategoryTabItemUtil;
import unnamed.CornerClickListener;
import unnamed.BlankSpace;
import unnamed.FlightPlanShopUtil;
import unnamed.ImageSizeUtil;
import unnamed.ItemFinder;
import unnamed.ItemSection;
import unnamed.KeyValuePair;
import unnamed.ListItemData;
import unnamed.ListItemFactory;
import unnamed.ListModel;
import unnamed.LogBuilder;
import unnamed.CategoryRequest;
import unnamed.MoreClickData;
import unnamed.PlanShopGroup;
import unnamed.PlanShopUiData;
import unnamed.PresenterContext;
import unnamed.ProductData;
import unnamed.RequestParams;
import unnamed.StoreReactProvider;
import unnamed.StringUtils;
import unnamed.SwipeProductUnitFactory;
import unnamed.TripCategoryContract;
import unnamed.TripCategoryView;
import unnamed.ProductUnitFactory;

public class TripCategoryPresenter extends BaseListPresenter<TripCategoryView> implements TripCategoryContract, CornerClickListener {
    /**
     * Shared by every row builder, so each row's log data comes from one provider built on the
     * presenter's API context.
     */
    private final StoreReactProvider storeReactProvider;
    /**
     * Selects package or activity request classes in all three request methods, and is copied onto
     * main banner data before its row is built.
     */
    private boolean mIsScreenTypePackage;

    public TripCategoryPresenter(@NonNull TripCategoryView view, ListModel model, PresenterContext api, boolean mIsScreenTypePackage) {
        super(view, model, api);
        this.mIsScreenTypePackage = mIsScreenTypePackage;
        storeReactProvider = new StoreReactProvider(api);
    }

    /**
     * Walks the entries in server order and appends rows according to each entry's dataType, so
     * the list order follows the response. Entries with null data or null type, and unrecognised
     * types, add nothing. A null TripCategory or a null data list yields an empty list, never
     * null.
     */
    private ArrayList<ListItemData> getBaseItemList(TripCategory data) {
        ArrayList<ListItemData> baseListItem = new ArrayList<>();
        if (data == null) {
            return baseListItem;
        }

        ArrayList<TripCommonDataList<TripCategoryItem>> tripCommonDataList = data.getDataList();
        if (tripCommonDataList == null) {
            return baseListItem;
        }

        for (int i = 0; i < tripCommonDataList.size(); i++) {
            TripCommonDataList<TripCategoryItem> dataList = tripCommonDataList.get(i);
            TripCategoryItem dataItem = dataList.getData();
            String tareaCd = dataList.getTareaCd();
            String dataType = dataList.getDataType();

            if (dataItem == null || dataType == null) {
                continue;
            }

            // Each case adds rows only when its content is present. Several cases end with a
            // fixed-height spacer row that separates them from the next section.
            switch (dataType) {
                case "mainBanner":
                    //메인 배너 영역
                    if (dataItem.getBanrList() != null && dataItem.getBanrList().size() > 0) {
                        dataItem.setScreenTypePackage(mIsScreenTypePackage);
                        // The banner row carries default log data for this entry's tareaCd and is
                        // followed by a 40-high spacer.
                        ListItemFactory.setBaseItem(baseListItem, 17, dataItem, storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get());
                        setItemBlankView(baseListItem, 40);
                    }
                    break;
                case "areaCornr":
                    //코너 타이틀 및 상품 리스트 영역
                    if (dataItem.getBanrTitle() != null) {
                        ListItemFactory.setBaseItem(baseListItem, 18, dataItem.getBanrTitle());
                    }

                    // Only the first corner of areaCornrList gets product rows. The corner row of
                    // type 19 holds the whole item, and the block always closes with a row of type
                    // 25, which onItemMore later uses to find the block's end.
                    if (dataItem.getAreaCornrList() != null && dataItem.getAreaCornrList().size() > 0) {
                        ListItemFactory.setBaseItem(baseListItem, 19, dataItem);

                        AreaCornrList areaItem = dataItem.getAreaCornrList().get(0);
                        if (areaItem != null) {
                            if (areaItem.getItemList() != null && areaItem.getItemList().size() > 0) {
                                ProductUnitFactory.setProductUnitList(baseListItem, 20, areaItem.getItemList(), bridgeCallback);
                            } else {
                                // With no products an empty row of type 23 stands in, so the block
                                // still has the same start and end markers.
                                ListItemFactory.setEmptyData(baseListItem, 23);
                            }

                            // The more row of type 21 is added only when hasNext is exactly the
                            // string "true"; any other value, including null, omits it.
                            if ("true".equals(areaItem.getHasNext())) {
                                ListItemFactory.setBaseItem(baseListItem, 21, areaItem);
                            }
                            ListItemFactory.setEmptyData(baseListItem, 25);

                        }
                    }
                    break;
                //상품 리스트 데이터 타입
                case "item1":
                case "item2":
                    //SWIPE 형태 상품 컨텐츠
                    ArrayList<ItemUnit> productList = dataItem.getItemCornrList();
                    String title = dataItem.getItemCornrTitle() != null ? dataItem.getItemCornrTitle().getMainTitle01() : null;
                    // A swipe corner needs at least one product and a valid title. Missing either
                    // skips the whole section, title included.
                    if (productList != null && productList.size() > 0 && StringUtils.isValid(title)) {
                        setBanrItemUnit(baseListItem, 26, dataItem.getItemCornrTitle(), tareaCd, storeReactProvider);
                        ListItemFactory.setBaseItem(baseListItem, 7, SwipeProductUnitFactory.getSwipeProductUnitData(
                                productList, bridgeCallback, "COMPACT", null, (swipeProduct, adapterPosition) -> {
                                    ItemUnit product = swipeProduct.getData();
                                    if (product != null) {
                                        swipeProduct.setLogData(storeReactProvider.makeProductUnitReactBuilder(tareaCd, product, adapterPosition).setImpression(false, true).get());
                                    }

                                    return null;
                                }, true), storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get(),
                                ListItemFactory.getSpanCountFromViewType(7, true), -1);
                    }
                    break;

                case "planshop":
                    //Planshop 형태 컨텐츠
                    ArrayList<PlanShopList> planShopList = dataItem.getPlanshopList();
                    String planShopTitle = dataItem.getPlanshopTitle() != null ? dataItem.getPlanshopTitle().getMainTitle01() : null;

                    if (planShopList != null && !planShopList.isEmpty() && StringUtils.isValid(planShopTitle)) {
                        setBanrItemUnit(baseListItem, 26, dataItem.getPlanshopTitle(), tareaCd, storeReactProvider);
                        // FlightPlanShopUtil picks a grid or a swipe layout. Any other result
                        // leaves only the title row and the trailing spacer.
                        PlanShopUiData planShopUiData = FlightPlanShopUtil.getFlightPlanShopUiData(dataItem.getPlanshopList());
                        if (planShopUiData instanceof PlanShopUiData.Grid) {
                            List<PlanShopGroup> planShopGroupList = ((PlanShopUiData.Grid) planShopUiData).getItemList();

                            for (PlanShopGroup planShopGroup : planShopGroupList) {
                                // The position restarts at 0 for each group, so logs count within
                                // a group: the first product of the second group is logged at
                                // position 0.
                                int productPosition = 0;
                                for (ProductData productItem : planShopGroup.getProductList()) {
                                    LogBuilder.Builder builder = storeReactProvider.makeProductUnitReactBuilder(tareaCd, productItem, productPosition++);
                                    productItem.setLogData(builder != null ? builder.get() : null);
                                }

                                LogBuilder.Builder builder = storeReactProvider.makeBannerListReactBuilder(tareaCd, planShopGroup.getBanr().getOrigin());
                                // In the grid layout each group becomes its own row of type 30,
                                // with banner log data from the group's origin banner.
                                ListItemFactory.setBaseItem(baseListItem, 30, planShopGroup,
                                        builder != null ? builder.get() : null,
                                        ListItemFactory.getSpanCountFromViewType(7, true), -1);
                            }
                        } else if (planShopUiData instanceof PlanShopUiData.Swipe) {

                            PlanShopUiData.Swipe swipeUiData = (PlanShopUiData.Swipe) planShopUiData;
                            List<PlanShopGroup> planShopGroupList = swipeUiData.getSwipeData().getDataList();

                            // In the swipe layout each group gets its own banner log data, and a
                            // single row of type 29 then holds all groups together.
                            for (PlanShopGroup planShopGroup : planShopGroupList) {
                                int productPosition = 0;
                                for (ProductData productItem : planShopGroup.getProductList()) {
                                    LogBuilder.Builder builder = storeReactProvider.makeProductUnitReactBuilder(tareaCd, productItem, productPosition++);
                                    productItem.setLogData(builder != null ? builder.get() : null);
                                }

                                LogBuilder.Builder builder = storeReactProvider.makeBannerListReactBuilder(tareaCd, planShopGroup.getBanr().getOrigin());
                                planShopGroup.setSwipeLogData(builder != null ? builder.get() : null);
                            }
                            LogBuilder.Builder builder = storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null);
                            ListItemFactory.setBaseItem(baseListItem, 29,
                                    swipeUiData.getSwipeData(), builder != null ? builder.get() : null,
                                    ListItemFactory.getSpanCountFromViewType(7, true), -1);
                        }
                        setItemBlankView(baseListItem, 50);
                    }
                    break;
                case "tabItem":
                    //탭 상품 형태
                    setBanrItemUnit(baseListItem, 26, dataItem.getTabItemTitle(), tareaCd, storeReactProvider);
                    CategoryTabItem tabitem = CategoryTabItemUtil.getCategoryTabItem(dataItem.getTabItemCornrList());
                    if (tabitem != null) {
                        ListItemFactory.setBaseItem(baseListItem, 27, tabitem, storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get());
                        ArrayList<AreaCornrList> areaCornrLists = tabitem.getTabItemCornrList();
                        if (areaCornrLists != null && areaCornrLists.size() > 0) {
                            // Only the first tab's products are shown at first. Product and empty
                            // rows are tagged with TAB_CATEGORY_ITEMS so that onClickCornerItem
                            // can later find and replace them.
                            if (areaCornrLists.get(0).getItemList() == null || areaCornrLists.get(0).getItemList().isEmpty()) {
                                setItemEmptyView(baseListItem, ItemSection.TAB_CATEGORY_ITEMS);
                            } else {
                                ListItemFactory.setBaseItem(baseListItem, ItemSection.TAB_CATEGORY_ITEMS, 7, SwipeProductUnitFactory.getSwipeProductUnitData(
                                        areaCornrLists.get(0).getItemList(), bridgeCallback, "COMPACT", null, (swipeProduct, adapterPosition) -> {
                                            ItemUnit product = swipeProduct.getData();
                                            if (product != null) {
                                                swipeProduct.setLogData(storeReactProvider.makeProductUnitReactBuilder(tareaCd, product, adapterPosition).setImpression(false, true).get());
                                            }

                                            return null;
                                        }, true), storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get(),
                                        ListItemFactory.getSpanCountFromViewType(7, true), -1);
                                setItemBlankView(baseListItem, 50);
                            }
                        } else {
                            setItemEmptyView(baseListItem, ItemSection.TAB_CATEGORY_ITEMS);
                        }
                    }
                    break;
                case "bottomBanner":
                    //하단 배너 영역
                    if (dataItem.getBanrList() != null && dataItem.getBanrList().size() > 0) {
                        // The bottom banner is preceded by an empty row of type 24 that carries
                        // "20".
                        ListItemFactory.setEmptyData(baseListItem, 24, "20");
                        ListItemFactory.setBaseItem(baseListItem, 22, dataItem.getBanrList());
                    }
                    break;
            }
        }

        return baseListItem;
    }

    /**
     * A start position of 0 or less clears the whole list instead of removing a range.
     */
    private void releaseScreen(int startPosition, int endPosition) {
        if (startPosition > 0) {
            removeData_fromTo(startPosition, endPosition);
        } else {
            clearAndNotifyOnChange();
        }
    }

    /**
     * 배너형 이미지형태 타이틀
     */
    private void setBanrItemUnit(ArrayList<ListItemData> baseList, int viewType, BannerList bannerList, String tareaCd, StoreReactProvider storeReactProvider) {
        if (bannerList != null) {
            ListItemFactory.setBaseItem(baseList, viewType, bannerList, storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get());
        }
    }

    /**
     * ViewType별 BlankSpace View
     */
    private void setItemBlankView(ArrayList<ListItemData> baseList, int size) {
        // Adds a spacer of width 375 and the given height as a row of type 31.
        ListItemFactory.setBaseItem(baseList, 31, new BlankSpace(375, size));
    }

    private void setItemEmptyView(ArrayList<ListItemData> baseList, Object objData) {
        // The empty row carries the section marker, so it can be located and replaced just like
        // product rows.
        ListItemFactory.setEmptyData(baseList, objData, 28);
    }

    /**
     * New rows are appended to the existing list rather than replacing it.
     */
    public void doResultLoadListData(GetCommonData<TripCategory> data) {
        ArrayList<ListItemData> baseItem = getBaseItemList(data.getData());
        addDataANDUpdateView(baseItem, false);
    }

    @Override
    public void loadListData(int cornrSetId, String... value) {
        setLoading(true);

        DataStoreRequest req;
        if (mIsScreenTypePackage) {
            req = new ReqTripPackageMain();
        } else {
            req = new ReqTripActivityMain();
        }

        RequestParams params = RequestParams.create();
        // Both the site number and the item image width come from the current display mall and
        // device at call time.
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());
        req.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
                params, new ApiCallbacks.ResultCallback<CategoryRequest, GetCommonData<TripCategory>>() {
                    @Override
                    public boolean onResultError(CategoryRequest error, GetCommonData<TripCategory> data) {
                        setLoading(false);
                        return super.onResultError(error, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isSuccess, CategoryRequest error, GetCommonData<TripCategory> data) {
                        // A missing body only stops loading; the list is left unchanged.
                        if (data == null || data.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        //서버 데이터 Adapter 셋팅
                        doResultLoadListData(data);
                        setLoading(false);
                    }
                });
    }

    /**
     * 코너 클릭 이벤트 - 선택한 코너의 상품 목록을 조회
     */
    @Override
    public void onClickCornerItem(@NonNull AreaCornrList item) {
        setLoading(true);
        // The loading view is shown here, and both callbacks hide it only if it is still showing.
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", "7013");
        params.put("cornrSetId", item.getCornrSetId());

        DataStoreRequest req;
        if (mIsScreenTypePackage) {
            req = new ReqTripPackageTabItemData();
        } else {
            req = new ReqTripActivityTabItemData();
        }

        req.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
                params, new ApiCallbacks.ResultCallback<CategoryRequest, GetCommonData<CornrItemList>>() {

                    @Override
                    public boolean onResultError(CategoryRequest error, GetCommonData<CornrItemList> data) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }

                        // On error the whole model is cleared, not just the corner, and paging is
                        // turned off before the view updates.
                        setHasNext(false);
                        getModel().clearItems();
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(error, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isSuccess, CategoryRequest error, GetCommonData<CornrItemList> data) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }

                        if (data == null || data.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        ArrayList<ListItemData> arr = new ArrayList<>();
                        CornrItemList body = data.getData();
                        // The body is non-null here because of the earlier check. Its tareaCd is
                        // captured by the log lambda below.
                        String tareaCd = body != null ? body.getTareaCd() : "";
                        ArrayList<ItemUnit> productItems = body != null ? body.getItemList() : null;

                        if (productItems == null || productItems.isEmpty()) {
                            setItemEmptyView(arr, ItemSection.TAB_CATEGORY_ITEMS);
                        } else {
                            ListItemFactory.setBaseItem(arr, ItemSection.TAB_CATEGORY_ITEMS, 7, SwipeProductUnitFactory.getSwipeProductUnitData(
                                    productItems, bridgeCallback, "COMPACT", null, (swipeProduct, adapterPosition) -> {
                                        ItemUnit product = swipeProduct.getData();
                                        if (product != null) {
                                            swipeProduct.setLogData(storeReactProvider.makeProductUnitReactBuilder(tareaCd, product, adapterPosition).setImpression(false, true).get());
                                        }

                                        return null;
                                    }, true), storeReactProvider.makeDefaultReactBuilder(tareaCd, null, null, null).get(),
                                    ListItemFactory.getSpanCountFromViewType(7, true), -1);
                        }

                        // Looks up the current TAB_CATEGORY_ITEMS block. If one is found, a row is
                        // removed at its start and the new rows are inserted there; otherwise the
                        // new rows are appended at the end of the list.
                        KeyValuePair<Integer, Integer> poeitions = ItemFinder.findTargetSectionStartEndPosition(getModel().getItems(), getModel().getItemLastPosition(), ItemSection.TAB_CATEGORY_ITEMS);
                        if (poeitions.getFirst() > -1) {
                            getModel().removeAtDataArea(poeitions.getFirst());
                            getModel().addItemsAtDataArea(poeitions.getFirst(), arr);   //지정한 위치로 데이터 추가
                        } else {
                            getModel().addItems(arr);
                        }

                        getView().updateListView();
                        setLoading(false);
                    }
                });
    }

    @Override
    public void onItemMore(AreaCornrList item, int removePosition) {
        setLoading(true);
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", "7013");
        params.put("cornrSetId", item.getCornrSetId());

        // The page counter on the item advances before the request is sent and stays advanced even
        // if the request fails, e.g. "1" becomes "2" and is sent as "2". A non-numeric page throws
        // NumberFormatException before any request is made.
        int page = Integer.parseInt(item.getPage());
        page++;
        item.setPage(String.valueOf(page));
        params.put("page", item.getPage());
        params.put("pageSize", item.getPageSize());
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        // A sort is sent only when the item has a non-empty filter id.
        if (!TextUtils.isEmpty(item.getFilterId())) {
            params.put("sort", item.getFilterId());
        }

        DataStoreRequest req;
        if (mIsScreenTypePackage) {
            req = new ReqTripPackageTabItemData();
        } else {
            req = new ReqTripActivityTabItemData();
        }

        req.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
                params, new ApiCallbacks.ResultCallback<CategoryRequest, GetCommonData<CornrItemList>>() {
                    @Override
                    public boolean onResultError(CategoryRequest error, GetCommonData<CornrItemList> data) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }

                        setHasNext(false);
                        getModel().clearItems();
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(error, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isSuccess, CategoryRequest error, GetCommonData<CornrItemList> data) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }

                        if (data == null || data.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        ArrayList<ListItemData> arr = new ArrayList<>();
                        CornrItemList body = data.getData();
                        // A removePosition of -1 rebuilds the whole corner block, for example
                        // after a sort change. Any other value appends the next page at that row.
                        if (removePosition == -1) {
                            int dataPosition = -1;
                            int itemLastPosition = -1;
                            // Finds the first corner row of type 19; the replacement starts at the
                            // row just after it.
                            for (int i = 0; i < getModel().getCount(); i++) {
                                ListItemData itemData = getModel().getItemAtDataArea(i);
                                if (itemData.getViewType() == 19) {
                                    // 코너 영역 바로 다음 위치부터 교체
                                    dataPosition = i + 1;
                                    break;
                                }
                            }

                            if (dataPosition != -1) {
                                // The block ends at the row of type 25. For example, a corner row
                                // at 3 and a closing row at 10 remove the range from 4 to 10, and
                                // the new rows go in at 4.
                                itemLastPosition = getModel().getItemPositionAtDataArea(25);
                                releaseScreen(dataPosition, itemLastPosition);
                            }

                            // When no corner row exists, nothing is removed or added and the list
                            // only refreshes.
                            if (dataPosition != -1) {
                                if (body.getItemList() != null && body.getItemList().size() > 0) {
                                    ProductUnitFactory.setProductUnitList(arr, 20, body.getItemList(), bridgeCallback);
                                    // hasNext is copied onto the item before the more row is
                                    // built, so that row reflects the newly fetched page.
                                    item.setHasNext(body.getHasNext());
                                    ListItemFactory.setBaseItem(arr, 21, item);
                                } else {
                                    ListItemFactory.setEmptyData(arr, 23);
                                }

                                ListItemFactory.setEmptyData(arr, 25);
                                getModel().addItemsAtList(dataPosition, arr);
                            }
                        } else {
                            //'더보기' 클릭시 이전 데이터 remove로 삭제 처리
                            if (!"true".equals(body.getHasNext()) || (body.getItemList() != null && body.getItemList().size() > 0)) {
                                // With no further page, or when new products arrive, the more
                                // button at removePosition is dropped and any new products take
                                // its place.
                                getModel().removeAtList(removePosition);
                            }
                            // New products go in where the more row was, with a new more row after
                            // them only when hasNext is "true". If hasNext is "true" but no
                            // products arrived, the list is left untouched.
                            if (body.getItemList() != null && body.getItemList().size() > 0) {
                                ProductUnitFactory.setProductUnitList(arr, 20, body.getItemList(), bridgeCallback);
                                if ("true".equals(body.getHasNext())) {
                                    ListItemFactory.setBaseItem(arr, 21, item);
                                }

                                getModel().addItemsAtList(removePosition, arr);
                            }
                        }

                        // Both branches end by refreshing the list and clearing the loading flag,
                        // even when no rows changed.
                        getView().updateListView();
                        setLoading(false);
                    }
                });
    }

    @Override
    public void onItemMoreClick(@NonNull MoreClickData clickData) {
    }

    @Override
    public void refreshData() {
        // The view is refreshed before the base presenter reloads its data.
        getView().refresh();
        super.refreshData();
    }
}
