/*
 * Builds the rows of the popular-trip list and, when a category filter changes, swaps only the
 * product section beneath the tab header. loadListData sends the popular request and passes a
 * successful result through doResultLoadListData to getBaseItemList. getBaseItemList turns each
 * "popularData" entry into a banner row, a header row and product rows, and records the tab list,
 * the selected tabId and the stay types as it goes. loadDataByCategory then reads tabId and
 * stayTypeList to pick the hotel, flight or other request and its filters, so it depends on an
 * earlier load having set them. Both loaders set the loading flag before sending, and each
 * callback path clears it again.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.trip.ReqTripPopuFlightCornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopuHotelCornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopuPACornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopular;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.TabCornrList;
import com.minolio.base.data.entity.trip.TripCommonDataList;
import com.minolio.base.data.entity.trip.TripHotelPopuStayTypeList;
import com.minolio.base.data.entity.trip.TripPopular;
import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.PopularRequest;
import unnamed.ListItemBuilder;
import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.PresenterContext;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.ImageSizeUtil;
import unnamed.StoreReactProvider;
import unnamed.TripPopularContract;
import unnamed.TripPopularView;

public class TripPopularPresenter extends BaseListPresenter<TripPopularView> implements TripPopularContract {

    /**
     * Builds the extra data passed as the last argument of setBaseItem for the header and product
     * rows. It is created once from the presenter context.
     */
    private final StoreReactProvider storeReactProvider;
    /**
     * Copy of the most recent non-empty tab list from a "popularData" entry. A new list replaces
     * it rather than adding to it, and only getTabName reads it.
     */
    private ArrayList<TabCornrList> tabCornrLists;
    /**
     * Selected tab. loadListData sets it to "" or params[0] before the request, and
     * getBaseItemList may then replace it with the tab marked "Y". Both list builders and
     * loadDataByCategory branch on it: "hotel", any other non-empty id, or empty/"flight", which
     * share the flight route.
     */
    private String tabId;
    /**
     * Stay types of the hotel tab. It is emptied when a tab list arrives and filled only on the
     * hotel branch. loadDataByCategory falls back to its "Y" entry when no code is given.
     */
    private ArrayList<TripHotelPopuStayTypeList> stayTypeList;
    /**
     * True when loadListData received a tab id, so the success callback clears the model and the
     * new tab's rows replace the old ones instead of being appended.
     */
    private boolean isTabClicked;

    public TripPopularPresenter(@NonNull TripPopularView view, ListModel model, PresenterContext presenterContext) {
        super(view, model, presenterContext);
        //  이벤트 Provider 객체 생성
        storeReactProvider = new StoreReactProvider(presenterContext);
    }

    /**
     * 초기 아이템 리스트 생성
     */
    private ArrayList<ListItemData> getBaseItemList(TripPopular model) {
        // Returns an empty list for a null model or null data list. Entries with null data or a
        // null type are skipped, and only "popularData" entries produce rows.
        ArrayList<ListItemData> list = new ArrayList<>();

        if (model == null) return list;

        ArrayList<TripCommonDataList<TripPopularItem>> dataList =  model.getDataList();

        if (dataList == null) return list;

        for (int i = 0; i < dataList.size(); i++) {

            TripCommonDataList<TripPopularItem> tripCommonDataList = dataList.get(i);

            //  리스트 아이템
            TripPopularItem tripPopularList = tripCommonDataList.getData();

            String dataType = tripCommonDataList.getDataType();

            if (tripPopularList == null || dataType == null) continue;

            if (dataType.equals("popularData")) {
                //  메인 배너
                if (tripPopularList.getBanrTitle() != null) {
                    ListItemBuilder.setBaseItem(list,
                            17,
                            tripPopularList.getBanrTitle());
                }

                //  Tab 메뉴   (항공, 숙소...)
                if (tripPopularList.getTabCornrList() != null && tripPopularList.getTabCornrList().size() > 0) {
                    // The loop keeps the last tab whose chkYn is "Y". With flight(N), hotel(Y),
                    // tour(N), tabId becomes "hotel". If none is checked, tabId keeps the value
                    // loadListData gave it.
                    tabCornrLists = new ArrayList<>();
                    tabCornrLists.addAll(tripPopularList.getTabCornrList());
                    stayTypeList = new ArrayList<>();
                    for (TabCornrList tabCornrList : tripPopularList.getTabCornrList()) {
                        if (tabCornrList.getChkYn().equals("Y")) {
                            tabId = tabCornrList.getTabId();
                        }
                    }
                }
                // The type-18 header row is added for every "popularData" entry, even one without
                // tabs. loadDataByCategory later treats everything after the first type-18 row as
                // the replaceable product section.
                ListItemBuilder.setBaseItem(list, 18,
                        tripPopularList,
                        storeReactProvider.makeDefaultReactBuilder("00219_000000716", null, null, null).get());

                //  상품 리스트
                if (tripPopularList.getAreaCornrList() != null && tripPopularList.getAreaCornrList().size() > 0) {

                    // Only the first area corner is read. On the hotel tab the products come from
                    // the entry's own hotel list, not from this corner.
                    AreaCornrList areaCornrList =  tripPopularList.getAreaCornrList().get(0);

                    // An empty tabId fails this test, so it is handled by the flight branch below.
                    if (!TextUtils.isEmpty(tabId) && !"flight".equals(tabId)) {   //  항공 이외



                        if ("hotel".equals(tabId)) {   //   호텔
                            // Stay types are appended here and reset only when a tab list arrives.
                            // A hotel entry without tabs therefore adds to the types already held.
                            if (stayTypeList == null) stayTypeList = new ArrayList<>();
                            if (tripPopularList.getStayTypeList() != null) stayTypeList.addAll(tripPopularList.getStayTypeList());
                            if (tripPopularList.getHotelItemList() != null && tripPopularList.getHotelItemList().size() > 0) {

                                for (int index = 0; index < tripPopularList.getHotelItemList().size(); index++) {
                                    HotelItemUnit itemUnit = tripPopularList.getHotelItemList().get(index);
                                    // Hotel and flight units store their built product data on
                                    // themselves and the unit becomes the row. The other branch
                                    // passes the built product data itself as the row.
                                    itemUnit.setProductUnit(ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback, index));
                                    ListItemBuilder.setBaseItem(list, 22, itemUnit,
                                            storeReactProvider.makeItemUnitReactBuilder("00219_000000716", itemUnit, index).
                                            setImpression(false, true).get());
                                }
                            } else {

                                // Each branch adds either product rows or a single type-21 empty
                                // row, so once an area corner exists the section below the header
                                // is never left blank.
                                ListItemBuilder.setEmptyData(list, 21);
                            }
                        }
                        else {
                            if (areaCornrList.getItemList() != null && areaCornrList.getItemList().size() > 0) {

                                for (int index = 0; index < areaCornrList.getItemList().size(); index++) {
                                    ItemUnit itemUnit = areaCornrList.getItemList().get(index);
                                    ListItemBuilder.setBaseItem(list, 20,
                                            ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback, index),
                                            storeReactProvider.makeItemUnitReactBuilder("00219_000000716", itemUnit, index)
                                            .setImpression(false, true).get());
                                }
                            } else {

                                ListItemBuilder.setEmptyData(list, 21);
                            }
                        }
                    } else {     //     항공

                        if (areaCornrList.getFlightItemList() != null && areaCornrList.getFlightItemList().size() > 0) {

                            for (int index = 0; index < areaCornrList.getFlightItemList().size(); index++) {
                                FlightItemUnit flightItemUnit = areaCornrList.getFlightItemList().get(index);

                                flightItemUnit.setProductUnit(ProductUnitHelper.getProductUnitData(flightItemUnit, bridgeCallback, index));
                                ListItemBuilder.setBaseItem(list, 19, flightItemUnit,
                                        storeReactProvider.makeItemUnitReactBuilder("00219_000000716", flightItemUnit, index).
                                                setImpression(false, true).get());
                            }
                        } else {
                            ListItemBuilder.setEmptyData(list, 21);
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns the name of the tab whose id matches, or "" when the list is null or empty. When
     * nothing matches it falls back to the first tab's name: with tabs [flight, hotel] and id
     * "tour", the flight tab's name is returned.
     */
    private String getTabName(ArrayList<TabCornrList> tabCornrList, String tabId) {
        if (tabCornrList != null && tabCornrList.size() > 0) {
            for (TabCornrList tabCornrInfo : tabCornrList) {
                if (tabCornrInfo.getTabId().equals(tabId)) {
                    return tabCornrInfo.getTabNm();
                }
            }
        } else {
            return "";
        }
        return tabCornrList.get(0).getTabNm();
    }

    /**
     * A positive start removes only that range. Otherwise the whole model is cleared, including
     * start -1, which loadDataByCategory passes when no header row exists.
     */
    private void releaseScreen(int startPosition, int endPosition) {
        if (startPosition > 0) {
            removeData_fromTo(startPosition, endPosition);
        } else {
            clearAndNotifyOnChange();
        }
    }

    @Override
    public void refreshData() {
        mLoadDataParams = null;
        super.refreshData();
    }

    public void doResultLoadListData(GetCommonData<TripPopular> result) {
        // The caller has already checked that result and its data are non-null. The built rows are
        // added through addDataANDUpdateView.
        ArrayList<ListItemData> itemList = getBaseItemList(result.getData());
        addDataANDUpdateView(itemList, false);
    }

    /**
     * 테마, 인기 탭의 인기 리스트
     */
    @Override
    public void loadListData(int page, String... params) {
        // The loading view is shown here, and each callback hides it only if it is still showing.
        setLoading(true);
        getView().showLoadingView();

        DataStoreRequest reqLoadData = new ReqTripPopular();

        RequestParams requestParams = RequestParams.create();

        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        // Both are reset on every call, so a load without params lets the response choose the tab
        // through its "Y" flag.
        isTabClicked = false;
        tabId = "";
        if (params != null && params.length > 0) {
            isTabClicked = true;
            tabId = params[0];
            requestParams.put("tabId", tabId);
        }
        requestParams.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        DataStoreRequest.SiteRequestConfig config = new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo());
        reqLoadData.send(config, requestParams, new ApiCallbacks.ResultCallback<ReqTripPopular, GetCommonData<TripPopular>>() {
            @Override
            public boolean onResultError(ReqTripPopular request, GetCommonData<TripPopular> result) {
                // On error the existing rows are left untouched. Only the loading state is undone
                // before the base error handling runs.
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessed, ReqTripPopular req, GetCommonData<TripPopular> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                // With no data only the flag is cleared, and the rows already shown remain.
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                // A tab switch clears the model first so the new tab's rows replace the old ones,
                // while a first load appends.
                if (isTabClicked) {
                    getModel().clearItems();
                }

                doResultLoadListData(result);
                setLoading(false);
            }
        });

    }


    /**
     * [항공, 숙소 , 투어ㆍ액티비티] 탭 메뉴 클릭
     */
    @Override
    public void loadDataByCategory(AreaCornrList cornrList, String sexCode, String ageCode) {
        // On the hotel tab sexCode is sent as the stay type id. On the other tabs sexCode and
        // ageCode become sex and age filters, and empty codes are left out.
        setLoading(true);

        getView().showLoadingView();

        DataStoreRequest reqLoadData;

        RequestParams params = RequestParams.create();

        params.put("siteNo", "7013");
        params.put("cornrSetId", cornrList.getCornrSetId());

        if (!"".equals(tabId) && !"flight".equals(tabId)) { // 항공 이외
            if (tabId.equals("hotel")) {    // hotel
                // A stay type is sent only for corner set "KOR" with known stay types. An explicit
                // code wins; otherwise the last "Y" entry is used, and if there is none the
                // parameter is omitted.
                if (cornrList.getCornrSetId().equals("KOR")) {
                    if (stayTypeList != null && stayTypeList.size() > 0) {
                        if (!TextUtils.isEmpty(sexCode)) {
                            params.put("stayTypeId", sexCode);
                        } else {
                            String stayTypeId = "";
                            for (TripHotelPopuStayTypeList stayList : stayTypeList) {
                                if (stayList.getChkYn().equals("Y")) {
                                    stayTypeId = stayList.getTypeId();
                                }
                            }

                            if (!TextUtils.isEmpty(stayTypeId)) {
                                params.put("stayTypeId", stayTypeId);
                            }
                        }
                    }
                }
                reqLoadData = new ReqTripPopuHotelCornrItem();
            } else {     //     항공, 호텔 이외

                if (!TextUtils.isEmpty(sexCode)) {      //      성별
                    params.put("sexTypeCd", sexCode);
                }

                if (!TextUtils.isEmpty(ageCode)) {       //    나이
                    params.put("ageTypeCd", ageCode);
                }
                reqLoadData = new ReqTripPopuPACornrItem();
            }
        } else {     //     항공

            if (!TextUtils.isEmpty(sexCode)) {      //      성별
                params.put("sexTypeCd", sexCode);
            }

            if (!TextUtils.isEmpty(ageCode)) {       //    나이
                params.put("ageTypeCd", ageCode);
            }
            reqLoadData = new ReqTripPopuFlightCornrItem();
        }

        DataStoreRequest.SiteRequestConfig siteRequestConfig = new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo());
        reqLoadData.send(siteRequestConfig, params, new ApiCallbacks.ResultCallback<PopularRequest, GetCommonData<AreaCornrList>>() {
            @Override
            public boolean onResultError(PopularRequest request, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                // Unlike the error path of loadListData, this one empties the whole list and stops
                // paging.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessed, PopularRequest req, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                // Finds the first type-18 header. With the header at index 2, start is 3, rows 3
                // to the last are removed, and the new rows are inserted at 3.
                int startSearchPosition = -1;
                for (int index = 0; index < getModel().getCount(); index++) {

                    ListItemData listItemData = (ListItemData) getModel().getItemAtDataArea(index);
                    if (listItemData.getViewType() == 18) {
                        startSearchPosition = index + 1;
                        break;
                    }
                }

                //  상품리스트 삭제
                releaseScreen(startSearchPosition, getModel().getItemLastPosition());

                //  상품리스트
                ArrayList<ListItemData> list = new ArrayList<>();
                AreaCornrList areaCornrList = result.getData();

                //  상품리스트 추가
                if (startSearchPosition != -1) {

                    if (!TextUtils.isEmpty(tabId) && !"flight".equals(tabId)) {

                        if ("hotel".equals(tabId)) {   //   호텔

                            if (areaCornrList.getHotelItemList() != null && areaCornrList.getHotelItemList().size() > 0) {

                                for (int index = 0; index < areaCornrList.getHotelItemList().size(); index++) {
                                    HotelItemUnit itemUnit = areaCornrList.getHotelItemList().get(index);
                                    itemUnit.setProductUnit(ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback, index));
                                    ListItemBuilder.setBaseItem(list, 22, itemUnit,
                                            storeReactProvider.makeItemUnitReactBuilder("00219_000000716", itemUnit, index)
                                            .setImpression(false, true).get());
                                }
                            } else {
                                ListItemBuilder.setEmptyData(list, 21);
                            }
                        } else {        //    항공, 호텔 이외
                            if (areaCornrList.getItemList() != null && areaCornrList.getItemList().size() > 0) {

                                for (int index = 0; index < areaCornrList.getItemList().size(); index++) {
                                    ItemUnit itemUnit = areaCornrList.getItemList().get(index);
                                    ListItemBuilder.setBaseItem(list, 20,
                                            ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback, index),
                                            storeReactProvider.makeItemUnitReactBuilder("00219_000000716", itemUnit, index)
                                            .setImpression(false, true).get());
                                }
                            } else {
                                ListItemBuilder.setEmptyData(list, 21);
                            }
                        }
                    } else {  //   항공
                        if (areaCornrList.getFlightItemList() != null && areaCornrList.getFlightItemList().size() > 0) {

                            for (int index = 0; index < areaCornrList.getFlightItemList().size(); index++) {
                                FlightItemUnit flightItemUnit = areaCornrList.getFlightItemList().get(index);
                                flightItemUnit.setProductUnit(ProductUnitHelper.getProductUnitData(flightItemUnit, bridgeCallback, index));
                                ListItemBuilder.setBaseItem(list, 19, flightItemUnit,
                                        storeReactProvider.makeItemUnitReactBuilder("00219_000000716", flightItemUnit, index)
                                                .setImpression(false, true).get());
                            }
                        } else {
                            ListItemBuilder.setEmptyData(list, 21);
                        }
                    }
                    // The new rows go directly after the header, and only that range is reported
                    // to the view.
                    getModel().addItemsAtList(startSearchPosition, list);
                    getView().updateListViewRangeChanged(startSearchPosition, list.size());
                }
                setLoading(false);
            }
        });
    }
}
