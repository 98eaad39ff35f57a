/*
 * Builds and maintains the rows of a hotel tab of a trip list. loadListData fetches the main
 * payload, and getBaseItemList turns each server section into typed rows through ListItemFactory,
 * each row carrying reaction log data from StoreReactProvider. Paging buttons go through the
 * loadDataMore overloads and loadFlightDataMore, which remove the tapped button row at its
 * position and insert the next page there. onItemMore and onPopularHotel instead rebuild a whole
 * hotel section found between marker rows (27 or 31, up to spacer 40 or 41). popularHotelIndex and
 * specialPriceHotelIndex carry running item offsets across these calls, popularTabId carries the
 * chosen popular tab, and dataTypeId tells the AreaCornrList paging callback which section it
 * serves.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.datastore.DataStoreRequest.SiteRequestConfig;
import com.minolio.base.data.datastore.trip.ReqTripHotelMain;
import com.minolio.base.data.datastore.trip.ReqTripHotelMainMoreData;
import com.minolio.base.data.datastore.trip.ReqTripHotelPopularData;
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.TripHotelMain;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripMainList;
import com.minolio.base.data.entity.trip.flight.TripTab;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.ImageSizeUtil;
import unnamed.ListItemData;
import unnamed.ListItemFactory;
import unnamed.ListModel;
import unnamed.PresenterContext;
import unnamed.ProductUnitUtil;
import unnamed.RequestParams;
import unnamed.StoreReactProvider;
import unnamed.TripFlightActions;
import unnamed.TripHotelActions;
import unnamed.TripHotelView;

public class TripHotelPresenter extends BaseListPresenter<TripHotelView>
        implements TripHotelActions, TripFlightActions {
    /**
     * When true, a successful main load clears the model's items before the new rows are added, so
     * the list is replaced instead of appended to. It starts false.
     */
    private boolean isTabClicked = false;
    /**
     * Tab id sent as popuTabId with popular-hotel requests. It is taken from the tab marked "Y"
     * while building the list, or from the tab id given to onPopularHotel or onItemMore. It starts
     * empty until one of those sets it.
     */
    private String popularTabId = "";

    /**
     * Builds the reaction log data attached to each row; every builder call below ends in get() to
     * produce the value that ListItemFactory stores with the row.
     */
    private final StoreReactProvider storeReactProvider;
    /**
     * Holds the category id last passed to onTabChange.
     */
    private String mainTabId = "";
    /**
     * Running offset of popular-hotel items already shown. Each item's log position is this value
     * plus its index in the current page, so positions continue across pages. Example: a first
     * page of 30 with hasNext "true" leaves 30 here, so the next page's first item is logged at
     * 30. refreshData, onItemMore and onPopularHotel set it back to 0.
     */
    private int popularHotelIndex = 0;
    /**
     * Same running offset as popularHotelIndex, kept for the special-price hotel section and its
     * rows 28 and 29.
     */
    private int specialPriceHotelIndex = 0;
    /**
     * Section type of the last paging request from onItemMore or the AreaCornrList loadDataMore.
     * That callback reads this field when the response arrives, not the value at request time, so
     * a later call in between changes which branch handles the response.
     */
    private String dataTypeId = "";

    /** 생성자 입니다. */
    public TripHotelPresenter(@NonNull TripHotelView view,
                              ListModel model,
                              PresenterContext presenterContext) {
        super(view, model, presenterContext);

        storeReactProvider = new StoreReactProvider(presenterContext);
    }

    /** 리스트 정보를 구성한다. */
    private ArrayList<ListItemData> getBaseItemList(TripHotelMain dataList) {

        // Walks the server sections in order and appends rows for each, choosing the view type
        // numbers by the section's dataType string. Unknown types add nothing, and so do sections
        // with a null data item or null type. A null payload or a null section list gives an empty
        // list, never null.
        ArrayList<ListItemData> baseItemList = new ArrayList<>();

        if (dataList == null) { return baseItemList; }

        ArrayList<TripMainList> baseList = dataList.getDataList();

        if (baseList == null) {
            return baseItemList;
        }

        for (int bi = 0; bi < baseList.size(); bi++) {
            TripMainList mainList = baseList.get(bi);
            TripMainItem mainItem = mainList.getData();
            String type = mainList.getDataType();
            if (mainItem == null || type == null) {
                continue;
            }
            /* 서버에서 전달해주는 타입 읽어서 처리 */
            switch (type) {
                case "topLineBanner":
                    if(mainItem.getHotelBanrList() != null && mainItem.getHotelBanrList().size() > 0) {
                        // The top banner row is added only when the hotel banner list has entries;
                        // otherwise the section leaves no row at all.
                        ListItemFactory.setBaseItem(baseItemList, 20, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000001",null, null, null).get());
                    }
                    break;
                case "hotelSearchBtnList":
                    //호텔 검색 버튼
                    if(mainItem.getBanrList() != null && mainItem.getBanrList().size() > 0) {
                        // The search section adds two rows from the same item: 18 with log data
                        // and 19 without.
                        ListItemFactory.setBaseItem(baseItemList, 18,mainItem , storeReactProvider.makeDefaultReactBuilder("00215_000000001",null, null, null).get());
                        ListItemFactory.setBaseItem(baseItemList, 19, mainItem);
                    }
                    break;
                case "hotelTopInfo":
                    // hotelTopInfo is added without any list check, so a present item always
                    // yields row 17.
                    ListItemFactory.setBaseItem(baseItemList, 17, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000564", null, null, null).get());
                    break;
                case "rewdInfo":
                    ListItemFactory.setBaseItem(baseItemList, 21, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000001", null, null, null).get());
                    break;
                case "popularTrip":
                    // The title row 24 appears only together with a non-empty trip list; a title
                    // with an empty list shows nothing.
                    if (mainItem.getTripIndexList() != null && mainItem.getTripIndexList().size() > 0) {
                        if(mainItem.getBanrTitle() != null) {
                            ListItemFactory.setBaseItem(baseItemList, 24, mainItem.getBanrTitle());
                        }
                        ListItemFactory.setBaseItem(baseItemList, 25, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000002",null, null, null).get());

                    }
                    break;
                case "specialPriceHotel":
                    // ㅇㅇ도시 빡특가 호텔
                    if(mainItem.getBanrTitle() != null) {
                        ListItemFactory.setBaseItem(baseItemList, 26, mainItem.getBanrTitle());
                    }
                    // This spacer is added even when the area list is empty, so the title and a 30
                    // spacer can stand alone.
                    ListItemFactory.setEmptyData(baseItemList, 38, "30");

                    if(mainItem.getAreaCornrList() != null && mainItem.getAreaCornrList().size() > 0) {
                        // Row 27 is the start marker that onItemMore looks up; everything after it
                        // up to the 40 spacer below is the part that onItemMore replaces. Keep 27
                        // and 40 as the bounds if rows are added here.
                        ListItemFactory.setBaseItem(baseItemList, 27, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000835",null, null, null).get());
                        ListItemFactory.setEmptyData(baseItemList, 38, "24");

                        // Only the first area of the list is shown; any further areas are ignored.
                        AreaCornrList hotelAreaList = mainItem.getAreaCornrList().get(0);

                        if(hotelAreaList.getHotelItemList() != null && hotelAreaList.getHotelItemList().size() > 0) {
                            ListItemFactory.setEmptyData(baseItemList, 43, "40");
                            for(int hi = 0; hi < hotelAreaList.getHotelItemList().size(); hi++) {
                                HotelItemUnit hotelUnit = hotelAreaList.getHotelItemList().get(hi);
                                // Items are logged at specialPriceHotelIndex plus their index.
                                // With the offset at 0 and three items, they get 0, 1 and 2.
                                hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback));
                                ListItemFactory.setBaseItem(baseItemList, 28, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000835", hotelUnit, (specialPriceHotelIndex+hi)).get());
                            }
                            // Only the exact string "true" counts; null or any other value means
                            // no more button. The offset grows only when a more button is added.
                            // Example: 20 items with hasNext "true" moves the offset from 0 to 20,
                            // so the next page's items are logged from 20.
                            if("true".equals(hotelAreaList.getHasNext())) {
                                ListItemFactory.setBaseItem(baseItemList, 29, hotelAreaList, storeReactProvider.makeDefaultReactBuilder("00215_000000835",null, null, null).get()); // 하단 더보기 버튼
                                specialPriceHotelIndex += hotelAreaList.getHotelItemList().size();
                            }
                        } else {
                            // With no hotels, a padding row replaces the 43 spacer and the item
                            // rows.
                            ListItemFactory.setEmptyData(baseItemList, 39, "paddingTop");
                        }
                        // Spacer 40 closes the section and is the end marker that onItemMore finds
                        // with getItemPositionAtDataArea(40).
                        ListItemFactory.setEmptyData(baseItemList, 40);
                    }

                    break;
                case "popularHotel":
                    // ㅇㅇ도시 인기 호텔
                    if(mainItem.getHotelTabList() != null && mainItem.getHotelTabList().size() > 0) {
                        // Every tab is checked, so when several are marked "Y" the last one wins.
                        // When none is marked, popularTabId keeps its earlier value.
                        for (TripTab tab : mainItem.getHotelTabList()) {
                            if(tab.getChkYn().equals("Y")) {
                                this.popularTabId = tab.getTabId();
                            }
                        }
                    }
                    if(mainItem.getBanrTitle() != null) {
                        // Unlike the special-price title, row 30 gets the whole item and not only
                        // the title.
                        ListItemFactory.setBaseItem(baseItemList, 30, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                    }
                    ListItemFactory.setEmptyData(baseItemList, 38, "30");

                    if(mainItem.getAreaCornrList() != null && mainItem.getAreaCornrList().size() > 0) {
                        // Row 31 is the start marker for onItemMore (rows after it) and for
                        // onPopularHotel (from it on); spacer 41 below is the end marker for both.
                        ListItemFactory.setBaseItem(baseItemList, 31, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                        ListItemFactory.setEmptyData(baseItemList, 38, "24");

                        AreaCornrList hotelAreaList = mainItem.getAreaCornrList().get(0);

                        if(hotelAreaList.getHotelItemList() != null && hotelAreaList.getHotelItemList().size() > 0) {
                            ListItemFactory.setEmptyData(baseItemList, 43, "40");
                            for(int hi = 0; hi < hotelAreaList.getHotelItemList().size(); hi++) {
                                HotelItemUnit hotelUnit = hotelAreaList.getHotelItemList().get(hi);
                                // This overload of getProductUnitData also gets the running
                                // position, unlike the special-price call above.
                                hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback, popularHotelIndex+hi));
                                ListItemFactory.setBaseItem(baseItemList, 32, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000796", hotelUnit,(popularHotelIndex+hi)).get());
                            }
                            if("true".equals(hotelAreaList.getHasNext())) {
                                ListItemFactory.setBaseItem(baseItemList, 33, hotelAreaList, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get()); // 하단 더보기 버튼
                                popularHotelIndex += hotelAreaList.getHotelItemList().size();

                            }
                        }else {
                            ListItemFactory.setEmptyData(baseItemList, 39, "paddingTop");
                        }
                        ListItemFactory.setEmptyData(baseItemList, 41); // 뒷 공백
                    }

                    break;
                case "theme":
                case "planShop":
                    if( mainItem.getBanrList() != null && mainItem.getBanrList().size()>0) {
                        if(mainItem.getBanrTitle() != null) {
                            ListItemFactory.setBaseItem(baseItemList, 34, mainItem.getBanrTitle(), storeReactProvider.makeDefaultReactBuilder("00215_000000113",null, null, null).get());
                        }

                        // Only the banner at index 0 is flagged as the first item.
                        for(int pt = 0; pt < mainItem.getBanrList().size(); pt++) {
                            BannerList bannerItem = mainItem.getBanrList().get(pt);
                            if(pt == 0) {
                                bannerItem.setFirstItem(true);
                            }
                            ListItemFactory.setBaseItem(baseItemList, 35, bannerItem, storeReactProvider.makeDefaultReactBuilder("00215_000000113", new ReactingLogData.LogParam("pnshop", bannerItem.getId()), null, null).get());
                        }
                        if("true".equals(mainItem.getHasNext())) {
                            // Both types share the banner rows; only the more row differs: theme
                            // gets 36 without log data, planShop gets 42 with log data.
                            if(type.equals("theme")) {
                                ListItemFactory.setBaseItem(baseItemList, 36, mainItem);
                            }else if(type.equals("planShop")) {
                                ListItemFactory.setBaseItem(baseItemList, 42, mainItem, storeReactProvider.makeDefaultReactBuilder("00215_000000113",null, null, null).get());
                            }
                        }
                    }

                    break;
                case "questionBtn":
                case "noticeBtn":
                    if(mainItem.getBanrTitle() != null) {
                        // The 86 spacer goes above a noticeBtn row but below a questionBtn row, so
                        // their relative order shapes the spacing.
                        if(type.equals("noticeBtn")) {
                            ListItemFactory.setEmptyData(baseItemList, 38, "86");
                        }

                        ListItemFactory.setBaseItem(baseItemList, 37, mainItem.getBanrTitle(), storeReactProvider.makeDefaultReactBuilder("00215_000000622",null, null, null).get());

                        if(type.equals("questionBtn")) {
                            ListItemFactory.setEmptyData(baseItemList, 38, "86");
                        }
                    }

                    break;
            }
        }

        return baseItemList;
    }

    /** 해당 영역의 데이터를 삭제한다. */
    private void releaseScreen(int startPosition, int last) {
        // A start of 0 or less clears the whole list instead of a range. The callers return
        // before this when a marker is missing.
        if (startPosition > 0) {
            removeData_fromTo(startPosition, last);
        } else {
            clearAndNotifyOnChange();
        }
    }

    /** 메인 데이터 결과를 리스트에 반영한다. */
    public void doResultLoadListData(GetCommonData<TripHotelMain> dataContainer) {
        // Builds rows from the payload and appends them through addDataANDUpdateView.
        ArrayList<ListItemData> itemList = getBaseItemList(dataContainer.getData());

        addDataANDUpdateView(itemList, false);
    }

    /** 리스트 데이터를 조회한다. */
    @Override
    public void loadListData(int page, String... args) {
        // The loading flag is raised before the request; the error path, the empty-data path and
        // the success path each lower it again.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        new ReqTripHotelMain()
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), requestParams, new ApiCallbacks.ResultCallback<ReqTripHotelMain, GetCommonData<TripHotelMain>>(){
                    @Override
                    public boolean onResultError(ReqTripHotelMain requester, GetCommonData<TripHotelMain> dataContainer) {
                        // Both callbacks hide the loading view only if it is showing, so they work
                        // whether or not a caller showed it.
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setLoading(false);

                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripHotelMain requester, GetCommonData<TripHotelMain> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        // An empty response lowers the loading flag and leaves the current list as
                        // it is.
                        if (dataContainer == null || dataContainer.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        // Clearing happens only after a usable response has arrived, so a failed
                        // reload does not empty the list.
                        if (TripHotelPresenter.this.isTabClicked) {
                            getModel().clearItems();
                        }

                        doResultLoadListData(dataContainer);

                        setLoading(false);
                    }
                });
    }

    @Override
    public void onTabChange(String cateGoryId) {
        mainTabId = cateGoryId;
    }

    @Override
    public void refreshData() {
        // The offsets are reset before super.refreshData so rows rebuilt by the reload log their
        // positions from 0 again.
        mLoadDataParams = null;
        popularHotelIndex = 0;
        specialPriceHotelIndex = 0;
        super.refreshData();
    }

    @Override
    public void loadDataMore(final TripMainItem dataItem, final int position) {
        // Pages the section of a TripMainItem more row. The tapped row at position is removed, and
        // the new items plus any new more button are inserted in its place.
        getView().showLoadingView();

        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());

        // The type comes from dataType, then typeId, then the view type of the tapped row.
        // Example: with both strings empty and row 29 at position, the type is
        // "specialPriceHotel"; any other row there gives "popularHotel".
        String type = (!TextUtils.isEmpty(dataItem.getDataType())) ? dataItem.getDataType()
                : (!TextUtils.isEmpty(dataItem.getTypeId())) ? dataItem.getTypeId()
                : (getModel().getItemAtDataArea(position).getViewType() == 29) ? "specialPriceHotel" // ㅇㅇ도시 빡특가 호텔
                : "popularHotel"; // ㅇㅇ도시 인기 호텔

        reqParams.put("dataType", type);

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("specialPriceHotel")) {
                // Special-price pages are keyed by cityId, popular pages by indexId plus the
                // popular tab.
                reqParams.put("cityId", dataItem.getCityId());//빡특가 호텔
            } else if (type.equals("popularHotel")) {//인기 호텔
                reqParams.put("indexId", dataItem.getIndexId());
                reqParams.put("popuTabId", dataItem.getPopuTabId());
            }
        }

        if(!TextUtils.isEmpty(dataItem.getPage())) {
            // The page is advanced on the item itself before the request, so "2" becomes "3" and
            // stays advanced even if the request fails. A non-numeric page makes Integer.parseInt
            // throw NumberFormatException.
            dataItem.setPage( String.valueOf( (Integer.parseInt( dataItem.getPage()) + 1) ) );
            reqParams.put("page", dataItem.getPage());
        }

        if(!TextUtils.isEmpty(dataItem.getPageSize())) {
            reqParams.put("pageSize", dataItem.getPageSize());
        }else {
            // Without a page size on the item, "30" is sent.
            reqParams.put("pageSize", "30");
        }

        new ReqTripHotelMainMoreData()
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), reqParams, new ApiCallbacks.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>(){
                    @Override
                    public boolean onResultError(ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        // An error stops further paging through setHasNext(false) as well as
                        // lowering the loading flag.
                        setHasNext(false);
                        setLoading(false);
                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if(dataContainer != null && dataContainer.getData() != null) {
                            ArrayList<ListItemData> itemList = new ArrayList<>();
                            TripMainItem data = dataContainer.getData();

                            if ("popularTrip".equals(type)) {//top20
                                // The popularTrip page is handed to the view; the list model is
                                // not touched here, though updateListView below still runs.
                                getView().moreTop20Data(data);
                            } else if ("specialPriceHotel".equals(type)) {//빡특가
                                // 기존 리스트중에 해당 ITEM 포지션 삭제
                                getModel().removeAtList(position);

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback));
                                        // Logging continues from the current offset, so these
                                        // items follow the ones already shown.
                                        ListItemFactory.setBaseItem(itemList, 28, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000835", hotelUnit, (specialPriceHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if ("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 29, data, storeReactProvider.makeDefaultReactBuilder("00215_000000835",null, null, null).get());
                                        specialPriceHotelIndex += data.getHotelItemList().size();
                                    }

                                    // Inserting at the removed row's position puts the new items
                                    // where the button was. With no items, the button is removed
                                    // and nothing replaces it.
                                    getModel().addItemsAtList(position, itemList);
                                }

                            } else if ("popularHotel".equals(type)) { //인기 호텔
                                // 기존 리스트중에 해당 ITEM 포지션 삭제
                                getModel().removeAtList(position);

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback, popularHotelIndex+hi));
                                        // Same as the special-price branch, with rows 32 and 33
                                        // and the popular offset.
                                        ListItemFactory.setBaseItem(itemList, 32, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000796",hotelUnit, (popularHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if ("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 33, data, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                                        popularHotelIndex += data.getHotelItemList().size();
                                    }

                                    getModel().addItemsAtList(position, itemList);
                                }

                            } else if ("planShop".equals(type)) {//기획전 Top
                                getModel().removeAtList(position);
                                // Plan-shop banners replace the tapped row the same way, with a
                                // new 42 more row when the server reports more.
                                for(BannerList bannerItem : data.getBanrList()) {
                                    // 리액션로깅
                                    ListItemFactory.setBaseItem(itemList, 35, bannerItem, storeReactProvider.makeDefaultReactBuilder("00215_000000113", new ReactingLogData.LogParam("pnshop", bannerItem.getId()), null, null).get());
                                }

                                // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                if ("true".equals(data.getHasNext())) {
                                    ListItemFactory.setBaseItem(itemList, 42, data, storeReactProvider.makeDefaultReactBuilder("00215_000000113",null, null, null).get());
                                }

                                getModel().addItemsAtList(position, itemList);
                            }

                            // The view refresh and loading reset run only when the response
                            // carried data.
                            getView().updateListView();
                            setLoading(false);
                        }
                    }
                });
    }

    @Override
    public void onItemMore(final TripMainItem dataItem, final AreaCornrList cornrItem, final int cornIndex, String tabId, final int viewType) {
        // Rebuilds a whole hotel section, as after picking another area or tab, instead of
        // appending a page.
        getView().showLoadingView();

        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());

        // The type is copied into a final local for the callback and also into dataTypeId.
        final String type = dataItem.getTypeId();
        dataTypeId = dataItem.getTypeId();
        reqParams.put("dataType", dataItem.getTypeId());

        // Header rows 27 and 31 restart the section, so no page or item page size is sent for
        // them; other view types advance the item's page as in loadDataMore.
        if(!TextUtils.isEmpty(dataItem.getPage()) && (viewType != 27
                && viewType != 31)) {
            dataItem.setPage( String.valueOf( (Integer.parseInt( dataItem.getPage()) + 1) ) );
            reqParams.put("page", dataItem.getPage());
        }

        if(!TextUtils.isEmpty(dataItem.getPageSize())  && (viewType != 27
                && viewType != 31)) {
            reqParams.put("pageSize", dataItem.getPageSize());
        }

        // For the popular title and header rows, a given tab id becomes the remembered tab; an
        // empty one falls back to the last remembered tab.
        if(viewType == 30 //ㅇㅇ도시 인기 호텔
                || viewType == 31) {
            if(!TextUtils.isEmpty(tabId)) {
                popularTabId = tabId;
                reqParams.put("popuTabId", tabId);
            } else {
                reqParams.put("popuTabId", popularTabId);
            }
        }

        // The corner's set id is sent as cityId from the special-price header and as indexId from
        // the popular header. A corner also decides pageSize, with "30" when it has none.
        if(cornrItem != null) {
            if(viewType == 27) {
                reqParams.put("cityId", cornrItem.getCornrSetId());
            } else if(viewType == 31) {
                reqParams.put("indexId", cornrItem.getCornrSetId());
            }

            if(!TextUtils.isEmpty(cornrItem.getPageSize())) {
                reqParams.put("pageSize", cornrItem.getPageSize());
            }else {
                reqParams.put("pageSize", "30");
            }
        }

        new ReqTripHotelMainMoreData()
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), reqParams, new ApiCallbacks.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>(){
                    @Override
                    public boolean onResultError(ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setHasNext(false);
                        setLoading(false);
                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if(dataContainer != null && dataContainer.getData() != null) {
                            int startPosition = 0;
                            int last = 0;
                            ArrayList<ListItemData> itemList = new ArrayList<>();
                            TripMainItem data = dataContainer.getData();

                            // The popularTrip response goes to the view; startPosition and last
                            // stay 0 and no rows change.
                            if ("popularTrip".equals(type)) {
                                // Top20 더보기
                                getView().moreTop20Data(data);
                            } else if ("specialPriceHotel".equals(type)) {
                                // Replaces everything from the row after the 27 entry up to the 40
                                // spacer that closes the section. A missing entry comes back as
                                // -1, as the check in onPopularHotel assumes; then the list is
                                // left as it is.
                                startPosition = getModel().getItemPositionAtDataArea(27) + 1;
                                // Example: with 27 at index 10 and 40 at index 45, startPosition
                                // is 11 and releaseScreen(11, 45) runs before the new rows go in
                                // at 11.
                                last = getModel().getItemPositionAtDataArea(40);
                                if(startPosition == 0 || last == -1) {
                                    setLoading(false);
                                    return;
                                }

                                // 기존 호텔 영역을 삭제한다.
                                releaseScreen(startPosition, last);
                                // Tagging the data with its type and corner id puts them on the
                                // more row built from it below.
                                data.setTypeId(type);
                                if (cornrItem != null && !TextUtils.isEmpty(cornrItem.getCornrSetId())) {
                                    data.setCornrId(cornrItem.getCornrSetId());
                                }

                                // The new rows follow the same order as getBaseItemList after row
                                // 27: 24 spacer, 40 spacer, items, optional more row, or padding
                                // when empty. The closing 40 spacer is added again so the next
                                // rebuild can find its end marker.
                                ListItemFactory.setEmptyData(itemList, 38, "24");

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    ListItemFactory.setEmptyData(itemList, 43, "40");
                                    // The section starts over, so the offset goes back to 0 and
                                    // items are logged from 0 again.
                                    specialPriceHotelIndex = 0;
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback));
                                        ListItemFactory.setBaseItem(itemList, 28, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000835", hotelUnit, (specialPriceHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if ("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 29, data, storeReactProvider.makeDefaultReactBuilder("00215_000000835",null, null, null).get());
                                        specialPriceHotelIndex += data.getHotelItemList().size();
                                    }
                                }else {
                                    ListItemFactory.setEmptyData(itemList, 39, "paddingTop");
                                }

                                ListItemFactory.setEmptyData(itemList, 40);

                                getModel().addItemsAtList(startPosition, itemList);
                                getView().updateListView();
                            } else if ("popularHotel".equals(type)) {
                                // Same rebuild for popular hotels, bounded by header row 31 and
                                // closing spacer 41.
                                startPosition = getModel().getItemPositionAtDataArea(31) + 1;
                                last = getModel().getItemPositionAtDataArea(41);
                                if(startPosition == 0 || last == -1) {
                                    setLoading(false);
                                    return;
                                }

                                // 기존 호텔 영역을 삭제한다.
                                releaseScreen(startPosition, last);
                                data.setTypeId(type);
                                if (cornrItem != null && !TextUtils.isEmpty(cornrItem.getCornrSetId())) {
                                    data.setCornrId(cornrItem.getCornrSetId());
                                }

                                ListItemFactory.setEmptyData(itemList, 38, "24");

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    ListItemFactory.setEmptyData(itemList, 43, "40");
                                    // Reset for the same reason as the special-price offset above.
                                    popularHotelIndex = 0;
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback, popularHotelIndex+hi));
                                        ListItemFactory.setBaseItem(itemList, 32, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000796",hotelUnit, (popularHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if ("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 33, data, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                                        popularHotelIndex += data.getHotelItemList().size();
                                    }
                                }else {
                                    ListItemFactory.setEmptyData(itemList, 39, "paddingTop");
                                }

                                // Re-adds the 41 end marker that onPopularHotel and the next
                                // onItemMore look for.
                                ListItemFactory.setEmptyData(itemList, 41);

                                getModel().addItemsAtList(startPosition, itemList);
                                getView().updateListView();
                            }

                            // The loading flag is lowered here as well as on the early returns
                            // above.
                            setLoading(false);
                        }
                    }
                });
    }

    @Override
    public void onPopularHotel(String tabId) {
        // Switches the popular-hotel tab: the request carries the new tab id, which is remembered
        // before the response arrives.
        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());
        reqParams.put("itemImgSize", ImageSizeUtil.getItemImageWidth());
        reqParams.put("popuTabId", tabId);
        this.popularTabId = tabId;

        new ReqTripHotelPopularData()
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), reqParams, new ApiCallbacks.ResultCallback<ReqTripHotelPopularData, GetCommonData<TripMainItem>>(){
                    @Override
                    public boolean onResultError(ReqTripHotelPopularData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setLoading(false);
                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripHotelPopularData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if(dataContainer != null && dataContainer.getData() != null) {
                            TripMainItem data = dataContainer.getData();
                            ArrayList<ListItemData> itemList = new ArrayList<>();
                            if(data != null && data.getAreaCornrList() != null) {

                                // Here the range starts at row 31 itself, not after it, so the
                                // header is replaced too and rebuilt from the new data.
                                int startPosition = getModel().getItemPositionAtDataArea(31);
                                int last = getModel().getItemPositionAtDataArea(41);
                                if(startPosition == -1 || last == -1) {
                                    return;
                                }

                                releaseScreen(startPosition, last);

                                // A non-empty area list rebuilds the header, spacers, items and
                                // optional more row from the first area, with the offset restarted
                                // at 0.
                                if(data.getAreaCornrList() != null && data.getAreaCornrList().size() > 0) {
                                    popularHotelIndex = 0;
                                    ListItemFactory.setBaseItem(itemList, 31, data);

                                    ListItemFactory.setEmptyData(itemList, 38, "24");
                                    ListItemFactory.setEmptyData(itemList, 43, "40");

                                    AreaCornrList popularTabArea = data.getAreaCornrList().get(0);
                                    if(popularTabArea.getHotelItemList() != null && popularTabArea.getHotelItemList().size() > 0) {
                                        for(int hi = 0; hi < popularTabArea.getHotelItemList().size(); hi++) {
                                            HotelItemUnit hotelUnit = popularTabArea.getHotelItemList().get(hi);
                                            hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback, popularHotelIndex+hi));
                                            ListItemFactory.setBaseItem(itemList, 32, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000796",hotelUnit, (popularHotelIndex+hi)).get());
                                        }

                                        if ("true".equals(popularTabArea.getHasNext())) {
                                            ListItemFactory.setBaseItem(itemList, 33, popularTabArea, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                                            popularHotelIndex += popularTabArea.getHotelItemList().size();
                                        }
                                    }else {
                                        ListItemFactory.setEmptyData(itemList, 39, "paddingTop");
                                    }
                                    ListItemFactory.setEmptyData(itemList, 41);
                                }else {
                                    // With no areas, placeholder rows for 31, a padding row and 41
                                    // are still inserted, so both markers exist for the next tab
                                    // switch or rebuild.
                                    ListItemFactory.setEmptyData(itemList, 31);
                                    ListItemFactory.setEmptyData(itemList, 39, "paddingTop");
                                    ListItemFactory.setEmptyData(itemList, 41);
                                }

                                getModel().addItemsAtList(startPosition, itemList);
                                getView().updateListView();
                            }

                            setLoading(false);
                        }
                    }
                });
    }

    @Override
    public void loadDataMore(AreaCornrList areaList, int viewType, int position) {
        getView().showLoadingView();

        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());

        if(viewType == 29){
            dataTypeId = "specialPriceHotel";
            reqParams.put("dataType", "specialPriceHotel");
            if (!TextUtils.isEmpty(areaList.getCornrSetId())) {
                reqParams.put("cityId", areaList.getCornrSetId());
            }

        }else if(viewType == 33){
            dataTypeId = "popularHotel";
            reqParams.put("dataType", "popularHotel");
            if (!TextUtils.isEmpty(areaList.getCornrSetId())) {
                reqParams.put("indexId", areaList.getCornrSetId());
            }
            // The popular tab comes from the remembered field, not from the tapped row.
            reqParams.put("popuTabId", popularTabId);
        }

        if(!TextUtils.isEmpty(areaList.getPage())) {
            // As in the other overload, the page is advanced on the area itself before sending; a
            // non-numeric value throws.
            areaList.setPage( String.valueOf( (Integer.parseInt( areaList.getPage()) + 1) ) );
            reqParams.put("page", areaList.getPage());
        }

        if(!TextUtils.isEmpty(areaList.getPageSize())) {
            reqParams.put("pageSize", areaList.getPageSize());
        }else {
            reqParams.put("pageSize", "30");
        }

        new ReqTripHotelMainMoreData()
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), reqParams, new ApiCallbacks.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>(){
                    @Override
                    public boolean onResultError(ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setHasNext(false);
                        setLoading(false);
                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if(dataContainer != null && dataContainer.getData() != null) {
                            ArrayList<ListItemData> itemList = new ArrayList<>();
                            TripMainItem data = dataContainer.getData();

                            // The branch is chosen from the field at response time.
                            if ("specialPriceHotel".equals(dataTypeId)) { /* 빡특가 */

                                // 기존 리스트중에 해당 ITEM 포지션 삭제
                                getModel().removeAtList(position);

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback));
                                        ListItemFactory.setBaseItem(itemList, 28, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000835", hotelUnit, (specialPriceHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 29, data, storeReactProvider.makeDefaultReactBuilder("00215_000000835",null, null, null).get());
                                        specialPriceHotelIndex += data.getHotelItemList().size();
                                    }

                                    getModel().addItemsAtList(position, itemList);
                                }

                            } else if ("popularHotel".equals(dataTypeId)) { /* 인기호텔 */

                                // 기존 리스트중에 해당 ITEM 포지션 삭제
                                getModel().removeAtList(position);

                                if(data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                                    for(int hi = 0; hi < data.getHotelItemList().size(); hi++) {
                                        HotelItemUnit hotelUnit = data.getHotelItemList().get(hi);
                                        hotelUnit.setProductUnit(ProductUnitUtil.getProductUnitData(hotelUnit, bridgeCallback, popularHotelIndex+hi));
                                        ListItemFactory.setBaseItem(itemList, 32, hotelUnit, storeReactProvider.makeItemUnitReactBuilder("00215_000000796", hotelUnit, (popularHotelIndex+hi)).get());
                                    }

                                    // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                    if("true".equals(data.getHasNext())) {
                                        ListItemFactory.setBaseItem(itemList, 33, data, storeReactProvider.makeDefaultReactBuilder("00215_000000796",null, null, null).get());
                                        popularHotelIndex += data.getHotelItemList().size();
                                    }

                                    getModel().addItemsAtList(position, itemList);
                                }
                            }
                            // The view is refreshed even when neither branch matched.
                            getView().updateListView();
                            setLoading(false);
                        }
                    }
                });
    }

    @Override
    public void loadFlightDataMore(final TripMainItem dataItem, final int position) {
        // Pages theme and plan-shop banners through a separate requester that takes typeId instead
        // of dataType.
        getView().showLoadingView();

        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());

        final String type = dataItem.getTypeId();
        reqParams.put("typeId", dataItem.getTypeId());

        // The page is advanced without an emptiness check, so an empty or null page makes
        // Integer.parseInt throw before any request is sent.
        dataItem.setPage( String.valueOf( (Integer.parseInt( dataItem.getPage()) + 1) ) );
        reqParams.put("page", dataItem.getPage());
        reqParams.put("pageSize", dataItem.getPageSize());

        new ReqTripMainMoreData(false)
                .send(new SiteRequestConfig(getDisplayMall().getSiteNo()), reqParams, new ApiCallbacks.ResultCallback<ReqTripMainMoreData, GetCommonData<TripMainItem>>(){
                    @Override
                    public boolean onResultError(ReqTripMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setHasNext(false);
                        setLoading(false);
                        return super.onResultError(requester, dataContainer);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripMainMoreData requester, GetCommonData<TripMainItem> dataContainer) {
                        if(getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if(dataContainer != null && dataContainer.getData() != null) {
                            ArrayList<ListItemData> itemList = new ArrayList<>();
                            TripMainItem data = dataContainer.getData();

                            // 테마, 기획전
                            if ("theme".equals(type) || "planShop".equals(type)) {
                                getModel().removeAtList(position);
                                for(BannerList bannerItem : data.getBanrList()) {
                                    ListItemFactory.setBaseItem(itemList, 35, bannerItem, storeReactProvider.makeDefaultReactBuilder("00215_000000113", new ReactingLogData.LogParam("pnshop", bannerItem.getId()), null, null).get());
                                }

                                // 페이지에 더 이상 데이터가 있을 경우 더보기 버튼을 생성
                                if ("true".equals(data.getHasNext())) {
                                    // Both types get the 36 more row here, carrying the new page's
                                    // data for the next tap.
                                    ListItemFactory.setBaseItem(itemList, 36, data);
                                }

                                getModel().addItemsAtList(position, itemList);

                                getView().updateListView();
                            }
                            setLoading(false);
                        }
                    }
                });
    }
}
